/*
 * Binds nearby Wi-Fi rows from WifiListBean.ItemBean. It registers the more icon and the connect
 * button as child-click targets that the hosting page handles through BRVAH's child-click
 * listener.
 */
package com.garrilix.walk.wifixld.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WifiListBean
import com.garrilix.walk.R

/** Nearby networks: name, signal, and a connect button ("已连接" on the connected row). */
class WifiListAdapter : BaseQuickAdapter<WifiListBean.ItemBean, BaseViewHolder>(R.layout.item_wifi_list) {
    init {
        // Clicks on these ids go to the adapter's child-click listener instead of the row click.
        addChildClickViewIds(R.id.wifiItemMoreIv, R.id.wifiItemBtn)
    }

    override fun convert(holder: BaseViewHolder, item: WifiListBean.ItemBean) {
        holder.setText(R.id.wifiItemName, item.name)
        // Levels come from calculateSignalLevel with five steps, so 0 to 4 shown over 4; the
        // connected row shows a status label instead.
        holder.setText(R.id.wifiItemSignal, if (item.isConnected) "当前连接" else "信号 ${item.level}/4")
        holder.setText(R.id.wifiItemBtn, if (item.isConnected) "已连接" else "连接")
    }
}
