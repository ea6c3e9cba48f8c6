/*
 * Holds a nullable list of records pairing an ip with country, province, city, isp and a datetime
 * string, all defaulting empty.
 */
package com.garrilix.common.bean.jxll

data class IPQueryHistoryBean(
    var list: List<ListItemBean>? = emptyList<ListItemBean>()
) {
    data class ListItemBean(
        var country: String? = "",
        var province: String? = "",
        var city: String? = "",
        var isp: String? = "",
        var ip: String? = "",
        var datetime: String? = "",
    )
}
