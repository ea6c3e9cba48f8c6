/*
 * Presents one phone-number lookup result in a centered popup whose bound layout gets the result
 * bean and a dismiss handler. showDialog is the only entry point. It first closes any result popup
 * it showed before, caps the width from the screen width, shows the new popup, and keeps a weak
 * reference to it for the next call.
 */
package com.garrilix.jxll.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity

import androidx.databinding.DataBindingUtil

import com.garrilix.common.bean.jxll.QueryPhoneResultBean
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.DisplayUtils
import com.garrilix.jxll.R
import com.garrilix.jxll.databinding.DialogPhoneQueryResultBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.DensityUtil
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class PhoneQueryResultDialog private constructor(activity: Activity, private val bean: QueryPhoneResultBean?) :
    CenterPopupView(activity) {

    private var binding: DialogPhoneQueryResultBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_phone_query_result
    }

    override fun onCreate() {
        super.onCreate()
        // The binding is created after super.onCreate, from the content inflated for
        // getImplLayoutId.
        binding = DataBindingUtil.bind(popupImplView)

        binding?.apply {
            // The layout can call controller.dismissDialog to close this popup without any
            // listener set up in code.
            controller = DismissHandler()
            // A null bean is handed to the layout unchanged; the layout handles its display.
            bean = this@PhoneQueryResultDialog.bean
        }
    }

    inner class DismissHandler {
        fun dismissDialog() {
            dismiss()
        }
    }


    companion object {
        /**
         * One tracked popup for all callers of this class.
         * It is held weakly, so a finished activity is not kept.
         */
        private var currentPopup: WeakReference<BasePopupView>? = null

        fun showDialog(activity: Activity?, bean: QueryPhoneResultBean?) {
            // Without an activity nothing is shown, and the tracked popup stays as it was.
            if (activity == null) return
            // Closing the earlier popup first keeps repeated lookups from stacking. A reference
            // that has been collected, or a popup no longer showing, is left alone.
            currentPopup?.get()?.let { if (it.isShow()) it.dismiss() }
            val builder = DialogUtils.createBuilder(activity)
                .maxWidth(DisplayUtils.getScreenWidth(activity) - DensityUtil.dpf(116f))
            val popup = PhoneQueryResultDialog(activity, bean)
            // The builder's settings, including the width cap, are applied to the popup before it
            // is shown.
            builder.asCustom(popup)
            popup.show()
            // The reference is updated after show, so the next showDialog call dismisses this
            // popup.
            currentPopup = WeakReference(popup)
        }
    }
}
