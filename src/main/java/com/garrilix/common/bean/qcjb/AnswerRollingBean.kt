/*
 * requestRolling's lines; the list and each content may be null.
 */
package com.garrilix.common.bean.qcjb

class AnswerRollingBean {
    class Result {
        var broadcastList: List<Broadcast>? = null

        class Broadcast {
            var content: String? = null
        }
    }
}
