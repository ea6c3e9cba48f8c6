package com.garrilix.common.bean.jxll

/**
 * The carrier is named company here, unlike isp in the history items.
 */
data class QueryPhoneResultBean(
    // 省
    var province: String? = "",
    // 市
    var city: String? = "",
    // 运营商
    var company: String? = "",
    // 城市区号
    var areacode: String? = "",
    // 邮政编码
    var zip: String? = ""
)
