/*
 * Reads the screen size from display metrics and turns the NetworkUtils connection type into a
 * short label.
 */
package com.garrilix.common.utils

import android.app.Activity
import android.content.Context
import com.garrilix.common.app.App

object DisplayUtils {
    /**
     * A null context falls back to the App instance's resources.
     */
    private fun metrics(context: Context?) = (context ?: App.instance).resources.displayMetrics

    fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels

    fun getScreenHeight(context: Context?): Int = metrics(context).heightPixels

    /** "WIFI", "5G", "4G", "3G", "2G", or "未知" without a known connection. */
    fun getNetworkTypeName(activity: Activity?): String = when (NetworkUtils.getNetworkType()) {
        // Ethernet, NETWORK_UNKNOWN and NETWORK_NO all reach the last branch, so a wired link also
        // reads as 未知.
        NetworkUtils.NetworkType.NETWORK_WIFI -> "WIFI"
        NetworkUtils.NetworkType.NETWORK_5G -> "5G"
        NetworkUtils.NetworkType.NETWORK_4G -> "4G"
        NetworkUtils.NetworkType.NETWORK_3G -> "3G"
        NetworkUtils.NetworkType.NETWORK_2G -> "2G"
        else -> "未知"
    }
}
