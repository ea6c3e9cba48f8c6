/*
 * Task list per tab; Gson may fill type, but requestGameTask overwrites it with the requested tab,
 * or null if that is not numeric.
 */
package com.garrilix.common.bean.qcjb

class GameTaskBean {
    /** [type] is the tab the tasks were asked for. */
    class Result(var taskList: List<TaskItemBean>? = null, var type: Int? = null) {

        class TaskItemBean {
            var id: String? = null
            var type: Int? = null
            var status: Int? = null
            var title: String? = null
            var red: String? = null
        }
    }
}
