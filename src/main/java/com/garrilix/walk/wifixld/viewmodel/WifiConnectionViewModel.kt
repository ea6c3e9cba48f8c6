/*
 * Builds the Wi-Fi page's two data sets synchronously in loadData: nearby networks from the
 * system's latest scan results, and a check list that Gson parses from a raw JSON resource. Both
 * go out through LiveData that the page observes, so loadData must run on the main thread.
 */
package com.garrilix.walk.wifixld.viewmodel

import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrilix.common.app.App
import com.garrilix.common.bean.CheckListBean
import com.garrilix.common.bean.WifiListBean
import com.garrilix.walk.R
import com.garrilix.walk.utils.NetworkInfoUtils
import com.google.gson.Gson

/** The Wi-Fi page's data: the networks from the last scan and the check list shipped with the app. */
class WifiConnectionViewModel : ViewModel() {
    private val wifiList = MutableLiveData<WifiListBean?>()
    private val checkList = MutableLiveData<CheckListBean?>()

    fun wifiListData(): LiveData<WifiListBean?> = wifiList

    fun checkListData(): LiveData<CheckListBean?> = checkList

    /** The connected network is left out: the page puts it first itself. Strongest first, one row per name. */
    fun loadData() {
        val context = App.instance
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connected = NetworkInfoUtils.getWifiSSID()
        // A null or empty scan result gives an empty list rather than an error.
        val networks = wifiManager.scanResults.orEmpty()
            .filter { it.SSID.isNotEmpty() && it.SSID != connected }
            .sortedByDescending { it.level }
            .distinctBy { it.SSID }
            .map { WifiListBean.ItemBean(name = it.SSID, level = WifiManager.calculateSignalLevel(it.level, 5)) }
        wifiList.value = WifiListBean(networks)
        // use closes the reader; a malformed file makes Gson throw here.
        val json = context.resources.openRawResource(R.raw.walk_check_list).bufferedReader().use { it.readText() }
        checkList.value = Gson().fromJson(json, CheckListBean::class.java)
    }
}
