/*
 * Drives the home page's traffic settings and monitor tabs with usage access allowed, over a
 * FakeNetStats that holds a week of Alpha's mobile data and a day of Beta's Wi-Fi. The @Before
 * method first resets static state left by earlier tests, then installs the two launcher apps and
 * the samples, and only then builds HomeActivity, so the first usage queries already see them. One
 * test saves a plan and checks both rankings and the monitor's plan, today's use, remainder,
 * seven-day series and reset countdown. The other checks that a plan is required and that saved
 * values come back after recreation.
 */
package com.garrilix.jxll

import android.app.AppOpsManager
import android.os.Process
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.garrilix.common.utils.AppCacheUtil
import com.garrilix.common.utils.ThrottleUtil
import com.garrilix.jxll.ui.fragment.FlowMonitorFragment
import com.garrilix.jxll.ui.fragment.FlowSettingFragment
import com.garrilix.testing.AppTest
import com.garrilix.testing.FakeNetStats
import com.garrilix.testing.installLauncherApp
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
import unnamed.FeatureFlags
import unnamed.TimeUtil
import java.util.Calendar

/** The traffic monitor and settings with usage access granted, over usage the platform's NetworkStatsManager reports. */
@RunWith(RobolectricTestRunner::class)
class FlowUsageTest : AppTest() {
    private lateinit var controller: ActivityController<HomeActivity>
    private val home get() = controller.get()
    private val mb = 1024L * 1024
    private lateinit var stats: FakeNetStats

    @Before
    fun grantUsageAndOpenHome() {
        (ThrottleUtil::class.java.getDeclaredField("lastTimes").apply { isAccessible = true }.get(ThrottleUtil) as HashMap<*, *>).clear()
        // cachePrepared is reset on the AppCacheUtil object so a value left by an earlier test
        // does not carry into this one.
        AppCacheUtil::class.java.getDeclaredField("cachePrepared").apply { isAccessible = true }.set(AppCacheUtil, false)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // The uids 10001 and 10002 tie the samples below to Alpha and Beta.
        installLauncherApp("com.example.alpha", "Alpha", 10001)
        installLauncherApp("com.example.beta", "Beta", 10002)
        // Day i before today: Alpha used (i+1)*100+50 MB of mobile data; today Beta also used 999 MB of Wi-Fi.
        val today = TimeUtil.getTodayStart()
        stats = FakeNetStats().add(today + 1, 10002, true, 999 * mb, 0)
        // Today's sample sits 1 ms after midnight and the others 2 hours into their day, inside
        // each day's half-open range; for i = 3, Alpha has 400 + 50 = 450 MB.
        for (i in 0..6) stats.add(if (i == 0) today + 1 else today - i * DAY + 2 * HOUR, 10001, false, (i + 1) * 100 * mb, 50 * mb)
        // Installed before the activity is built so that its first queries reach these samples.
        stats.install()
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        advance(500)
    }

    private fun tab(title: String) {
        // The !! fails the test at once if no shown view carries the tab title.
        findText(home.window.decorView, title)!!.performClick()
        advance(200)
    }

    /**
     * single() throws unless exactly one fragment of type F is attached.
     */
    private inline fun <reified F : Fragment> shown(): F = home.supportFragmentManager.fragments.filterIsInstance<F>().single()

    private fun rows(settings: FlowSettingFragment) = visibleTexts(settings.mDatabind.recyclerView)

    @Test
    fun planAndUsageShowOnTheMonitorAndRankTheApps() {
        // The month starts three days ago, so it holds today and the three days before.
        val resetDay = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -3) }.get(Calendar.DAY_OF_MONTH)
        tab("流量设置")
        val settings = shown<FlowSettingFragment>()
        // Today's ranking: Beta's Wi-Fi above Alpha's mobile data, the app itself last.
        assertTrue(idleUntil { rows(settings).size >= 6 })
        assertEquals(listOf("Beta", "999.0MB", "Alpha", "150.0MB"), rows(settings).take(4))
        settings.mDatabind.editTextThird.setText("2000")
        // Saves a 2000 MB plan whose month restarts on the day three days back.
        settings.mDatabind.editTextFourth.setText("$resetDay")
        settings.mDatabind.confirmText.performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // This month's ranking: Alpha's 1200 MB now lead.
        settings.mDatabind.dividerTop.performClick()
        assertTrue(idleUntil { rows(settings).firstOrNull() == "Alpha" })
        // Alpha's month is 150 + 250 + 350 + 450 = 1200 MB, shown as 1.2G.
        assertEquals(listOf("Alpha", "1.2G", "Beta", "999.0MB"), rows(settings).take(4))
        // Every usage query gives its platform session back.
        assertEquals(0, stats.openSessions.get())

        tab("流量")
        advance(1000)
        // The monitor is read only after a pause/resume cycle, here and again after the plan
        // change below.
        controller.pause().resume()
        val monitor = shown<FlowMonitorFragment>()
        assertTrue(idleUntil { monitor.mViewModel.recentSevenDayFlows.value != null })
        advance(300)
        val b = monitor.mDatabind
        assertEquals(listOf("每月套餐 2000 MB", "今日已用 150 MB", "剩余流量 800 MB"),
            listOf(b.monthlyFlowAmountText, b.todayUseFlowText, b.rentFlowText).map { it.text.toString().replace("\n", " ") })
        // Remaining is the 2000 MB plan minus this month's 1200 MB.
        assertEquals(2000 to 800, b.waveView.max to b.waveView.progress)
        // One value per day for today and the six days before, each (i+1)*100+50 MB.
        assertEquals(listOf(150f, 250f, 350f, 450f, 550f, 650f, 750f), monitor.mViewModel.recentSevenDayFlows.value)
        assertTrue(visibleTexts(home.window.decorView).none { it.contains("去授权") })
        // The next reset is a month after the last one.
        val next = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -3); add(Calendar.MONTH, 1) }.timeInMillis
        // Adding half a day before the division rounds to the nearest whole day, so 29.6 days
        // shows as 30.
        assertEquals("距离流量重置还有 ${(next - System.currentTimeMillis() + DAY / 2) / DAY} 天", b.monthlyDistanceText.text.toString())
        // Usage past the plan leaves nothing rather than a negative amount.
        FeatureFlags.putString("MONTH_FLOW", "1000")
        advance(1000)
        controller.pause().resume()
        // A 1000 MB plan minus 1200 MB used would be -200, shown as 0.
        assertTrue(idleUntil { b.rentFlowText.text.toString() == "剩余流量\n0 MB" })
    }

    @Test
    fun settingsNeedAPlanAndShowWhatWasSaved() {
        tab("流量设置")
        shown<FlowSettingFragment>().mDatabind.apply {
            editTextFourth.setText("5")
            confirmText.performClick()
            // A reset day alone is refused, and nothing is stored under MONTH_FLOW.
            assertEquals("请输入每月套餐流量", ShadowToast.getTextOfLatestToast())
            assertEquals("", FeatureFlags.getString("MONTH_FLOW", ""))
            editTextThird.setText("3000")
            editTextSecond.setText("2500")
            switchThird.isChecked = true
            // This save keeps the reset day 5 that was typed before the refused attempt.
            confirmText.performClick()
        }
        // Recreation drops the fragments, so the values below are read back from what was saved.
        controller.recreate()
        advance(500)
        tab("流量设置")
        val b = shown<FlowSettingFragment>().mDatabind
        // editTextFirst was never filled and stays empty after recreation.
        assertEquals(listOf("3000", "", "2500", "5"), listOf(b.editTextThird, b.editTextFirst, b.editTextSecond, b.editTextFourth).map { it.text.toString() })
        assertEquals(listOf(false, true, false), listOf(b.switchFirst, b.switchThird, b.switchSecond).map { it.isChecked })
    }

    companion object {
        const val HOUR = 3600_000L
        const val DAY = 24 * HOUR
    }
}
