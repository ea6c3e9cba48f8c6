/*
 * Shows the IP query history list by handing each history entry to the row's data binding, which
 * does all the display. The adapter is created with no data.
 */
package com.garrilix.jxll.ui.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.jxll.IPQueryHistoryBean
import com.garrilix.jxll.R
import com.garrilix.jxll.databinding.ItemIpQueryBinding

/**
 * @description IP查询
 */
class IPQueryAdapter :
    BaseQuickAdapter<IPQueryHistoryBean.ListItemBean, BaseDataBindingHolder<ItemIpQueryBinding>>(R.layout.item_ip_query,null) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemIpQueryBinding>,
        item: IPQueryHistoryBean.ListItemBean
    ) {
        val binding = holder.dataBinding
        // Rows whose holder has no binding are skipped without error.
        binding?.apply {
            setItem(item)
            // Runs the bound expressions at once, so the row shows its entry before it is drawn.
            executePendingBindings()
        }
    }
}
