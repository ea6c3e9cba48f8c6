/*
 * Gson target for requestHomeData: every field is nullable and defaults to null, so keys missing
 * from the JSON stay null. Field names are the JSON keys, so keep them exactly as written,
 * including ctivity_rules_link and bind_phone. Live, CgingInfo and DrawRule hold the nested
 * objects, and money amounts arrive as strings.
 */
package com.garrilix.common.bean.qcjb

class AnswerHomeBean {
    class Result {
        var bmCgStatus: Int? = null
        var live: Live? = null
        var bind_phone: Boolean? = null
        var ctivity_rules_link: String? = null
        var is_task_tip: Boolean? = null
        var bm_count: Int? = null
        var cgingInfo: CgingInfo? = null
        var withdrawalLimit: String? = null
        var cgadopt: Int? = null
        var drawRule: DrawRule? = null

        class Live {
            var lives: Int? = null
            var video_day_num: Int? = null
            var next_live_time: Int? = null
            var free_power_num: Int? = null
            var free_power_num_admin: String? = null
            var video_num: Int? = null
        }

        class CgingInfo {
            var remainingTime: Int? = null
            var sjjsb_time: Int? = null
            var cgNum: Int? = null
        }

        class DrawRule {
            var money: String? = null
            var num: Int? = null
            var routine_money: String? = null
        }
    }
}
