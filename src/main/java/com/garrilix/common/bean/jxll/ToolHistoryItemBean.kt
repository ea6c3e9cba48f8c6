/*
 * Mutable record: selectUnit and type start at 0, and every other field stays null until assigned.
 */
package com.garrilix.common.bean.jxll

/** One speed-test record, sent to the server as JSON. */
class ToolHistoryItemBean {
    var selectUnit: Int = 0
    var diubao: String? = null
    var yanchi: Int? = null
    var doudong: Int? = null
    var date: String? = null
    var downloadSpeed: String? = null
    var uploadSpeed: String? = null
    var type: Int = 0
}
