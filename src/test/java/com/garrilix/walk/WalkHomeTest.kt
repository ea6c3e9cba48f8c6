/*
 * Drives HomeActivity under Robolectric on a tall 360x1600 dp window and checks the step-walk home
 * list from end to end. It covers the rows drawn from the loaded home data, the screens that
 * buttons and listener callbacks start, the two first-run guides, the one-second countdowns, and
 * how failed or empty loads are shown. Each test opens the activity through open(), which writes
 * the guide flags before setup and then idles the main looper until either the list or the empty
 * view is up. Time moves only when a test idles the main looper for a set span, so every countdown
 * step is an explicit tick. close() resets the shared RTA flags and destroys any activity still
 * alive.
 */
package com.garrilix.walk

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.testing.AppTest
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.home.view.binder.HomeTaskBinder
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.FeatureFlags
import unnamed.RemoteConfig
import java.time.Duration

/** Issue 5, jobs 1-3: the step-walk home list in HomeActivity against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class WalkHomeTest : AppTest() {
    /**
     * Set by open(). A test that reopens the home replaces it, so the getters below always read
     * the latest activity.
     */
    private lateinit var controller: ActivityController<HomeActivity>
    private val home get() = controller.get()
    private val list get() = home.findViewById<RecyclerView>(R.id.recycler_view)
    /**
     * Re-read from the adapter on every access, so after a reload it returns the new rows and
     * tests can compare row identities across a refresh.
     */
    private val items get() = (list.adapter as MultiTypeAdapter).items
    /**
     * The cast throws unless the first row is the user header, so use this only after a successful
     * load.
     */
    private val header get() = items[0] as NewHomeMainUserInfo
    private val stepView get() = field("stepView") as NewHomeStepView
    /**
     * Recomputed on each read, so every assertion sees the window as the last tick left it.
     */
    private val texts get() = visibleTexts(home.window.decorView)

    /**
     * A renamed field fails here with NoSuchFieldException rather than yielding a wrong value.
     */
    private fun field(name: String) = HomeActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(home)

    @After
    fun close() {
        // RemoteConfig.config outlives a single test, so the RTA flags that one test turns on must
        // be turned off here.
        RemoteConfig.config.isZfb_rta_switch = false
        RemoteConfig.config.isIs_rta_target = false
        // Some tests destroy the activity themselves, and a failed setup can leave the controller
        // unset; both cases are skipped so the teardown itself never throws.
        if (::controller.isInitialized && !home.isDestroyed) controller.pause().stop().destroy()
    }

    /** Opens the home; [guides] false marks both first-run guides done, null leaves them as they are. */
    private fun open(guides: Boolean? = false) {
        // The flags store "done", so the value is inverted: guides = true writes false to both,
        // and the home guide and then the task guide appear.
        if (guides != null) {
            FeatureFlags.writeFlag("KEY_WALK_HOME_GUIDE_DONE", !guides)
            FeatureFlags.writeFlag(GuideMainUtils.KEY_TASK_GUIDE_DONE, !guides)
        }
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The load finishes asynchronously. Either outcome ends the wait, so the failing-load
        // tests can open through this helper too.
        assertTrue(idleUntil { items.isNotEmpty() || home.findViewById<View>(R.id.empty_view).isShown })
        // A short extra idle lets the layout and guide work posted after the rows land run before
        // any assertion.
        tick(100)
    }

    /**
     * The default of 1100 ms is just over one second, so one tick() moves each one-second
     * countdown exactly one step.
     */
    private fun tick(ms: Long = 1100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Idling 50 ms before each check keeps timers and posted work moving while the condition is
     * awaited.
     */
    private fun until(done: () -> Boolean) = idleUntil { tick(50); done() }

    private val refreshing get() = home.findViewById<SwipeRefreshLayout>(R.id.pull_refresh_layout).isRefreshing

    /**
     * Robolectric removes the intent it returns, so each click must be matched by exactly one
     * call. A second call for the same click gets null.
     */
    private fun started() = shadowOf(home).nextStartedActivity

    private fun tapMask() {
        // The guide mask is the last view added to the decor, so the decor's last child is the
        // mask.
        val decor = home.window.decorView as ViewGroup
        // Only ACTION_UP is sent because the mask dismisses on up.
        decor.getChildAt(decor.childCount - 1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // Half a second lets the task guide, which follows the home guide, come up.
        tick(500)
    }

    /** Drags the list down past the refresh distance, as a user pulls to refresh. */
    private fun pull() {
        val layout = home.findViewById<SwipeRefreshLayout>(R.id.pull_refresh_layout)
        fun touch(action: Int, y: Float) = layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        // Ten moves of 60 px take the touch from 40 to 640, a 600 px drag down.
        touch(MotionEvent.ACTION_DOWN, 40f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 40f + it * 60) }
        touch(MotionEvent.ACTION_UP, 640f)
        // A true isRefreshing shows the drag crossed the trigger distance before the listener is
        // called by hand below.
        assertTrue(refreshing)
        // The spinner's end (View.onAnimationEnd, which Robolectric never calls) hands the refresh to the listener.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun homeListShowsTheServersRowsAndItsEntries() {
        open()
        // The loaded home data yields 13 rows, with the header first.
        assertTrue(items[0] is NewHomeMainUserInfo && items.size == 13)
        assertTrue(texts.containsAll(listOf("1280", "提现", "每日任务", "成语闯关", "每日签到", "连续签到奖励翻倍", "+30金币",
            "喝水打卡", "早睡打卡", "幸运抽奖", "千元闯关", "网络工具", "0.3元", "百元红包")))
        assertFalse(home.findViewById<View>(R.id.empty_view).isShown)

        // The feedback icon and the floating widget lead to the same web page.
        home.findViewById<View>(R.id.feedback_iv).performClick()
        val feedback = started()
        assertEquals(WebViewActivity::class.java.name, feedback.component!!.className)
        assertEquals("https://example.com/kf", feedback.getStringExtra("Url"))
        home.findViewById<View>(R.id.floatingWidget).apply { assertTrue(isShown) }.performClick()
        assertEquals("https://example.com/kf", started().getStringExtra("Url"))

        home.findViewById<View>(R.id.animationLay).performClick()
        // The started intent is run as its own activity so that its back button can be checked to
        // finish it.
        val envelope = Robolectric.buildActivity(CashRedEnvelopeActivity::class.java, started()).setup().get()
        envelope.findViewById<View>(R.id.red_envelope_back).performClick()
        assertTrue(envelope.isFinishing)

        // The header reads the gold value again when GoldUpdateEvent arrives, so the new value is
        // written first and the event then redraws the header with 1500.
        FeatureFlags.putString("KEY_USER_GOLD", "1500")
        EventBus.getDefault().post(GoldUpdateEvent())
        tick(100)
        assertTrue(texts.contains("1500"))
    }

    @Test
    fun homeListenerCallbacksOpenTheirScreens() {
        FeatureFlags.writeFlag("KEY_OPEN_ANSWER_MUSIC", false)
        open()
        // The first child of the header's task row opens the video-task web page.
        home.findViewById<LinearLayout>(R.id.header_tasks).getChildAt(0).performClick()
        assertEquals("https://example.com/task/video", started().getStringExtra("Url"))

        home.findViewById<View>(R.id.header_withdraw).performClick()
        val wallet = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, started()).setup().get()
        // Withdraw goes through BaseReplaceFragmentActivity, which holds exactly one fragment,
        // here the wallet.
        assertTrue(wallet.supportFragmentManager.fragments.single() is UserWalletFragment)

        home.showGoldDialog(88, false)
        // The dialog shows the amount it was given, so 88 appears in its text.
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("+88金币"))
        ShadowDialog.getLatestDialog().dismiss()

        // The wait of 800 ms gives the floating challenge button time to show before it is
        // checked.
        tick(800)
        home.findViewById<View>(R.id.fw_thousands_yuan_pass).apply { assertTrue(isShown) }.performClick()
        // The challenge fragment replaces the list inside HomeActivity itself rather than starting
        // a new screen.
        assertTrue(home.supportFragmentManager.fragments.filterIsInstance<AnswerHomeFragment>().single().isVisible)
        assertFalse(list.isShown)
    }

    @Test
    fun homeGuideThenTaskGuideEachShowOnce() {
        open(guides = true)
        // With both flags cleared, isNeedShowHomeGuide starts true and turns false only after the
        // mask is tapped.
        assertTrue(GuideHomeHelper.isNeedShowHomeGuide())
        assertTrue(texts.contains("这里是你的金币，做任务赚更多金币"))
        tapMask()
        assertFalse(GuideHomeHelper.isNeedShowHomeGuide())
        // The task guide follows over the first task row, with the idiom task's need_num.
        assertTrue(GuideMainUtils.isGuideShowing())
        assertTrue(texts.contains("完成10个任务就能领奖励，点这里开始吧"))
        tapMask()
        assertFalse(GuideMainUtils.isGuideShowing())
        // The two startsWith prefixes match the two guide prompts and no other row text.
        assertFalse(texts.any { it.startsWith("完成") || it.startsWith("这里是") })

        controller.pause().stop().destroy()
        // With guides = null, the flags stay as the two taps left them, so neither guide comes
        // back.
        open(guides = null)
        assertFalse(texts.any { it.startsWith("完成") || it.startsWith("这里是") })
    }

    @Test
    fun taskGuideFollowsOnTheNextStartWhenOnlyTheHomeGuideWasDone() {
        FeatureFlags.writeFlag("KEY_WALK_HOME_GUIDE_DONE", true)
        // scrollPosition is read through the class rather than an instance, so it is shared by
        // every test and is reset here.
        HomeTaskBinder.scrollPosition = -1
        open(guides = null)
        // The same half-second wait as in tapMask, for the task guide to come up.
        tick(500)
        assertTrue(texts.contains("完成10个任务就能领奖励，点这里开始吧"))
        // Closed with the guide up, the next home shows it again.
        controller.pause().stop().destroy()
        open(guides = null)
        tick(500)
        assertTrue(texts.contains("完成10个任务就能领奖励，点这里开始吧"))
        tapMask()
        assertFalse(GuideMainUtils.isGuideShowing())
    }

    @Test
    fun rtaSwitchAsksTheStandInThenUpdatesTheGuide() {
        // Turning both RTA flags on sends the opening home down the RTA path.
        RemoteConfig.config.isZfb_rta_switch = true
        RemoteConfig.config.isIs_rta_target = true
        open(guides = true)
        // The stand-in answered "not a target", so no withdraw dialog: the guide update ran instead.
        assertFalse(RemoteConfig.config.isIs_rta_target)
        // The presenter is a private field of HomeActivity and is read by reflection. An rtaState
        // of -1 records the negative answer.
        assertEquals(-1, (field("presenter") as HomePresenter).rtaState)
        assertTrue(texts.contains("这里是你的金币，做任务赚更多金币"))
    }

    @Test
    fun countdownsTickOncePerPeriodStopAtTheirFloorAndRestartOnReload() {
        open()
        // This is the second task row, whose countdown text is checked below.
        val task = items.filterIsInstance<HomeTask.DataBean.ListBean>()[1]
        val video = items.filterIsInstance<VideoTaskInfo>()[0].data
        // Four separate timers are tracked: the header's red-packet time, the first header task's
        // times, a task row's countdown, and the video task's remain_time.
        val counts = { listOf(header.data.yundong_red_time, header.taskBeanList[0].times, task.countdown, video.remain_time) }
        val before = counts()
        tick()
        // A value at n reads n - 1 after one tick. If a timer fired twice per second, or not at
        // all, this would fail.
        assertEquals(before.map { it - 1 }, counts())
        assertTrue(texts.contains("${task.countdown}s后可领"))

        header.data.yundong_red_time = 2
        header.taskBeanList[0].times = 2
        task.countdown = 2
        video.remain_time = 2
        // Starting from 2, five seconds would reach -3 without a floor. The header pair stops at 1
        // and the two rows stop at 0, where their texts switch to the ready labels.
        tick(5000)
        assertEquals(listOf(1, 1, 0, 0), counts())
        assertTrue(texts.containsAll(listOf("红包可领取", "去完成", "去观看")))
        // The startsWith check matches the video label only in its counting form, with a value
        // after the space.
        assertFalse(texts.any { it.startsWith("看视频领金币 ") })

        // A reload restarts each timer rather than adding a second one.
        pull()
        // A reload swaps in new row objects, so an identity check (!==) shows that the new data
        // has arrived.
        assertTrue(until { items.filterIsInstance<HomeTask.DataBean.ListBean>()[1] !== task })
        val reloaded = items.filterIsInstance<HomeTask.DataBean.ListBean>()[1]
        val start = reloaded.countdown
        tick()
        // A count of start - 1 after one tick rules out a leftover timer beside the new one, which
        // would give start - 2.
        assertEquals(start - 1, reloaded.countdown)

        controller.pause().stop().destroy()
        tick()
        // The value stays at start - 1 after destroy, so the timers stop with the activity.
        assertEquals(start - 1, reloaded.countdown)
    }

    @Test
    fun failedLoadsKeepTheListOrShowTheEmptyViewWhoseTapRetries() {
        // The first load fails, which leaves the list empty and the empty view shown.
        server.failing.add("Walk/homePage")
        open()
        val empty = home.findViewById<View>(R.id.empty_view)
        assertTrue(empty.isShown)
        assertTrue(items.isEmpty())
        server.failing.clear()
        // Tapping the empty view retries the load, and the cleared failure lets the retry succeed.
        empty.performClick()
        assertTrue(idleUntil { items.isNotEmpty() })
        assertFalse(empty.isShown)

        server.failing.add("Walk/homePage")
        val shown = header
        // This time the refresh fails while rows are already shown. The same header object and its
        // gold text stay, the empty view stays hidden, and the spinner still stops.
        pull()
        assertTrue(until { !refreshing })
        assertSame(shown, header)
        assertFalse(empty.isShown)
        assertTrue(texts.contains("1280"))
    }

    @Test
    fun showMainDataNeedsAHeaderWithDataAndKeepsTheListOnEmpty() {
        open()
        val shown = items.toList()
        val empty = home.findViewById<View>(R.id.empty_view)
        stepView.showMainData(emptyList())
        // Both the row list and the hidden empty view are left untouched.
        assertEquals(shown, items)
        assertFalse(empty.isShown)
        // A list whose first item is not a header shows the empty view but still keeps the old
        // rows.
        stepView.showMainData(listOf(VideoTaskInfo()))
        assertTrue(empty.isShown)
        assertEquals(shown, items)
        // The empty view is hidden by hand so that the next call's effect can be seen: a default
        // header with no data also counts as empty.
        empty.visibility = View.GONE
        stepView.showMainData(listOf(NewHomeMainUserInfo()))
        assertTrue(empty.isShown)
        assertEquals(shown, items)
    }
}
