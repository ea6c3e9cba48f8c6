/*
 * Exercises AppCacheUtil's app list, uid lookup, traffic total and size formatting against
 * Robolectric's package manager and a fake NetworkStatsManager. await launches suspend code in
 * MainScope and idles the main looper itself, since coroutines started there progress only when
 * the paused looper runs.
 */
package com.garrilix.common

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.garrilix.common.bean.LightApp
import com.garrilix.common.bean.Usage
import com.garrilix.common.utils.AppCacheUtil
import com.garrilix.testing.FakeNetStats
import com.garrilix.testing.installLauncherApp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** AppCacheUtil over the platform's package manager and NetworkStatsManager. */
@RunWith(RobolectricTestRunner::class)
class AppCacheUtilTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val mb = 1024L * 1024

    /** Runs [block] on the main thread's coroutine scope, as the screens do, and waits for its result. */
    private fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        // Polls for up to 5 s; a timeout leaves result null so the final !! throws, and an
        // exception from block is rethrown.
        val end = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!.getOrThrow()
    }

    private fun apps() = await {
        var apps: List<LightApp> = emptyList()
        AppCacheUtil.fetchAppList(app) { apps = it }
        apps.map { it.name to it.appPackageName }
    }

    @Test
    fun launcherAppsAreListedOnceThenServedFromTheCache() {
        // Resetting the private cachePrepared flag forces a fresh scan in this test.
        AppCacheUtil::class.java.getDeclaredField("cachePrepared").apply { isAccessible = true }.set(AppCacheUtil, false)
        installLauncherApp("com.example.alpha", "Alpha", 10001)
        assertTrue(apps().contains("Alpha" to "com.example.alpha"))
        installLauncherApp("com.example.beta", "Beta", 10002)
        // Beta, installed after the first listing, is absent because the list now comes from the
        // cache.
        assertTrue(apps().none { it.second == "com.example.beta" })
        // getAppUid still finds beta's uid, and an unknown package gives 0.
        assertEquals(10002 to 0, AppCacheUtil.getAppUid(app, "com.example.beta") to AppCacheUtil.getAppUid(app, "com.example.none"))
    }

    @Test
    fun refusedUsageQueriesCountAsNoTraffic() {
        // A 1-second-old record exists under uid 10001, but refuse makes the queries fail, and the
        // total is an empty Usage.
        FakeNetStats().add(System.currentTimeMillis() - 1000, 10001, false, 5 * mb, mb).apply { refuse = true }.install()
        assertEquals(Usage(), await { AppCacheUtil.getTotalFlow(app, 0, System.currentTimeMillis()) })
    }

    @Test
    fun sizesTruncateToMegabytesAndTurnToGigabytesAbove1024Mb() {
        // One and a half MB truncates to 1.
        assertEquals(1L, AppCacheUtil.toMegabytes(mb * 3 / 2))
        // Up to 1024 MB stays in MB with one decimal; 1536 MB becomes 1.5G.
        assertEquals(listOf("0.5MB", "1024.0MB", "1.5G"), listOf(mb / 2, 1024 * mb, 1536 * mb).map { AppCacheUtil.formatSize(it) })
    }
}
