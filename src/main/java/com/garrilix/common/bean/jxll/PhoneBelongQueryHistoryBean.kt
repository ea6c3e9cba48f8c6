/*
 * Holds a nullable list of records pairing a phone with province, city, isp, areacode, zip and a
 * datetime string, all defaulting empty.
 */
package com.garrilix.common.bean.jxll

data class PhoneBelongQueryHistoryBean(
    var list: List<ListItemBean>? = emptyList()
) {
    data class ListItemBean(
        var province: String? = "",
        var city: String? = "",
        var isp: String? = "",
        var areacode: String? = "",
        var zip: String? = "",
        var datetime: String? = "",
        var phone: String? = "",
    )
}
