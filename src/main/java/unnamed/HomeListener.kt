/*
 * Callbacks from the home list to its host: feedback and task taps, withdraw actions, gold and
 * withdraw info, list readiness, page entry and the gold dialog request.
 */
package unnamed

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean

/** What the home list asks of its host (HomeActivity). */
interface HomeListener {
    fun onFeedback()
    fun onThousandsYuanClick()
    fun onListReady()
    fun onGold(gold: String)
    fun onWithdrawInfo(info: HomeWithdrawMoneyInfo)
    fun onPageEntered()
    fun onTaskClicked(bean: MainHeaderTaskBean?)
    fun onWithdrawClicked()
    fun showGoldDialog(gold: Int, isSign: Boolean)
}
