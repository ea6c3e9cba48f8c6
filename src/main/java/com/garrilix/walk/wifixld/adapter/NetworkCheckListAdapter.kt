/*
 * Fills each network-check row from a CheckListBean.ItemBean, putting its two
 * title-and-description pairs into the row's four text views.
 */
package com.garrilix.walk.wifixld.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.CheckListBean
import com.garrilix.walk.R

/**
 * BaseQuickAdapter inflates item_network_check for each row and calls convert whenever that row is
 * bound or rebound.
 */
class NetworkCheckListAdapter : BaseQuickAdapter<CheckListBean.ItemBean, BaseViewHolder>(R.layout.item_network_check) {
    override fun convert(holder: BaseViewHolder, item: CheckListBean.ItemBean) {
        holder.setText(R.id.checkItemTitle, item.title)
        holder.setText(R.id.checkItemDescribe, item.describe)
        holder.setText(R.id.checkItemTitleSecond, item.title_second)
        holder.setText(R.id.checkItemDescribeSecond, item.describe_second)
    }
}
