/*
 * Fills each task row with its title, its reward and a button label chosen from the task's status.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.GameTaskBean

/** One task row; its stv_btn reads 去完成 (status 0), 领取 (1) or 已领取 (2). */
class GameTaskAdapter : BaseQuickAdapter<GameTaskBean.Result.TaskItemBean, BaseViewHolder>(R.layout.item_game_task) {
    override fun convert(holder: BaseViewHolder, item: GameTaskBean.Result.TaskItemBean) {
        // A null red shows as +0元, and any status other than 0 or 1 falls through to 已领取.
        holder.setText(R.id.tv_task_title, item.title)
            .setText(R.id.tv_task_red, "+${item.red ?: "0"}元")
            .setText(R.id.stv_btn, when (item.status) { 0 -> "去完成"; 1 -> "领取"; else -> "已领取" })
    }
}
