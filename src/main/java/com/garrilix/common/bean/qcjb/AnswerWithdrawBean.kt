/*
 * Gson target for loadWithdrawInfo, with every field nullable. Level_withdraw holds the tiers in
 * rule_list. Each Rule_list row carries withdraw_id and captcha_id strings that match the keys
 * submitWithdraw and verifyCaptcha send. Its verification flags are typed differently:
 * is_verify_captcha is a Boolean and is_verify_phone an Int.
 */
package com.garrilix.common.bean.qcjb

class AnswerWithdrawBean {
    class Result {
        var money: String? = null
        var level_withdraw: Level_withdraw? = null
        var ctivity_rules_link: String? = null
        var bmCgStatus: Int? = null
        var lives: Int? = null
        var video_day_num: Int? = null
        var is_need_live_video: Boolean? = null
        var video_num: Int? = null
        var bind_wx: Boolean? = null
        var bind_zfb: Boolean? = null

        class Level_withdraw {
            var title: String? = null
            var desc: String? = null
            var rule_list: List<Rule_list>? = null
        }

        class Rule_list {
            var withdraw_status: Int? = null
            var money: String? = null
            var withdraw_id: String? = null
            var captcha_id: String? = null
            var verify_mode: String? = null
            var is_verify_captcha: Boolean? = null
            var is_verify_phone: Int? = null
            var jlsp_num: Int? = null
        }
    }
}
