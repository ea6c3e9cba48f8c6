/*
 * submitWithdraw's answer: money plus a tips title and text, each nullable.
 */
package com.garrilix.common.bean.qcjb

class WithdrawResultBean {
    class Result {
        var money: String? = null
        var withdraw_tips_title: String? = null
        var withdraw_tips: String? = null
    }
}
