/*
 * Two AlertDialog prompts around a withdrawal. TargetWithdrawDialog cannot be cancelled by back or
 * an outside touch, so the user must press a button, and each button calls exactly one of its two
 * callbacks. NewWithdrawSuccessDialog calls onDismiss however it closes.
 */
package com.garrilix.walk.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Offers an RTA target user the new-user withdrawal; withdrawing hands its amount to onSuccess. */
object TargetWithdrawDialog {
    /**
     * Used in both the message and the onSuccess argument, so the two always agree.
     */
    private const val AMOUNT = "0.3"

    fun show(activity: Activity, onSuccess: (String) -> Unit, onClose: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("新人专享提现")
            .setMessage("恭喜获得${AMOUNT}元提现机会")
            .setCancelable(false)
            .setPositiveButton("立即提现") { _, _ -> onSuccess(AMOUNT) }
            .setNegativeButton("关闭") { _, _ -> onClose() }
            .show()
    }
}

/** Tells the user the withdrawal of money succeeded; onDismiss runs when it closes. */
object NewWithdrawSuccessDialog {
    fun show(activity: Activity, money: String, type: Int, from: Int, onDismiss: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("提现成功")
            .setMessage("${money}元已提现")
            .setPositiveButton("好的", null)
            .setOnDismissListener { onDismiss() }
            .show()
    }
}
