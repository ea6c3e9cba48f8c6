/*
 * Renders the view model's rank data as a list of text rows plus the user's own rank, and requests
 * fresh data each time the popup appears.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel

/** Leaderboard, loaded through the view model (getRank) each time it shows. */
@SuppressLint("ViewConstructor", "SetTextI18n")
class RankDialog(
    private val activity: FragmentActivity,
    private val vm: AnswerHomeViewModel
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_rank

    override fun onCreate() {
        super.onCreate()
        val list = findViewById<LinearLayout>(R.id.ll_rank_list)
        // Each result clears the rows first, so repeated deliveries replace the list instead of
        // adding to it; LiveData also redelivers its last value when observed.
        vm.rankLiveData.observe(activity) { rank ->
            list.removeAllViews()
            // A null rank or my_rank shows a dash.
            findViewById<TextView>(R.id.tv_my_rank).text = "我的排名：${rank?.my_rank ?: "-"}"
            rank?.rank_list?.forEach {
                list.addView(TextView(context).apply { text = "${it.rank}. ${it.nickname}  ${it.cg_num}关" })
            }
        }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }

    override fun onShow() {
        super.onShow()
        // Runs on every show, so reopening the popup refreshes the board.
        vm.requestRank()
    }
}
