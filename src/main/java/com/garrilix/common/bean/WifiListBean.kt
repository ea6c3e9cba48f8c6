/*
 * Wi-Fi networks with name, connection flag and level; data is null until set.
 */
package com.garrilix.common.bean

class WifiListBean(var data: List<ItemBean>? = null) {
    data class ItemBean(
        val name: String = "",
        val isConnected: Boolean = false,
        val level: Int = 0
    )
}
