/*
 * Shows the final withdrawal's outcome in a centred popup: when XPopup creates it, the four texts
 * are filled from the constructor values, and the continue button closes the popup before calling
 * back.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/** The final withdrawal's result: amount, tips and account (payType 1 WeChat, else Alipay); continue goes on playing. */
@SuppressLint("ViewConstructor", "SetTextI18n")
class WithdrawAccountDialog(
    activity: Activity,
    private val money: String,
    private val title: String,
    private val content: String,
    private val payType: Int,
    private val onContinue: () -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_withdraw_account

    override fun onCreate() {
        super.onCreate()
        // The amount is shown as given with a ¥ prefix, e.g. "0.3" becomes "¥0.3".
        findViewById<TextView>(R.id.tv_withdraw_money).text = "¥$money"
        findViewById<TextView>(R.id.tv_withdraw_title).text = title
        findViewById<TextView>(R.id.tv_withdraw_content).text = content
        findViewById<TextView>(R.id.tv_withdraw_account).text = "到账账户：" + if (payType == 1) "微信" else "支付宝"
        // Dismiss comes first, so onContinue runs with the popup already closing.
        findViewById<TextView>(R.id.tv_continue).setOnClickListener { dismiss(); onContinue() }
    }
}
