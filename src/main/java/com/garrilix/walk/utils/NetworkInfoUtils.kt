/*
 * Reads the current Wi-Fi state from system services. isWifiAvailable checks whether the active
 * network uses Wi-Fi transport, and getWifiSSID reads the connection's name from WifiManager
 * through the App instance.
 */
package com.garrilix.walk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.garrilix.common.app.App

/** The Wi-Fi connection: whether there is one, and its name. */
object NetworkInfoUtils {

    fun isWifiAvailable(context: Context?): Boolean {
        // A null context falls back to the application; a missing service, no active network or no
        // capabilities all give false.
        val cm = (context ?: App.instance).getSystemService(ConnectivityManager::class.java) ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /** The connected network's SSID without its quotes; null when it is unknown. */
    fun getWifiSSID(): String? {
        val wifi = App.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return null
        // WifiManager reports named networks in double quotes, so "Home" becomes Home; a name
        // without both quotes is kept as is.
        val ssid = wifi.connectionInfo?.ssid?.removeSurrounding("\"") ?: return null
        // UNKNOWN_SSID is what the platform reports when the name is unavailable, so it maps to
        // null like an empty name.
        return if (ssid.isEmpty() || ssid == WifiManager.UNKNOWN_SSID) null else ssid
    }
}
