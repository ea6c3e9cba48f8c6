/*
 * Builds a process-wide cache of launcher app entries and reads network traffic totals through
 * NetworkStatsManager. fetchAppList returns the cached list once a load has completed; otherwise
 * it calls loadCachedAppData, which queries on the IO dispatcher and hands the result to the
 * callback on Main. The traffic methods fill a new Usage on IO and return it. If a query throws,
 * any fields not yet written keep the values Usage starts with. The remaining helpers convert raw
 * byte counts for display.
 */
package com.garrilix.common.utils

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.os.Process
import android.os.RemoteException

import com.garrilix.common.bean.LightApp
import com.garrilix.common.bean.Usage

import java.text.DecimalFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.Logger

object AppCacheUtil {
    /**
     * Null until loadCachedAppData has run; fetchAppList reads it once cachePrepared is true.
     */
    var cachedApps: List<LightApp>? = null
    /**
     * Set to true after the first load, so later fetchAppList calls reuse cachedApps instead of
     * querying the package manager again.
     */
    private var cachePrepared: Boolean = false

    
    /**
     * Loads the launcher apps into the cache in the background,
     * then hands them to the callback on the main thread.
     * */
    suspend fun loadCachedAppData(
        context: Context?,
        dataCallback: (List<LightApp>) -> Unit = {}
    ) {
        // With a null context nothing is loaded and dataCallback is never invoked.
        context ?: return
        withContext(Dispatchers.IO){
            // Each resolved launcher activity becomes one LightApp made from its label, its owning
            // package name and its icon.
            cachedApps = queryLauncherActivities(context)?.map {
                LightApp(it.loadLabel(context.packageManager).toString(),
                    it.activityInfo.applicationInfo.packageName,it.loadIcon(context.packageManager))
            }
            cachePrepared = true
            withContext(Dispatchers.Main){
                // Delivery switches to Main so the callback can touch UI; a null cache is passed
                // on as an empty list.
                dataCallback.invoke(cachedApps?: arrayListOf())
            }
        }
    }
    
    
    
    
    @SuppressLint("QueryPermissionsNeeded")
    private fun queryLauncherActivities(context: Context?): List<ResolveInfo> {
        if (context == null) {
            return emptyList()
        }
        val intent: Intent = Intent()
        intent.setAction(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        var list: List<ResolveInfo> = emptyList()
        // A failing query is logged and leaves the list empty, so callers see no apps instead of
        // an exception.
        try {
            list = context.packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_ALL)
        } catch (th: Throwable) {
            th.printStackTrace()
            Logger.d("AppCacheUtil", "queryIntentActivitiesError=${th.localizedMessage}")
        }
        return list
    }
    @SuppressLint("WrongConstant")
    fun getAppUid(context: Context,packageName: String): Int{
        // Stays 0 when the package name is not found, so an unknown package yields uid 0.
        var appUid = 0
        try{
            appUid = context.packageManager.getApplicationInfo(packageName,1).uid
        }catch (e: PackageManager.NameNotFoundException){
            e.printStackTrace()
        }
        return appUid
    }
    suspend fun getTotalFlow(context: Context, startTime: Long,endTime: Long): Usage {
        val usage = Usage()

        val networkStatsManager = context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        withContext(Dispatchers.IO){
            // If the mobile query throws, the wifi query is skipped. If the wifi query throws, the
            // mobile values already stored stay in the result.
            try {
                val mobile = networkStatsManager.querySummaryForUser(ConnectivityManager.TYPE_MOBILE, null, startTime, endTime)
                // The total is sent plus received, so 300 tx bytes and 700 rx bytes give 1000.
                usage.mobileTotalData = mobile.txBytes + mobile.rxBytes
                usage.mobileTxBytes = mobile.txBytes
                usage.mobileRxBytes = mobile.rxBytes

                val wifi = networkStatsManager.querySummaryForUser(ConnectivityManager.TYPE_WIFI, "", startTime, endTime)
                usage.wifiTotalData = wifi.txBytes + wifi.rxBytes
                usage.wifiTxBytes = wifi.txBytes
                usage.wifiRxBytes = wifi.rxBytes

            }catch (ex: Exception)
            {
                ex.printStackTrace()
            }
        }
        return usage
    }


    suspend fun fetchAppList(context: Context,callback:(List<LightApp>) -> Unit){
        if (cachePrepared){
            callback(cachedApps?: arrayListOf())
        }else{
            loadCachedAppData(context,callback)
        }
    }
    suspend fun getApplicationQuerySummary(context: Context, startTime: Long, endTime: Long,appUid: Int): Usage{
        val usage = Usage()
        val networkStatsManager = context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        withContext(Dispatchers.IO){
            var wifi: NetworkStats? = null
            var mobile: NetworkStats? = null
            try {
                wifi = networkStatsManager.querySummary(ConnectivityManager.TYPE_WIFI, null, startTime, endTime)
                mobile = networkStatsManager.querySummary(ConnectivityManager.TYPE_MOBILE, null, startTime, endTime)
                // Reads every bucket of the summary and adds only those whose uid equals appUid;
                // buckets belonging to other apps are ignored.
                do {
                    var bucketWifi = NetworkStats.Bucket()
                    wifi.getNextBucket(bucketWifi)
                    if (bucketWifi.uid == appUid){
                        usage.wifiRxBytes +=bucketWifi.rxBytes
                        usage.wifiTxBytes +=bucketWifi.txBytes
                    }
                } while (wifi.hasNextBucket())

                do {
                    var bucketMobile = NetworkStats.Bucket()
                    mobile.getNextBucket(bucketMobile)
                    if (bucketMobile.uid == appUid){
                        usage.mobileRxBytes +=bucketMobile.rxBytes
                        usage.mobileTxBytes +=bucketMobile.txBytes
                    }
                } while (mobile.hasNextBucket())

                // The totals are derived only after both loops have summed the per-direction
                // counts.
                usage.wifiTotalData = usage.wifiRxBytes + usage.wifiTxBytes
                usage.mobileTotalData = usage.mobileRxBytes + usage.mobileTxBytes

            }catch (ex:RemoteException)
            {
                // Only RemoteException is caught here; the finally block still closes whichever
                // summaries were opened.
                ex.printStackTrace()
            } finally {
                // Both query results hold a platform session until they are closed.
                wifi?.close()
                mobile?.close()
            }

        }
        return usage
    }

    /* converts bytes to whole megabytes */
    fun toMegabytes(bytes: Long): Long {
        // Divides by 1024 twice and truncates toward zero, so 3,670,016 bytes is 3.5 and returns
        // 3.
        return (bytes / 1024f / 1024f).toLong()
    }

    /**
     * check whether usage stats access is granted
     * */
    fun hasUsageStatsPermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow reports a mode instead of throwing. Only MODE_ALLOWED counts as granted,
        // so every other mode reads as false.
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    fun formatSize(bytes: Long,inGb:Boolean = false): String {
        // For example, 1,572,864 bytes gives 1.5 megabytes, and 2,147,483,648 bytes gives 2048
        // megabytes, which is 2.0 gigabytes.
        val megabytes: Float = bytes/ 1024.0f / 1024.0f
        var df=DecimalFormat("0.0")
        val gigabytes = megabytes/1024.0f
        // Above 1024 MB both branches switch to gigabytes, so the 2048 MB example prints "2.0G",
        // or "2.0" with inGb. When inGb is set, the unit suffix is left off in both scales.
        return if (inGb){
            if (megabytes>1024) df.format(gigabytes) else df.format(megabytes)
        }else{
            if (megabytes>1024) df.format(gigabytes) +"G" else df.format(megabytes)+"MB"
        }
    }


}
