/*
 * Shows a challenge result: a title chosen by type, the amount from the result, and rejoin and
 * withdraw buttons that report 0 or 1 to onButton.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.bean.qcjb.AnswerQYResultBean

/**
 * Challenge result: type 1 is a passed challenge, type 0 the rejoin offer. Button 0 rejoins, button 1
 * withdraws; dismissListener runs on every dismissal.
 */
@SuppressLint("ViewConstructor", "SetTextI18n")
class AnswerResultDialog(
    activity: FragmentActivity,
    private val type: Int,
    private val result: AnswerQYResultBean.Result?,
    private val onButton: (Int) -> Unit,
    private val dismissListener: () -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_answer_result

    override fun onCreate() {
        super.onCreate()
        // Any type other than 1 gets the generic title.
        findViewById<TextView>(R.id.tv_result_title).text = if (type == 1) "恭喜通关" else "闯关结果"
        // A null result or money shows ¥0.
        findViewById<TextView>(R.id.tv_result_money).text = "¥${result?.money ?: "0"}"
        // Both buttons ask for dismissal first and then report; the close label dismisses without
        // reporting.
        findViewById<TextView>(R.id.tv_result_rejoin).setOnClickListener { dismiss(); onButton(0) }
        findViewById<TextView>(R.id.tv_result_withdraw).setOnClickListener { dismiss(); onButton(1) }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }

    /**
     * Runs for every dismissal path, including the close label and both buttons, so
     * dismissListener also fires after onButton.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissListener()
    }
}
