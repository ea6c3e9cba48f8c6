/*
 * requestChallengeResult's answer: a bm_cg_status code and money as text.
 */
package com.garrilix.common.bean.qcjb

class AnswerQYResultBean {
    class Result {
        var bm_cg_status: Int? = null
        var money: String? = null
    }
}
