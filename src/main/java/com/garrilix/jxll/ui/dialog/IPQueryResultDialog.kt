/*
 * Shows one IP lookup result in a centered popup whose layout reads the result bean and a dismiss
 * handler through data binding. Callers go through showDialog. It closes any popup it showed
 * earlier, caps the new one's width from the screen width, shows it, and remembers it weakly for
 * the next call.
 */
package com.garrilix.jxll.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity

import androidx.databinding.DataBindingUtil

import com.garrilix.common.bean.jxll.QueryIPResultBean
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.DisplayUtils
import com.garrilix.jxll.R
import com.garrilix.jxll.databinding.DialogIpQueryResultBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.DensityUtil
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class IPQueryResultDialog private constructor(activity: Activity, private val bean: QueryIPResultBean?) :
    CenterPopupView(activity) {

    private var binding: DialogIpQueryResultBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ip_query_result
    }

    override fun onCreate() {
        super.onCreate()
        // Binding happens after super.onCreate, on the content inflated from getImplLayoutId.
        binding = DataBindingUtil.bind(popupImplView)

        binding?.apply {
            // Gives the layout a handler whose dismissDialog closes this popup, so a close control
            // can be wired in the layout alone.
            controller = DismissHandler()
            // A null bean is passed on as is; the layout decides what to show for it.
            bean = this@IPQueryResultDialog.bean
        }
    }

    inner class DismissHandler {
        fun dismissDialog() {
            dismiss()
        }
    }


    companion object {
        /**
         * Shared by every caller; only one result popup is tracked.
         * It is held weakly, so a finished activity is not kept.
         */
        private var currentPopup: WeakReference<BasePopupView>? = null

        fun showDialog(activity: Activity?, bean: QueryIPResultBean?) {
            // A null activity shows nothing and leaves the tracked popup untouched.
            if (activity == null) return
            // The previous result is closed first, so repeated queries do not stack popups. A
            // popup that is already collected or hidden is skipped.
            currentPopup?.get()?.let { if (it.isShow()) it.dismiss() }
            val builder = DialogUtils.createBuilder(activity)
                .maxWidth(DisplayUtils.getScreenWidth(activity) - DensityUtil.dpf(116f))
            val popup = IPQueryResultDialog(activity, bean)
            // The builder's settings, including the width cap, are attached to the popup before
            // show is called on it.
            builder.asCustom(popup)
            popup.show()
            // The popup is stored only after show, so the next call finds and closes this one.
            currentPopup = WeakReference(popup)
        }
    }
}
