/*
 * Checks the Wi-Fi tab of HomeActivity and the pages it starts, using Robolectric's shadow
 * WifiManager and ConnectivityManager. Before each test, connectToHome marks both home guides done
 * and grants location permissions. It also makes the active network Wi-Fi connected to "Home" and
 * seeds five scan results, including a duplicate name and a blank one. openWifiTab then builds the
 * activity and clicks the Wi-Fi tab; page, wifiRows and checks re-read the
 * WifiConnectionFragment's views on every access. A page opened from the checks list is built from
 * the next started intent, so each tap is followed by exactly one openedPage().
 */
package com.garrilix.walk

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.testing.AppTest
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.wifixld.adapter.NetworkCheckListAdapter
import com.garrilix.walk.wifixld.adapter.WifiListAdapter
import com.garrilix.walk.wifixld.ui.fragment.TestSpeedFragment
import com.garrilix.walk.wifixld.ui.fragment.ToolWIfiSecurityCheckFragment
import com.garrilix.walk.wifixld.ui.fragment.WifiConnectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.FeatureFlags
import java.net.ServerSocket

/** Issue 5, jobs 4-5: the Wi-Fi tab of HomeActivity and the pages it opens, on a shadow Wi-Fi connection. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class WifiPagesTest : AppTest() {
    private lateinit var controller: ActivityController<HomeActivity>
    private val home get() = controller.get()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val wifi get() = app.getSystemService(WifiManager::class.java)
    private val cm get() = app.getSystemService(ConnectivityManager::class.java)
    /**
     * single() fails if the Wi-Fi fragment is missing or was added twice.
     */
    private val page get() = home.supportFragmentManager.fragments.filterIsInstance<WifiConnectionFragment>().single().requireView()
    private val wifiRows get() = page.findViewById<RecyclerView>(R.id.wifi_recycler_view)
    private val checks get() = page.findViewById<RecyclerView>(R.id.check_recycler_view)

    @Before
    fun connectToHome() {
        // With both guides marked done, no guide opens over the home when the tab is reached.
        FeatureFlags.writeFlag("KEY_WALK_HOME_GUIDE_DONE", true)
        FeatureFlags.writeFlag(GuideMainUtils.KEY_TASK_GUIDE_DONE, true)
        // Android gates scan results and the connected SSID behind location permission, so both
        // are granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        transport(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home") })
        // Cafe appears twice, at -70 and -50, and the blank name is the strongest at -30. The list
        // must drop the blank and the weaker duplicate; Cafe's -50 beats Office's -60, which puts
        // Cafe before Office.
        shadowOf(wifi).setScanResults(listOf("Cafe" to -70, "Home" to -40, "Office" to -60, "Cafe" to -50, "" to -30)
            .map { (name, level) -> ScanResult().apply { SSID = name; this.level = level } })
    }

    @After
    fun close() {
        if (::controller.isInitialized && !home.isDestroyed) controller.pause().stop().destroy()
    }

    /**
     * Replaces the active network's capabilities with a single transport, so the app sees only
     * Wi-Fi or only cellular.
     */
    private fun transport(type: Int) = shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(type) })

    private fun tick(ms: Long = 100) = advance(ms)

    private fun openWifiTab() {
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // TAB_WIFI is used as the tab's index among home_tab_bar's children.
        home.findViewById<LinearLayout>(R.id.home_tab_bar).getChildAt(HomeActivity.TAB_WIFI).performClick()
        tick()
    }

    /**
     * Reads the adapter's data rather than the drawn rows, so the order checked is the order the
     * list holds.
     */
    private fun names() = (wifiRows.adapter as WifiListAdapter).data.map { it.name }

    /**
     * The !! throws if the row is not laid out. In the 1600 dp tall window the short check list
     * fits on screen.
     */
    private fun tapCheck(position: Int) = checks.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /**
     * Consumes the next started intent and runs it as a full activity so its single fragment can
     * be inspected.
     */
    private fun openedPage(): BaseReplaceFragmentActivity =
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

    private fun tapConnect(name: String) {
        // Clicks the row's own connect button, not the row, finding the row by its index in
        // names().
        wifiRows.findViewHolderForAdapterPosition(names().indexOf(name))!!.itemView.findViewById<View>(R.id.wifiItemBtn).performClick()
        tick()
    }

    /** The showing dialog with [text], waited for while the stand-in's answers land, not the latest one shown. */
    private fun dialogWith(text: String): AlertDialog {
        var found: AlertDialog? = null
        // The text doubles as the failure message, naming the dialog that never appeared.
        assertTrue(text, idleUntil {
            // getShownDialogs also keeps dismissed dialogs, hence the isShowing filter. lastOrNull
            // picks the newest match.
            found = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .lastOrNull { it.isShowing && text in visibleTexts(it.window!!.decorView) }
            found != null
        })
        return found!!
    }

    private fun AlertDialog.press(which: Int) {
        // getButton works only on a dialog that is already shown. The tick lets the click's
        // follow-up dialog or toast come up.
        getButton(which).performClick()
        tick()
    }

    /**
     * Searches depth first, root included, and the first match in child order wins.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun wifiPageListsTheConnectedNetworkFirstAndOpensItsChecks() {
        openWifiTab()
        // Connected first and only once; the other networks strongest first, one row per name.
        assertEquals(listOf("Home", "Cafe", "Office"), names())
        assertTrue(visibleTexts(page).containsAll(listOf("已连接WiFi", "当前连接", "已连接", "网络测速", "安全检测")))
        // Position 0 of the checks list opens the speed test and position 1 the security check.
        assertEquals(listOf("wlcs", "aqjc"), (checks.adapter as NetworkCheckListAdapter).data.map { it.type })

        tapCheck(0)
        // The speed page is finished at once; only its fragment type matters here.
        assertTrue(openedPage().apply { finish() }.supportFragmentManager.fragments.single() is TestSpeedFragment)
        tapCheck(1)
        val security = openedPage()
        assertTrue(security.supportFragmentManager.fragments.single() is ToolWIfiSecurityCheckFragment)
        // The security result arrives asynchronously, so the test waits for its result text before
        // reading the rest.
        assertTrue(idleUntil { visibleTexts(security.window.decorView).contains("检测结果：安全") })
        assertTrue(visibleTexts(security.window.decorView).containsAll(listOf("Home", "ARP攻击检测", "钓鱼WiFi检测")))
    }

    @Test
    fun connectingRunsTheDialogsAndRetriesAfterAFailure() {
        openWifiTab()
        tapConnect("Home")
        // Tapping the network that is already connected opens no dialog.
        assertNull(ShadowDialog.getLatestDialog())

        tapConnect("Cafe")
        // The neutral button on the first dialog leads to the password dialog, titled with the
        // network's name.
        dialogWith("一键连接").also { assertTrue(visibleTexts(it.window!!.decorView).contains("输入密码")) }.press(AlertDialog.BUTTON_NEUTRAL)
        val password = dialogWith("Cafe")
        // The dialog's field is found by type, not by id.
        find(password.window!!.decorView, EditText::class.java)!!.setText("secret")
        password.press(AlertDialog.BUTTON_POSITIVE)
        dialogWith("正在连接 Cafe…")
        // The connecting dialog stays up through the 1500 ms tick, after which the toast reports
        // success.
        tick(1500)
        assertEquals("已连接 Cafe", ShadowToast.getTextOfLatestToast())
        // WifiConfiguration keeps the SSID and key wrapped in quotes, so Cafe is saved as "Cafe"
        // and secret as "secret". The enabled network is that saved id.
        val saved = wifi.configuredNetworks.single { it.SSID == "\"Cafe\"" }
        assertEquals("\"secret\"", saved.preSharedKey)
        assertEquals(saved.networkId, shadowOf(wifi).lastEnabledNetwork.first)

        // From here on, adding a network fails. Office's positive button connects straight away,
        // with no password asked.
        shadowOf(wifi).setAddNetworkFailure()
        tapConnect("Office")
        dialogWith("一键连接").press(AlertDialog.BUTTON_POSITIVE)
        tick(1500)
        // Retrying from the failure dialog runs the whole attempt again. With adding still
        // failing, it ends in the same failure dialog.
        dialogWith("WiFi连接失败，请重试").press(AlertDialog.BUTTON_POSITIVE)
        dialogWith("正在连接 Office…")
        tick(1500)
        dialogWith("WiFi连接失败，请重试")
    }

    @Test
    fun speedTestShowsTheResultAndSendsTheDelayToTheWifiPage() {
        openWifiTab()
        tapCheck(0)
        val speed = openedPage()
        val b = (speed.supportFragmentManager.fragments.single() as TestSpeedFragment).mDatabind
        // Waits up to 40 s, ticking 100 ms per check, because the test's phases take simulated
        // time to finish.
        assertTrue(idleUntil(40000) { tick(); b.resultPanel.isShown })
        assertTrue(b.speedValueText.text.isNotEmpty() && b.speedUnitText.text.endsWith("/S"))
        assertTrue(b.uploadResultText.text.toString() != "- -MB/s")
        val bandwidth = b.bandwidthText.text.toString()
        // The bandwidth text must reduce to a number once its prefix and suffix are stripped, and
        // that number must be above zero.
        assertTrue(bandwidth, bandwidth.removePrefix("相当于").removeSuffix("M宽带").toFloat() > 0)
        // The ping value is sent back to the Wi-Fi page's delay text, formatted with the same
        // number.
        assertEquals("网络延迟 ${b.pingValueText.text}MS", page.findViewById<TextView>(R.id.delay_text).text.toString())
        speed.finish()
    }

    @Test
    fun speedTestWithNoServerStillShowsItsResult() {
        openWifiTab()
        // ServerSocket(0) takes a free port and closes it at once, so base_url points at a local
        // port with nothing listening.
        FeatureFlags.putString("base_url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        tapCheck(0)
        val speed = openedPage()
        val b = (speed.supportFragmentManager.fragments.single() as TestSpeedFragment).mDatabind
        assertTrue(idleUntil(40000) { tick(); b.resultPanel.isShown })
        // With nothing transferred, the speed reads 0.00 and the result panel still shows.
        assertEquals("0.00", b.speedValueText.text.toString())
        speed.finish()
    }

    @Test
    fun adFreeHidesTheSpeedTestAd() {
        openWifiTab()
        for (adFree in listOf(false, true)) {
            // The flag is read each time the page opens, so one Wi-Fi tab serves both cases.
            FeatureFlags.writeFlag("KEY_AD_FREE", adFree)
            tapCheck(0)
            val speed = openedPage()
            val ad = (speed.supportFragmentManager.fragments.single() as TestSpeedFragment).mDatabind.adContainer
            assertEquals(if (adFree) View.GONE else View.VISIBLE, ad.visibility)
            speed.finish()
        }
    }

    @Test
    fun firstTouchHintShowsOnce() {
        openWifiTab()
        val hint = page.findViewById<View>(R.id.wifi_hint_view)
        assertTrue(hint.isShown)
        // A single ACTION_DOWN on the touch view is enough to hide the hint.
        page.findViewById<View>(R.id.hint_touch_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertFalse(hint.isShown)
        controller.pause().stop().destroy()
        openWifiTab()
        // The dismissal outlives the activity, so a fresh one does not show the hint again.
        assertFalse(page.findViewById<View>(R.id.wifi_hint_view).isShown)
    }

    @Test
    fun offWifiTheListDropsTheConnectedRow() {
        openWifiTab()
        assertEquals(listOf("Home", "Cafe", "Office"), names())
        transport(NetworkCapabilities.TRANSPORT_CELLULAR)
        val network = cm.activeNetwork!!
        // Changing the capabilities alone does not notify the app, so its registered callbacks are
        // called by hand with the new cellular capabilities.
        shadowOf(cm).networkCallbacks.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, cm.getNetworkCapabilities(network)!!)
        }
        tick()
        // The connected row is dropped while the scanned networks stay.
        assertEquals(listOf("Cafe", "Office"), names())
        assertTrue(visibleTexts(page).contains("移动网络"))
    }
}
