/*
 * Runs the network tools from HomeActivity's traffic tab with usage access ignored, against
 * StubServer. It covers the monitor's first-visit hint and tool list, saving a plan on the
 * settings tab, the IP and phone lookups, the four-step network check, and the speed test with and
 * without a reachable server. openTool taps a tile in the monitor's list, builds the
 * BaseReplaceFragmentActivity from the intent that the tap started, and returns the page with the
 * fragment it shows. Most waits go through idleUntil; the speed test also needs real time, so
 * runUntil moves both the looper clock and the wall clock.
 */
package com.garrilix.jxll

import android.app.AppOpsManager
import android.os.Process
import android.view.View
import androidx.fragment.app.Fragment
import com.garrilix.common.network.HttpClient
import com.garrilix.common.utils.ThrottleUtil
import com.garrilix.jxll.ui.adapter.FlowMonitorAdapter
import com.garrilix.jxll.ui.fragment.FlowMonitorFragment
import com.garrilix.jxll.ui.fragment.FlowSettingFragment
import com.garrilix.jxll.ui.fragment.IPQueryFragment
import com.garrilix.jxll.ui.fragment.NetworkCheckFragment
import com.garrilix.jxll.ui.fragment.PhoneBelongQueryFragment
import com.garrilix.jxll.ui.fragment.ToolTestSpeedFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.testing.AppTest
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import unnamed.FeatureFlags

/** The network tools (issue 3), each run from HomeActivity as a user would, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkToolsTest : AppTest() {
    private lateinit var controller: ActivityController<HomeActivity>
    private val home get() = controller.get()

    @Before
    fun openHome() {
        // ThrottleUtil's times outlive a test while each test's clock starts afresh.
        (ThrottleUtil::class.java.getDeclaredField("lastTimes").apply { isAccessible = true }.get(ThrottleUtil) as HashMap<*, *>).clear()
        // Robolectric publishes no NetworkStatsManager, so these tests run without usage access.
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        advance(500)
    }

    /** Advances the clock in small steps (animations and delayed tasks) until [done], at most [millis] of real time. */
    private fun runUntil(millis: Long, done: () -> Boolean): Boolean {
        // The deadline is wall-clock time, so the 40 s limit used below bounds how long the test
        // itself runs.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper 100 ms on, then sleeps 10 ms so that background threads
            // can deliver.
            advance(100)
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /**
     * Line breaks become spaces so that multi-line labels compare as one string.
     */
    private fun texts(view: View) = visibleTexts(view).map { it.replace("\n", " ") }

    private fun tab(title: String) {
        val tabs = visibleTexts(home.window.decorView)
        // Fails with an assertion if the tab title is not on screen, before any click is tried.
        assertTrue(tabs.contains(title))
        findText(home.window.decorView, title)!!.performClick()
        advance(200)
    }

    /**
     * single() throws unless exactly one fragment of type F is attached.
     */
    private inline fun <reified F : Fragment> shown(): F = home.supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** Taps the monitor's tool tile with [id] and returns the page it opens and the fragment shown there. */
    private inline fun <reified F : Fragment> openTool(id: Int): Pair<BaseReplaceFragmentActivity, F> {
        tab("流量")
        val monitor = shown<FlowMonitorFragment>()
        val rv = monitor.mDatabind.rvList
        // The list holds four tiles once the server's tool list has arrived.
        assertTrue(idleUntil { rv.adapter!!.itemCount == 4 })
        // Gives the list a layout pass so that the view holder found below exists.
        advance(100)
        // Tiles are found by id rather than by position; the tests use 1 for the speed test, 2 for
        // the network check, 3 for the IP lookup and 4 for the phone lookup.
        val position = (rv.adapter as FlowMonitorAdapter).data.indexOfFirst { it.id == id }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Robolectric does not start the activity itself; the intent the tap started is taken and
        // built here.
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        return page to page.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    @Test
    fun trafficMonitorHintsOnceAndListsTheServersTools() {
        tab("流量")
        // The first visit without a saved plan shows this hint.
        assertEquals("请先在流量设置里输入数据", ShadowToast.getTextOfLatestToast())
        val monitor = shown<FlowMonitorFragment>()
        assertTrue(idleUntil { monitor.mDatabind.rvList.adapter!!.itemCount == 4 })
        assertEquals(listOf(1, 2, 3, 4), (monitor.mDatabind.rvList.adapter as FlowMonitorAdapter).data.map { it.id })
        assertTrue(texts(monitor.mDatabind.root).containsAll(listOf("网络测速", "网络检测", "IP查询", "手机号归属地查询")))
        // The flag reads as true when absent, so false here means the hint will not show again.
        assertEquals(false, FeatureFlags.readFlag("KEY_FIRST_ENTER_SET_FLOW", true))
    }

    @Test
    fun trafficSettingsSaveThePlanTheMonitorShows() {
        tab("流量设置")
        val settings = shown<FlowSettingFragment>()
        settings.mDatabind.editTextThird.setText("10240")
        settings.mDatabind.editTextFourth.setText("40")
        settings.mDatabind.confirmText.performClick()
        // A reset day of 40 lies outside 1 to 31 and is refused.
        assertEquals("请输入正确的每月起始日（1-31）", ShadowToast.getTextOfLatestToast())
        settings.mDatabind.editTextFourth.setText("5")
        settings.mDatabind.editTextFirst.setText("500")
        settings.mDatabind.switchFirst.isChecked = true
        settings.mDatabind.confirmText.performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // Each field is stored under its own FeatureFlags key, and the switch is stored as a
        // boolean flag.
        assertEquals("10240", FeatureFlags.getString("MONTH_FLOW", ""))
        assertEquals("5", FeatureFlags.getString("MONTH_FLOW_START", ""))
        assertEquals("500", FeatureFlags.getString("DAY_FLOW_MAX", ""))
        assertTrue(FeatureFlags.readFlag("DAY_FLOW_REMIND", false))
        // The ranking lists the launcher apps; the second target switches to this month's ranking.
        assertTrue(idleUntil { settings.mDatabind.recyclerView.adapter!!.itemCount > 0 })
        settings.mDatabind.dividerTop.performClick()
        assertTrue(settings.mDatabind.dividerTop.isSelected && !settings.mDatabind.dividerBottom.isSelected)

        tab("流量")
        advance(1000)
        // As in FlowUsageTest, the monitor is read after a pause/resume cycle.
        controller.pause().resume()
        advance(200)
        val monitor = shown<FlowMonitorFragment>()
        assertEquals("每月套餐 10240 MB", monitor.mDatabind.monthlyFlowAmountText.text.toString().replace("\n", " "))
        // No usage access: the authorisation dialog asks for it.
        findText(home.window.decorView, "去授权")!!.performClick()
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(home).nextStartedActivity.action)
    }

    @Test
    fun ipLookupValidatesQueriesAndListsHistory() {
        val (page, f) = openTool<IPQueryFragment>(3)
        // With no history yet, the empty-state group is visible.
        assertTrue(idleUntil { f.mDatabind.gpNoData.visibility == View.VISIBLE })
        f.mDatabind.tvQuery.performClick()
        assertEquals("请先输入IP地址", ShadowToast.getTextOfLatestToast())
        // Only three parts, so the address is refused before any request.
        f.mDatabind.etInput.setText("202.96.134")
        f.mDatabind.tvQuery.performClick()
        assertEquals("请输入正确的IP地址", ShadowToast.getTextOfLatestToast())
        f.mDatabind.etInput.setText("202.96.134.133")
        f.mDatabind.tvQuery.performClick()
        // The lookup result and one history row come back from StubServer.
        assertTrue(idleUntil { f.mDatabind.rvList.adapter!!.itemCount == 1 })
        advance(100)
        val shown = texts(page.window.decorView)
        assertTrue(shown.containsAll(listOf("国家/地区：中国", "省份：广东省", "城市：深圳市", "运营商：电信", "202.96.134.133（IP地址）")))
        // The empty-state group hides once history exists.
        assertEquals(View.GONE, f.mDatabind.gpNoData.visibility)
    }

    @Test
    fun phoneLookupValidatesQueriesAndListsHistory() {
        val (page, f) = openTool<PhoneBelongQueryFragment>(4)
        f.mDatabind.queryButton.performClick()
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast())
        // Seven digits are too few for a phone number.
        f.mDatabind.phoneInput.setText("1380013")
        f.mDatabind.queryButton.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        f.mDatabind.phoneInput.setText("13800138000")
        f.mDatabind.queryButton.performClick()
        assertTrue(idleUntil { f.mDatabind.rvList.adapter!!.itemCount == 1 })
        advance(100)
        val shown = texts(page.window.decorView)
        assertTrue(shown.containsAll(listOf("归属地：北京 北京", "运营商：中国移动", "区号：010", "邮编：100000", "13800138000（手机号）")))
        // The history row too shows the zip, not the area code again.
        assertTrue(texts(f.mDatabind.rvList).containsAll(listOf("区号：010", "邮编：100000")))
    }

    @Test
    fun networkCheckRunsTheFourRowsOnce() {
        val (_, f) = openTool<NetworkCheckFragment>(2)
        // The first tap starts the check, and the first row's status switches at once.
        f.mDatabind.tvAction.performClick()
        assertEquals("检测中", f.mDatabind.tvAction.text.toString())
        assertEquals("检测中", f.mDatabind.tvNetworkSetStatus.text.toString())
        advance(1000)
        // This tap lands while the check is still running; the test expects the four rows to run
        // only once.
        f.mDatabind.tvAction.performClick()
        // 8 s of looper time is enough here for all four rows to finish.
        advance(8000)
        assertEquals("重新检测", f.mDatabind.tvAction.text.toString())
        listOf(f.mDatabind.tvNetworkSetStatus, f.mDatabind.tvNetworkSignalStrengthStatus,
            f.mDatabind.tvNetworkConnectivityStatus, f.mDatabind.tvServerCommunicateStatus).forEach {
            assertTrue(it.text.toString() != "未检测" && it.text.toString() != "检测中")
        }
        assertTrue(f.mDatabind.tvContentNetworkConnectivity.text.startsWith("网络时延"))
    }

    @Test
    fun speedTestMeasuresShowsAndPostsTheRecord() {
        val (page, f) = openTool<ToolTestSpeedFragment>(1)
        f.mDatabind.startButton.performClick()
        assertEquals("检测中", f.mDatabind.startButton.text.toString())
        // The run ends when the button offers to test again, within 40 s of real time.
        assertTrue(runUntil(40000) { f.mDatabind.startButton.text.toString() == "重新检测" })
        assertTrue(f.mDatabind.speedText.text.toString().startsWith("当前网络相当于"))
        assertTrue(f.mDatabind.downloadText.text.isNotEmpty())
        val user = server.user(HttpClient.header())
        // The finished run posts one speed record for this user.
        assertTrue(idleUntil { user.speedLog.size == 1 })
        page.finish()
    }

    @Test
    fun speedTestWithNoServerStillEnds() {
        val (page, f) = openTool<ToolTestSpeedFragment>(1)
        // Nothing answers on the server's port any more.
        FeatureFlags.putString("base_url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        f.mDatabind.startButton.performClick()
        assertTrue(runUntil(40000) { f.mDatabind.startButton.text.toString() == "重新检测" })
        // With no answer, the download reads 0.00, but the run still finishes.
        assertEquals("0.00", f.mDatabind.downloadText.text.toString())
        page.finish()
    }
}
