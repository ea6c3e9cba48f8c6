/*
 * Sign-in page: signed_finish plus one Daily_gold per day; gold is text, is_signed an Int and
 * is_today a flag.
 */
package com.garrilix.common.bean.qcjb

class AnswerSignInBean {
    class Result {
        var signed_finish: Boolean? = null
        var daily_gold: List<Daily_gold>? = null

        class Daily_gold {
            var day: Int? = null
            var gold: String? = null
            var is_today: Boolean? = null
            var is_signed: Int? = null
        }
    }
}
