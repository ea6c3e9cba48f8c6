/*
 * Binds a phone number: send code passes the typed number to the view model, bind passes the
 * number and the code, and two observers turn the results into toasts.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper

/** Phone binding before a withdrawal: send a code, then bind; success arrives in bindPhoneLiveData. */
@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(
    private val activity: FragmentActivity,
    private val vm: AnswerHomeViewModel
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_security_verification

    override fun onCreate() {
        super.onCreate()
        val phone = findViewById<EditText>(R.id.et_phone)
        val code = findViewById<EditText>(R.id.et_code)
        // The text is sent as typed; this dialog checks neither the number nor the code.
        findViewById<TextView>(R.id.tv_send_code).setOnClickListener { vm.sendVerifyCode(phone.text.toString()) }
        findViewById<TextView>(R.id.tv_bind).setOnClickListener {
            vm.bindPhone(phone.text.toString(), code.text.toString())
        }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
        // Observed with the activity's lifecycle, so the toasts stop once the activity is
        // destroyed.
        vm.sendCodeLiveData.observe(activity) { ToastHelper.show(if (it) "验证码已发送" else "验证码发送失败") }
        // Only an explicit false shows the failure toast; true or null shows nothing here.
        vm.bindPhoneLiveData().observe(activity) { if (it == false) ToastHelper.show("绑定失败，请检查验证码") }
    }
}
