package com.garrilix.answer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.common.utils.LoginUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.testing.AppTest
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Game
import java.time.Duration

/** The challenge tab of HomeActivity against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AnswerHomeTest : AppTest() {

    private fun game(): Game = server.user(LoginUtils.userKey()).game

    private fun openChallenge(preset: Game.() -> Unit = {}): Pair<HomeActivity, AnswerHomeFragment> {
        unnamed.FeatureFlags.writeFlag("KEY_OPEN_ANSWER_MUSIC", false)
        game().preset()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.selectTab(4)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AnswerHomeFragment>().single()
        assertTrue(idleUntil { fragment.mDatabind.includeHomeTopBar.tvLives.text.isNotEmpty() })
        return activity to fragment
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun waitFor(root: View, text: String): View {
        idleUntil { find(root, text) != null }
        return find(root, text) ?: throw AssertionError("no \"$text\" shown")
    }

    private fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    @Test
    fun homeLoadsAndSigningUpOpensTheLimitedChallenge() {
        val (activity, fragment) = openChallenge()
        val top = fragment.mDatabind.includeHomeTopBar
        assertEquals("3", top.tvLives.text.toString())
        assertEquals("¥0.50", top.tvBalance.text.toString())
        assertEquals("已满", top.tvNextLive.text.toString())
        assertTrue(fragment.mDatabind.tvNoticeInfo.text.toString().contains("报名闯关"))
        waitFor(activity.window.decorView, "立即报名").performClick()
        assertTrue(idleUntil { game().bmCgStatus == 2 })
        advance(1000)
        idleUntil(500) { false }
        assertEquals(AnswerQYActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun signInDialogSignsIn() {
        val (activity, _) = openChallenge { bmCgStatus = 4 }
        waitFor(activity.window.decorView, "立即签到").performClick()
        assertTrue(idleUntil { game().lastSign != null })
        assertTrue(idleUntil { find(activity.window.decorView, "立即签到") == null })
    }

    @Test
    fun rankingShowsTheList() {
        val (activity, fragment) = openChallenge { bmCgStatus = 4 }
        fragment.mDatabind.tvRank.performClick()
        waitFor(activity.window.decorView, "1. 闯关达人  986关")
    }

    @Test
    fun noLivesOpensTheEnergyDialogAndClaims() {
        val (activity, fragment) = openChallenge { bmCgStatus = 4; lives = 0; maxLives = 0 }
        fragment.mDatabind.btnStart.performClick()
        advance(800)
        waitFor(activity.window.decorView, "看视频领能量").performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "免费领能量成功" })
        assertEquals(1, game().lives)
    }

    @Test
    fun withdrawBindsThePhoneThenAppliesThroughAlipay() {
        val (activity, fragment) = openChallenge { bmCgStatus = 4; cgadopt = 60 }
        val root = activity.window.decorView
        assertEquals(View.VISIBLE, fragment.mDatabind.lavUnWithdraw.visibility)
        fragment.mDatabind.lavUnWithdraw.performClick()
        waitFor(root, "立即提现").performClick()
        waitFor(root, "获取验证码")
        val phone = root.findViewById<EditText>(R.id.et_phone)
        phone.setText("13800138000")
        find(root, "获取验证码")!!.performClick()
        assertTrue(idleUntil { game().sentCodes.isNotEmpty() })
        root.findViewById<EditText>(R.id.et_code).setText("1234")
        find(root, "绑定手机号")!!.performClick()
        waitFor(root, "支付宝提现").performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "申请提现成功" })
        assertTrue(game().bindPhone && game().bindZfb)
        assertEquals(View.GONE, fragment.mDatabind.lavUnWithdraw.visibility)
    }

    @Test
    fun tasksClaimTheReward() {
        val (activity, fragment) = openChallenge { bmCgStatus = 4 }
        fragment.mDatabind.lavTask.performClick()
        waitFor(activity.window.decorView, "领取").performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "恭喜您领了0.02元" })
        assertEquals(2, game().tasks.first { it.id == "102" }.status)
    }

    @Test
    fun walletWithdrawsARule() {
        val (activity, fragment) = openChallenge { bmCgStatus = 4 }
        fragment.mDatabind.includeHomeTopBar.toTxIv.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val wallet = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        assertNotNull(wallet.supportFragmentManager.fragments.filterIsInstance<UserWalletFragment>().single())
        waitFor(wallet.window.decorView, "立即提现").performClick()
        waitFor(wallet.window.decorView, "继续闯关")
        assertTrue(game().bindWx)
        assertEquals(0, java.math.BigDecimal("0.20").compareTo(game().balance))
    }

    @Test
    fun logOutTipsThenSuccess() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val root = activity.window.decorView
        activity.findViewById<View>(com.garrilix.walk.R.id.home_log_out).performClick()
        waitFor(root, "取消").performClick()
        assertTrue(find(root, "确认注销") == null)
        activity.findViewById<View>(com.garrilix.walk.R.id.home_log_out).performClick()
        waitFor(root, "确认注销").performClick()
        waitFor(root, "注销成功")
        assertTrue(find(root, "取消") == null)
        waitFor(root, "我知道了").performClick()
        assertTrue(find(root, "注销成功") == null)
    }
}
