/*
 * Builds a row of day cells from the gold list passed in, one TextView per entry, marking signed
 * days and highlighting today's cell. The sign-in button only calls the view model. This dialog
 * neither waits for the result nor closes itself.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.AnswerSignInBean

/** Daily sign-in: one cell per day with its gold; the button signs in through the view model. */
@SuppressLint("ViewConstructor", "SetTextI18n")
class AnswerHomeSignInDialog(
    activity: FragmentActivity,
    private val vm: AnswerHomeViewModel,
    private val goldList: List<AnswerSignInBean.Result.Daily_gold>?
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_answer_sign_in

    override fun onCreate() {
        super.onCreate()
        val days = findViewById<LinearLayout>(R.id.ll_sign_days)
        // A null list leaves the row empty.
        goldList?.forEach { day ->
            days.addView(TextView(context).apply {
                // Each cell is added with width 0 and weight 1, so all cells share the row width
                // equally.
                gravity = Gravity.CENTER
                // Example: day 3 with is_signed 0 and gold 50 reads 第3天 then +50; with is_signed 1
                // it reads 第3天 then 已签.
                text = "第${day.day}天\n${if (day.is_signed == 1) "已签" else "+" + day.gold}"
                // Only is_today true gets the highlighted background; null or false gets the plain
                // one.
                setBackgroundResource(if (day.is_today == true) R.drawable.answer_bg_tip else R.drawable.answer_bg_tab)
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        findViewById<TextView>(R.id.tv_sign_in).setOnClickListener { vm.signIn() }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
