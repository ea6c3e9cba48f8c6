/*
 * Receives AliAuthHelper's Alipay results: a code goes to the home page's view model, and a
 * failure shows a fixed toast.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ali.AliAuthHelper

/** Hands the Alipay auth code to the server (AliPay/userAuth), which then continues the withdrawal. */
class AliAuthSuccessCallback(private val fragment: AnswerHomeFragment) : AliAuthHelper.SuccessCallback {
    override fun onAuthSuccess(authCode: String) {
        // Skipped once isViewDestroyed is true, e.g. while the activity finishes.
        if (!fragment.isViewDestroyed()) fragment.mViewModel.authAlipayUser(authCode)
    }
}

object AliAuthFailCallback : AliAuthHelper.FailCallback {
    override fun onAuthFailed(msg: String?) {
        ToastHelper.show("支付宝授权失败")
    }
}
