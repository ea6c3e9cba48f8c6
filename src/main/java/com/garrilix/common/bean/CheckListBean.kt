/*
 * Holds a typed list of check items, each carrying a type and main and secondary title–description
 * pairs.
 */
package com.garrilix.common.bean

data class CheckListBean(
    var type: String? = "",
    var data: List<ItemBean> = listOf()
) {
    data class ItemBean(
        var type: String? = "",
        var title: String? = "",
        var describe: String? = "",
        var title_second: String? = "",
        var describe_second: String? = "",
    )
}
