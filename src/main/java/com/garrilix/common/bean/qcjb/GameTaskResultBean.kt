/*
 * receiveTaskReward's answer; red is text and null when absent.
 */
package com.garrilix.common.bean.qcjb

class GameTaskResultBean {
    class Result {
        var red: String? = null
    }
}
