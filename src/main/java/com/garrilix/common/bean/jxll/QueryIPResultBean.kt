package com.garrilix.common.bean.jxll

/**
 *IP查询返回数据类
 */
data class QueryIPResultBean(
    // 国家
    var Country: String? = "",
    // 城市
    var City: String? = "",
    // 运营商
    var Isp: String? = "",
    // 省份
    var Province: String? = ""
)
