/*
 * Fills each withdraw rule row with its amount and a button label picked from withdraw_status.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean

/** One withdraw rule; its stv_status_btn reads 去闯关 (withdraw_status 1), 立即提现 (2) or 已提现. */
class WithdrawTaskAdapter : BaseQuickAdapter<AnswerWithdrawBean.Result.Rule_list, BaseViewHolder>(R.layout.item_withdraw_task) {
    override fun convert(holder: BaseViewHolder, item: AnswerWithdrawBean.Result.Rule_list) {
        // Any withdraw_status other than 1 or 2 reads 已提现, so unknown values are shown as already
        // withdrawn.
        holder.setText(R.id.tv_rule_money, "${item.money}元")
            .setText(R.id.stv_status_btn, when (item.withdraw_status) { 1 -> "去闯关"; 2 -> "立即提现"; else -> "已提现" })
    }
}
