/*
 * Builds XPopup dialogs; the authorisation prompt sets the title, both button labels, a confirm
 * action only and the app's own confirm layout, then shows and returns the popup.
 */
package com.garrilix.common.utils

import android.app.Activity
import com.garrilix.common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

object DialogUtils {
    /**
     * Each call makes a fresh builder, so no popup setting carries over between dialogs.
     */
    fun createBuilder(activity: Activity): XPopup.Builder = XPopup.Builder(activity)

    /** A confirm popup asking for an authorisation; confirming runs [onConfirmClick]. */
    fun showAuthDialog(activity: Activity, content: String, onConfirmClick: () -> Unit): BasePopupView =
        createBuilder(activity)
            .asConfirm("授权提示", content, "取消", "去授权", { onConfirmClick() }, null, false, R.layout.dialog_common_confirm)
            .show()
}
