/*
 * Drives HomeActivity's challenge tab under Robolectric against a server whose per-user Game state
 * each test presets and then inspects. openChallenge applies the preset before the activity is
 * built, selects the tab and waits until lives are shown, so every test starts from loaded home
 * data. Interactions are real clicks on views found by their text. waitFor, settle and pull give
 * async answers, list layout and delayed UI time to land before assertions, and advance moves the
 * clock past timed dialogs and repeat-tap windows. Assertions then check both the screen and the
 * server's game fields.
 */
package com.garrilix.answer

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.common.utils.LoginUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.testing.AppTest
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Game
import unnamed.FeatureFlags

/** The challenge tab of HomeActivity against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AnswerHomeTest : AppTest() {

    /**
     * Reads and writes go straight to the server's object for the logged-in user's key, so tests
     * can change it between pulls.
     */
    private fun game(): Game = server.user(LoginUtils.userKey()).game

    private fun openChallenge(preset: Game.() -> Unit = {}): Pair<HomeActivity, AnswerHomeFragment> {
        // The preset runs before the activity exists, so the first home request already sees it.
        game().preset()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.selectTab(4)
        // Exactly one AnswerHomeFragment must exist once the tab is selected.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AnswerHomeFragment>().single()
        // Non-empty lives text marks the home answer as rendered; a timeout fails the test here.
        assertTrue(idleUntil { fragment.mDatabind.includeHomeTopBar.tvLives.text.isNotEmpty() })
        return activity to fragment
    }

    /** Waits for [text] to be shown, letting frames pass so lists lay out their rows. */
    private fun waitFor(root: View, text: String): View {
        // The outcome of the wait is ignored; the lookup below turns a timeout into an
        // AssertionError naming the text.
        idleUntil { advance(16); findText(root, text) != null }
        return findText(root, text) ?: throw AssertionError("no \"$text\" shown")
    }

    /** What a pull does: the spinner shows and the layout's listener runs; waits until the answer stops the spinner. */
    private fun pull(srl: SwipeRefreshLayout) {
        startPull(srl)
        // The spinner is set by startPull and never cleared by the test, so it falls back to false
        // only through the screen's handling of the answer.
        assertTrue(idleUntil { !srl.isRefreshing })
    }

    private fun startPull(srl: SwipeRefreshLayout) {
        // The spinner is set first so the listener runs in the state a real pull gives; the
        // listener sits in the private mListener field, and reading it by reflection calls
        // onRefresh without a drag gesture.
        srl.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(srl)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The button of the shown row whose title is [title] (task and withdraw rows). */
    /** Lets a list refetched on show (the task sheet's onShow) land before the next tap. */
    private fun settle() = repeat(25) { advance(16); Thread.sleep(20) }

    private fun rowButton(root: View, title: String, id: Int): View {
        // The first wait makes the row appear, and settle then lets a list refetched on show
        // replace it.
        waitFor(root, title)
        settle()
        // The title is looked up again after settling because the rows can be rebuilt in the
        // meantime; id is searched under the title's direct parent.
        return (waitFor(root, title).parent as View).findViewById(id)
    }

    @Test
    fun homeLoadsAndSigningUpOpensTheLimitedChallenge() {
        val (activity, fragment) = openChallenge()
        val top = fragment.mDatabind.includeHomeTopBar
        // With the default game the top bar shows 3 lives, a 0.50 balance and a full next-life
        // label.
        assertEquals("3", top.tvLives.text.toString())
        assertEquals("¥0.50", top.tvBalance.text.toString())
        assertEquals("已满", top.tvNextLive.text.toString())
        assertTrue(fragment.mDatabind.tvNoticeInfo.text.toString().contains("报名闯关"))
        waitFor(activity.window.decorView, "立即报名").performClick()
        // Signing up moves the server's bmCgStatus to 2.
        assertTrue(idleUntil { game().bmCgStatus == 2 })
        // The limited-challenge page starts after a delay, so the clock moves 1 s and the looper
        // idles 500 ms with a condition that never holds.
        advance(1000)
        idleUntil(500) { false }
        assertEquals(AnswerQYActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun signInDialogSignsIn() {
        // With bmCgStatus 4 the home shows the sign-in dialog instead of the sign-up one.
        val (activity, _) = openChallenge { bmCgStatus = 4 }
        waitFor(activity.window.decorView, "立即签到").performClick()
        assertTrue(idleUntil { game().lastSign != null })
        // Signing in must also close the dialog, not only set lastSign.
        assertTrue(idleUntil { findText(activity.window.decorView, "立即签到") == null })
    }

    @Test
    fun rankingShowsTheList() {
        val (activity, fragment) = openChallenge { bmCgStatus = 4 }
        fragment.mDatabind.tvRank.performClick()
        waitFor(activity.window.decorView, "1. 闯关达人  986关")
    }

    @Test
    fun noLivesOpensTheEnergyDialogAndClaims() {
        // No lives and no maximum make the start button open the energy dialog.
        val (activity, fragment) = openChallenge { bmCgStatus = 4; lives = 0; maxLives = 0 }
        fragment.mDatabind.btnStart.performClick()
        // The 800 ms advance lets the start click's follow-up run before the dialog is searched.
        advance(800)
        waitFor(activity.window.decorView, "看视频领能量").performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "免费领能量成功" })
        // Claiming through the video adds exactly one life.
        assertEquals(1, game().lives)
    }

    @Test
    fun withdrawBindsThePhoneThenAppliesThroughAlipay() {
        // cgadopt 60 makes the unwithdrawn badge visible.
        val (activity, fragment) = openChallenge { bmCgStatus = 4; cgadopt = 60 }
        val root = activity.window.decorView
        assertEquals(View.VISIBLE, fragment.mDatabind.lavUnWithdraw.visibility)
        fragment.mDatabind.lavUnWithdraw.performClick()
        // The withdraw button leads first to phone binding, since no phone is bound yet.
        waitFor(root, "立即提现").performClick()
        waitFor(root, "获取验证码")
        val phone = root.findViewById<EditText>(R.id.et_phone)
        phone.setText("13800138000")
        findText(root, "获取验证码")!!.performClick()
        // The code is requested only after a phone is typed, and the server records the send.
        assertTrue(idleUntil { game().sentCodes.isNotEmpty() })
        root.findViewById<EditText>(R.id.et_code).setText("1234")
        findText(root, "绑定手机号")!!.performClick()
        waitFor(root, "支付宝提现").performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "申请提现成功" })
        // Both bindings reach the server, and the badge hides once the withdrawal succeeds.
        assertTrue(game().bindPhone && game().bindZfb)
        assertEquals(View.GONE, fragment.mDatabind.lavUnWithdraw.visibility)
    }

    @Test
    fun tasksClaimTheReward() {
        val (activity, fragment) = openChallenge { bmCgStatus = 4 }
        fragment.mDatabind.lavTask.performClick()
        waitFor(activity.window.decorView, "领取").performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "恭喜您领了0.02元" })
        // Claiming sets task 102's status to 2 on the server.
        assertEquals(2, game().tasks.first { it.id == "102" }.status)
    }

    @Test
    fun walletWithdrawsARule() {
        val (activity, fragment) = openChallenge { bmCgStatus = 4 }
        fragment.mDatabind.includeHomeTopBar.toTxIv.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // Robolectric does not launch the started activity, so the wallet is built from the intent
        // the top-bar click recorded.
        val wallet = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        assertNotNull(wallet.supportFragmentManager.fragments.filterIsInstance<UserWalletFragment>().single())
        waitFor(wallet.window.decorView, "立即提现").performClick()
        // The flow passes through a WeChat binding, after which bindWx is set and the balance
        // falls from 0.50 to 0.20.
        waitFor(wallet.window.decorView, "继续闯关")
        // Paid to the account bound on the way.
        waitFor(wallet.window.decorView, "已提现至微信账户，预计24小时内到账")
        assertTrue(game().bindWx)
        assertEquals(0, java.math.BigDecimal("0.20").compareTo(game().balance))
    }

    @Test
    fun limitedActivityDialogRollsShowsItsCloseLateAndReachesTheListener() {
        val (activity, fragment) = openChallenge { rulesLink = "https://rules.example/qy" }
        val root = activity.window.decorView
        waitFor(root, "立即报名")
        val flipper = root.findViewById<ViewFlipper>(R.id.view_flipper)
        // The flipper fills to seven children before its visible item is checked.
        assertTrue(idleUntil { flipper.childCount == 7 })
        // Only one flipper item is visible at a time.
        assertEquals(listOf("恭喜闯关达人闯过986关"), visibleTexts(flipper))
        findText(root, "玩法说明")!!.performClick()
        assertEquals("https://rules.example/qy", shadowOf(activity).nextStartedActivity.getStringExtra("web_url"))
        // Opening the rules page also closes the sign-up dialog.
        assertNull(findText(root, "立即报名"))
        fragment.mDatabind.btnStart.performClick()
        // The start button reopens the dialog, with its close button hidden until 3 s pass.
        assertNotNull(findText(root, "立即报名"))
        assertNull(findText(root, "关闭"))
        advance(3000)
        findText(root, "关闭")!!.performClick()
        waitFor(root, "立即签到")
        // Closing leads on to the sign-in dialog and leaves bmCgStatus at 1, so closing does not
        // sign up.
        assertNull(findText(root, "立即报名"))
        assertEquals(1, game().bmCgStatus)
    }

    @Test
    fun statusLayoutsFollowEachPullToRefresh() {
        val (_, fragment) = openChallenge { bmCgStatus = 2; cgNum = 150 }
        val b = fragment.mDatabind
        // Status 2 with 150 passes gives four rolling items and a 150 of 1000 progress label.
        assertTrue(idleUntil { b.vfRollingInfo.childCount == 4 })
        assertEquals("150/1000", b.includePassProgressBar.tvCgNum.text.toString())
        assertTrue(b.tvThousandsYuanTip.isShown && !b.tvNoticeInfo.isShown)
        val layouts = mapOf(3 to "再闯50关，即可提现1.00元", 4 to "再赚0.50元，即可提现", 1 to "报名闯关，最高可得1000元")
        // Each status is set on the server and fetched by a pull, so the layout must switch on
        // refresh, not only at load; the progress bar stays hidden in all three.
        for ((status, notice) in layouts) {
            game().bmCgStatus = status
            pull(b.srlRefresh)
            assertEquals(notice, b.tvNoticeInfo.text.toString())
            assertEquals(View.GONE, b.includePassProgressBar.root.visibility)
            // Only status 1 shows the thousand-yuan tip and the rolling info.
            assertEquals(status == 1, b.tvThousandsYuanTip.isShown)
            assertEquals(status == 1, b.vfRollingInfo.isShown)
        }
    }

    @Test
    fun startChecksLivesThenOpensTheIdiomPage() {
        // videoDayNum 0 leaves no video claims, so start only toasts and opens nothing.
        val (activity, fragment) = openChallenge { bmCgStatus = 4; lives = 0; maxLives = 0; videoDayNum = 0 }
        fragment.mDatabind.btnStart.performClick()
        advance(800)
        assertEquals("可领取的体力值已领取完毕！", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        game().lives = 1
        // A life added on the server reaches the start button only after a pull.
        pull(fragment.mDatabind.srlRefresh)
        fragment.mDatabind.btnStart.performClick()
        advance(800)
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue("成语闯关" in visibleTexts(page.window.decorView))
        page.findViewById<View>(R.id.tv_page_back).performClick()
        // The page's back button finishes the page.
        assertTrue(page.isFinishing)
    }

    @Test
    fun anEndedChallengeShowsItsResultAndRejoiningSignsUpAgain() {
        // Status 3 with one earlier sign-up shows the result dialog instead of the sign-up one.
        val (activity, _) = openChallenge { bmCgStatus = 3; bmCount = 1 }
        val root = activity.window.decorView
        waitFor(root, "闯关结果")
        findText(root, "再次报名")!!.performClick()
        // Rejoining signs up again, so bmCgStatus returns to 2 and the limited-challenge page
        // follows.
        assertTrue(idleUntil { game().bmCgStatus == 2 })
        waitFor(root, "立即签到")
        advance(1000)
        idleUntil(500) { false }
        assertEquals(AnswerQYActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun musicSwitchTogglesTheStoredFlag() {
        val (_, fragment) = openChallenge { bmCgStatus = 4 }
        val top = fragment.mDatabind.includeHomeTopBar
        top.ivSwitchBg.performClick()
        // Each read uses the opposite of the expected value as its default, so only a stored value
        // can pass.
        assertFalse(FeatureFlags.readFlag("KEY_OPEN_ANSWER_MUSIC", true))
        assertEquals(R.mipmap.icon_close_vioce, shadowOf(top.ivMusic.drawable).createdFromResId)
        // Time moves 600 ms before the second tap so it is not treated as a repeat.
        advance(600)
        top.ivSwitchBg.performClick()
        assertTrue(FeatureFlags.readFlag("KEY_OPEN_ANSWER_MUSIC", false))
        assertEquals(R.mipmap.icon_open_vioce, shadowOf(top.ivMusic.drawable).createdFromResId)
    }

    @Test
    fun rulesLinkToastsWithoutALinkAndOpensTheWebPageWithOne() {
        val (activity, fragment) = openChallenge { bmCgStatus = 4 }
        val rule = fragment.mDatabind.includeHomeTopBar.stvRule
        rule.performClick()
        // Without a link only a toast appears and nothing starts.
        assertEquals("暂无链接", ShadowToast.getTextOfLatestToast())
        game().rulesLink = "https://rules.example/cg"
        // The new link reaches the screen only through a pull.
        pull(fragment.mDatabind.srlRefresh)
        advance(600)
        rule.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("https://rules.example/cg", intent.getStringExtra("web_url"))
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        // WebActivity loads the URL it receives as web_url.
        assertEquals("https://rules.example/cg", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun taskTabsAreCachedAndGoButtonsRunTheirCallbacks() {
        val (activity, fragment) = openChallenge { bmCgStatus = 4 }
        val root = activity.window.decorView
        // The dialog shown on load is closed first so it does not cover the task sheet.
        waitFor(root, "关闭").performClick()
        fragment.mDatabind.lavTask.performClick()
        waitFor(root, "每日登录奖励")
        settle()
        findText(root, "闯关任务")!!.performClick()
        waitFor(root, "累计闯过10关")
        game().tasks.first { it.id == "102" }.title = "新标题"
        // Switching back shows the cached rows, so the changed title stays hidden until a refetch.
        findText(root, "每日任务")!!.performClick()
        waitFor(root, "每日登录奖励")
        // A pull asks again for the daily tasks, and the user turns to the other tab before they land: they stay with theirs.
        startPull((findText(root, "闯关任务")!!.parent.parent as View).findViewById(R.id.refresh_layout))
        findText(root, "闯关任务")!!.performClick()
        idleUntil(1000) { false }
        settle()
        // The late daily answer must not replace the rows of the tab now shown.
        assertTrue(findText(root, "累计闯过10关") != null && findText(root, "新标题") == null)
        findText(root, "每日任务")!!.performClick()
        // Back on the daily tab, the pulled data shows the new title.
        waitFor(root, "新标题")
        rowButton(root, "完成一次提现", R.id.stv_btn).performClick()
        assertTrue(idleUntil { findText(root, "每日登录奖励") == null })
        // A go button closes the sheet and opens its page.
        assertEquals(BaseReplaceFragmentActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        advance(600)
        fragment.mDatabind.lavTask.performClick()
        rowButton(root, "每日签到", R.id.stv_btn).performClick()
        waitFor(root, "立即签到")
        // The sign-in row's button swaps the sheet for the sign-in dialog.
        assertNull(findText(root, "闯关任务"))
    }

    @Test
    fun claimingKeepsTheSheetOpenUntilNothingIsLeftToClaim() {
        val (activity, fragment) = openChallenge {
            // Already signed today with a streak of 1, and task 101 is made claimable.
            bmCgStatus = 4; lastSign = java.time.LocalDate.now(); signStreak = 1; tasks.first { it.id == "101" }.status = 1
        }
        val root = activity.window.decorView
        fragment.mDatabind.lavTask.performClick()
        rowButton(root, "每日登录奖励", R.id.stv_btn).performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "恭喜您领了0.02元" })
        advance(600)
        // The claimed row stays, now labelled as claimed, while sign-in is still open.
        assertEquals("已领取", (rowButton(root, "每日登录奖励", R.id.stv_btn) as TextView).text.toString())
        rowButton(root, "每日签到", R.id.stv_btn).performClick()
        assertTrue(idleUntil { findText(root, "闯关任务") == null })
        // Once nothing is left to claim the sheet closes, and the balance ends at 0.57.
        assertEquals(0, java.math.BigDecimal("0.57").compareTo(game().balance))
    }

    private fun openWallet(preset: Game.() -> Unit): BaseReplaceFragmentActivity {
        // Status 4 is set before the caller's preset, so a caller can override it.
        val (activity, fragment) = openChallenge { bmCgStatus = 4; preset() }
        fragment.mDatabind.includeHomeTopBar.toTxIv.performClick()
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    }

    @Test
    fun walletRuleWithVideoAndCaptchaPaysInTheSecondPhase() {
        val wallet = openWallet { balance = java.math.BigDecimal("1.00"); bindWx = true; bindPhone = true }
        // With WeChat and phone bound and a 1.00 balance, the 1.00 rule goes through its video and
        // captcha steps.
        rowButton(wallet.window.decorView, "1.00元", R.id.stv_status_btn).performClick()
        waitFor(wallet.window.decorView, "继续闯关")
        assertEquals(listOf("1.00"), game().withdrawals)
        // The server records one 1.00 withdrawal and the balance drops to zero.
        assertEquals(0, java.math.BigDecimal.ZERO.compareTo(game().balance))
    }

    @Test
    fun walletWithdrawalRefusedForTheBalancePaysNothingThenAfterAPullTheRuleLeadsToTheGame() {
        val wallet = openWallet { bindWx = true }
        val root = wallet.window.decorView
        // The balance drops after the wallet has loaded, so the screen still offers the 0.30 rule.
        game().balance = java.math.BigDecimal("0.10")
        rowButton(root, "0.30元", R.id.stv_status_btn).performClick()
        idleUntil(1000) { false }
        assertNull(findText(root, "继续闯关"))
        // The server refuses, so no success page opens and nothing is recorded.
        assertTrue(game().withdrawals.isEmpty())
        pull(wallet.supportFragmentManager.fragments.filterIsInstance<UserWalletFragment>().single().mDatabind.refreshLayout)
        assertEquals("0.10", wallet.findViewById<TextView>(R.id.tv_money).text.toString())
        val rule = rowButton(root, "0.30元", R.id.stv_status_btn) as TextView
        // After a pull shows 0.10, the 0.30 rule's button changes to its go-to-game label and
        // opens a page.
        assertEquals("去闯关", rule.text.toString())
        rule.performClick()
        assertEquals(BaseReplaceFragmentActivity::class.java.name, shadowOf(wallet).nextStartedActivity?.component?.className)
    }

    @Test
    fun logOutTipsThenSuccess() {
        // Cancel keeps the user logged in; confirming shows a success dialog whose acknowledgement
        // logs the user out.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val root = activity.window.decorView
        activity.findViewById<View>(com.garrilix.walk.R.id.home_log_out).performClick()
        waitFor(root, "取消").performClick()
        assertTrue(findText(root, "确认注销") == null && LoginUtils.isLoggedIn())
        activity.findViewById<View>(com.garrilix.walk.R.id.home_log_out).performClick()
        waitFor(root, "确认注销").performClick()
        waitFor(root, "注销成功")
        assertTrue(findText(root, "取消") == null)
        waitFor(root, "我知道了").performClick()
        assertTrue(findText(root, "注销成功") == null && !LoginUtils.isLoggedIn())
    }
}
