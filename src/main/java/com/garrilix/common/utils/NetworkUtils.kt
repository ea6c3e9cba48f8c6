/*
 * Classifies the active connection from ConnectivityManager capabilities and, for cellular, from
 * TelephonyManager's data network type; it also reads the operator name and the cell signal.
 * getNetType gives a coarse wifi, mobile or none code, while getNetworkType gives the finer enum
 * that DisplayUtils turns into labels. SecurityException and missing system services end in
 * fallback values (NONE, UNKNOWN, 未知, -1) rather than reaching the caller.
 */
package com.garrilix.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import com.garrilix.common.app.App
import com.garrilix.common.net.netevent.NetType

/** The current connection: its kind, generation, operator and signal. */
object NetworkUtils {

    enum class NetworkType {
        NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO
    }

    private fun capabilities(): NetworkCapabilities? {
        // A missing ConnectivityManager and no active network both give null, which callers read
        // as no connection.
        val cm = App.instance.getSystemService(ConnectivityManager::class.java) ?: return null
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    /**
     * Unlike capabilities, this takes an optional context and falls back to the App instance; a
     * service that isn't a TelephonyManager becomes null.
     */
    private fun telephony(context: Context?) =
        (context ?: App.instance).getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    /** NetType.WIFI, NetType.MOBILE or NetType.NONE. */
    fun getNetType(): Int {
        val caps = capabilities() ?: return NetType.NONE
        return when {
            // Wi-Fi is checked first, so a network reporting both transports counts as WIFI.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetType.MOBILE
            else -> NetType.NONE
        }
    }

    fun isWifiConnected(): Boolean = getNetType() == NetType.WIFI

    fun getNetworkType(): NetworkType {
        val caps = capabilities() ?: return NetworkType.NETWORK_NO
        // The order sets priority: ethernet, then Wi-Fi, then cellular; any other transport gives
        // NETWORK_UNKNOWN.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return NetworkType.NETWORK_ETHERNET
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return NetworkType.NETWORK_WIFI
        if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return NetworkType.NETWORK_UNKNOWN
        // Reading dataNetworkType can throw SecurityException without phone-state permission; that
        // case and a missing service both become NETWORK_TYPE_UNKNOWN and so NETWORK_UNKNOWN.
        val type = try {
            telephony(null)?.dataNetworkType ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
        } catch (e: SecurityException) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN
        }
        return when (type) {
            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.NETWORK_5G
            // IWLAN is grouped with LTE as 4G.
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.NETWORK_4G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkType.NETWORK_3G
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> NetworkType.NETWORK_2G
            else -> NetworkType.NETWORK_UNKNOWN
        }
    }

    /** The mobile operator's name, or "未知" when there is none. */
    fun getOperatorName(context: Context?): String =
        telephony(context)?.networkOperatorName?.takeIf { it.isNotEmpty() } ?: "未知"

    /** The cell signal in dBm, or -1 when unknown. */
    fun getSignalStrength(context: Context?): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return -1
        return try {
            // Only the first CellSignalStrength is used; an empty list, a missing service or a
            // SecurityException all give -1.
            telephony(context)?.signalStrength?.cellSignalStrengths?.firstOrNull()?.dbm ?: -1
        } catch (e: SecurityException) {
            -1
        }
    }
}
