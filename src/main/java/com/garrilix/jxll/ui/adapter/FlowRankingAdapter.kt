/*
 * Fills an app ranking row by hand with the icon, the name, and the app's combined Wi-Fi and
 * mobile data as a formatted size. It also hides the divider under the final row.
 */
package com.garrilix.jxll.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.LightApp
import com.garrilix.common.utils.AppCacheUtil
import com.garrilix.jxll.R
import com.garrilix.jxll.databinding.ItemAppBinding

import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.ImageLoader

class FlowRankingAdapter :
    BaseQuickAdapter<LightApp, BaseDataBindingHolder<ItemAppBinding>>(R.layout.item_app, null) {

    override fun convert(holder: BaseDataBindingHolder<ItemAppBinding>, item: LightApp) {
        val binding = holder.dataBinding
        binding?.apply {
            ImageLoader.load(context,item.icon,ivIcon)
            name.text = item.name
            // The two totals are summed before formatting, so the row shows the app's overall
            // traffic rather than either network alone.
            desc.text = AppCacheUtil.formatSize(item.wifiTotalData+item.mobileTotalData)
            // Last-row check: with 5 items, position 4 equals 5 - 1, so that row gets an invisible
            // divider and every other row shows one. With no adapter attached the count falls back
            // to 0, the target becomes -1, and no row matches.
            if(holder.layoutPosition == (holder.bindingAdapter?.itemCount ?: 0) - 1){
                viewLine.invisible()
            }else{
                // Must be reset explicitly, because a recycled view that was once the last row
                // would otherwise keep its hidden divider.
                viewLine.visible()
            }
        }
    }
}
