/*
 * Binds each flow monitor list item into its data-bound row layout. The adapter starts with no
 * data, and the layout's binding expressions do all the formatting, so convert only hands the item
 * over.
 */
package com.garrilix.jxll.ui.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.jxll.FlowMonitorListBean
import com.garrilix.jxll.R
import com.garrilix.jxll.databinding.ItemFlowMonitorBinding

class FlowMonitorAdapter :
    BaseQuickAdapter<FlowMonitorListBean.ListItemBean, BaseDataBindingHolder<ItemFlowMonitorBinding>>(
        R.layout.item_flow_monitor, null
    ) {
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemFlowMonitorBinding>,
        item: FlowMonitorListBean.ListItemBean
    ) {
        val binding = holder.dataBinding
        // A holder without a binding leaves its row exactly as inflated.
        binding?.apply {
            setItem(item)
            // Flushes the binding now, so a recycled row shows the new item right away instead of
            // the previous one until the next frame.
            executePendingBindings()
        }
    }
}
