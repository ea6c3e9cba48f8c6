/*
 * Lists two withdraw ways, each of which hands the choice straight to the view model.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel

/** Withdraw way: Alipay asks for the auth string first (getAlipayAuth), WeChat applies at once (pay_type 1). */
@SuppressLint("ViewConstructor")
class SelectWithdrawWayDialog(
    activity: FragmentActivity,
    private val vm: AnswerHomeViewModel
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_select_withdraw_way

    override fun onCreate() {
        super.onCreate()
        // Alipay only requests authorization here; this click does not apply the withdrawal
        // itself.
        findViewById<TextView>(R.id.tv_way_alipay).setOnClickListener { vm.requestAliAuth() }
        // The pay type is passed as the string 1, and neither button dismisses the popup.
        findViewById<TextView>(R.id.tv_way_wechat).setOnClickListener { vm.applyWithdraw("1") }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
