/*
 * Holds a nullable list of items with id, name, desc and icon_url, each defaulting to -1 or empty.
 */
package com.garrilix.common.bean.jxll

data class FlowMonitorListBean(
    var list: List<ListItemBean>? = emptyList()
) {
    data class ListItemBean(
        var id: Int? = -1,
        var name: String? = "",
        var desc: String? = "",
        var icon_url: String? = ""
    )
}
