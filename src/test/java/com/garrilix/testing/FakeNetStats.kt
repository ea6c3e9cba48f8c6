/*
 * Registers dynamic-proxy INetworkStatsService and INetworkStatsSession binders under
 * NETWORK_STATS_SERVICE so that NetworkStatsManager queries return the samples added here. add
 * collects samples and can be chained, and install must run before the app's first query. The
 * service hands out one shared session and counts it in openSessions, or throws SecurityException
 * while refuse is set. installLauncherApp registers a package and a MAIN/LAUNCHER resolve entry
 * with Robolectric's package manager.
 */
package com.garrilix.testing

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.INetworkStatsService
import android.net.INetworkStatsSession
import android.net.NetworkStats
import android.net.NetworkTemplate
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicInteger

/**
 * Traffic samples behind the platform's NetworkStatsManager: Robolectric publishes no "netstats" binder, so this
 * one answers the manager's summary queries with the samples inside the asked time range.
 */
class FakeNetStats {
    /**
     * time is in epoch ms, uid is the owning app's, wifi chooses Wi-Fi or mobile, and rx and tx
     * are bytes.
     */
    private class Sample(val time: Long, val uid: Int, val wifi: Boolean, val rx: Long, val tx: Long)
    private val samples = mutableListOf<Sample>()

    /** Answers every session request with the SecurityException of a missing usage access. */
    var refuse = false

    /** Sessions handed out and not closed yet. */
    val openSessions = AtomicInteger()

    fun add(time: Long, uid: Int, wifi: Boolean, rx: Long, tx: Long) = apply { samples += Sample(time, uid, wifi, rx, tx) }

    fun install() = apply {
        val session = proxy(INetworkStatsSession::class.java) { name, args ->
            if (name == "close") openSessions.decrementAndGet()
            if (name == "getSummaryForAllUid") summary(args[0] as NetworkTemplate, args[1] as Long, args[2] as Long) else null
        }
        val service = proxy(INetworkStatsService::class.java) { name, _ ->
            if (name != "openSessionForUsageStats") null else if (refuse) throw SecurityException("no usage access") else session.also { openSessions.incrementAndGet() }
        }
        // The binder is registered under Context.NETWORK_STATS_SERVICE, the name it is looked up
        // by.
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService::class.java, service)
    }

    private fun summary(template: NetworkTemplate, start: Long, end: Long): NetworkStats {
        val stats = NetworkStats(end, 0)
        // start is inclusive and end exclusive, so a sample at today + 1 falls in a query from
        // today to now; a template with MATCH_WIFI gets the Wi-Fi samples and any other gets the
        // mobile ones.
        samples.filter { it.time in start until end && it.wifi == (template.matchRule == NetworkTemplate.MATCH_WIFI) }.forEach {
            // Each sample becomes one entry with one packet each way.
            stats.insertEntry(NetworkStats.Entry(null, it.uid, 0, 0, 0, 0, 0, it.rx, 1, it.tx, 1, 0))
        }
        return stats
    }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args ?: emptyArray()) })
}

/** Installs an app with a launcher activity, as the launcher-app list finds it. */
fun installLauncherApp(pkg: String, label: String, appUid: Int) {
    val info = ApplicationInfo().apply { packageName = pkg; uid = appUid; nonLocalizedLabel = label }
    val pm = shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager)
    // The package is installed and also resolved for the launcher intent, so queries for launcher
    // activities list it.
    pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
    pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = info; nonLocalizedLabel = label }
    })
}
