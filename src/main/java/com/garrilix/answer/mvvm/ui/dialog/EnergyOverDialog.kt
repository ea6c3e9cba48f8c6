/*
 * Offers more energy by showing how many claims remain today and labelling the take button by
 * whether a video is needed.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/** Out of energy: the take button claims free energy through onTake; the caller closes the dialog on the answer. */
@SuppressLint("ViewConstructor", "SetTextI18n")
class EnergyOverDialog(
    activity: Activity,
    private val needVideo: Boolean?,
    private val videoNum: Int?,
    private val onTake: () -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_energy_over

    override fun onCreate() {
        super.onCreate()
        // A null count shows 0.
        findViewById<TextView>(R.id.tv_energy_desc).text = "今日还可领取${videoNum ?: 0}次"
        findViewById<TextView>(R.id.tv_energy_take).apply {
            // Only needVideo true asks for a video; null or false offers the energy free.
            text = if (needVideo == true) "看视频领能量" else "免费领能量"
            // The click only calls onTake and leaves the popup open.
            setOnClickListener { onTake() }
        }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
