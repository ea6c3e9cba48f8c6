package com.garrilix.common.bean.qcjb

class GameTaskBean {
    class Result(var taskList: List<TaskItemBean>? = null) {

        class TaskItemBean {
            var id: String? = null
            var type: Int? = null
            var status: Int? = null
            var title: String? = null
            var red: String? = null
        }
    }
}
