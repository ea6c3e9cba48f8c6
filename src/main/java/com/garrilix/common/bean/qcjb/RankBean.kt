/*
 * requestRank's leaderboard: my_rank for the user plus RankItem rows, with every field nullable.
 */
package com.garrilix.common.bean.qcjb

class RankBean {
    class Result {
        var my_rank: Int? = null
        var rank_list: List<RankItem>? = null

        class RankItem {
            var rank: Int? = null
            var nickname: String? = null
            var cg_num: Int? = null
        }
    }
}
