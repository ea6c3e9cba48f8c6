/*
 * Lists past phone-number ownership lookups. Each row's data binding receives the history entry
 * and renders it from layout expressions, and the adapter starts with no items.
 */
package com.garrilix.jxll.ui.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.jxll.PhoneBelongQueryHistoryBean
import com.garrilix.jxll.R
import com.garrilix.jxll.databinding.ItemPhoneBelongQueryBinding

class PhoneBelongQueryAdapter :
    BaseQuickAdapter<PhoneBelongQueryHistoryBean.ListItemBean, BaseDataBindingHolder<ItemPhoneBelongQueryBinding>>(R.layout.item_phone_belong_query,null) {
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemPhoneBelongQueryBinding>,
        item: PhoneBelongQueryHistoryBean.ListItemBean
    ) {
        val binding = holder.dataBinding
        // When the holder has no binding, the row is left as inflated.
        binding?.apply {
            setItem(item)
            // Executing pending bindings immediately avoids a frame in which a recycled row still
            // shows the old entry.
            executePendingBindings()
        }
    }
}
