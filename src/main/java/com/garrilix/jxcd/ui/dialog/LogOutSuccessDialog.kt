/*
 * Shows a confirm popup saying the account cancellation succeeded. The popup comes from XPopup's
 * confirm builder and uses a custom layout, not this view's own content. Back press and outside
 * touch cannot close it, so the user must press confirm, which dismisses the popup and runs the
 * callback.
 */
package com.garrilix.jxcd.ui.dialog

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import com.common.setting.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

import unnamed.NoArgFunction

@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(
    context: FragmentActivity,
    private val confirmCallback: NoArgFunction<Unit>
) :
    CenterPopupView(context) {

    /**
     * Builds, shows and returns a separate popup from XPopup.Builder instead of showing this
     * CenterPopupView itself.
     */
    override fun show(): BasePopupView {
        return XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                "注销成功",
                "", "", "",
                { this@LogOutSuccessDialog.dismiss()
                  // Dismissal is requested before the callback runs, so the callback works after
                  // the popup has been asked to close.
                  confirmCallback.invoke() },
                null,
                true,
                R.layout.dialog_log_out_success
            )
            .show()
    }
}
