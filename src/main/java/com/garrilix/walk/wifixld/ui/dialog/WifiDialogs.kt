/*
 * Chains the Wi-Fi connect dialogs. UnlockWifiDialog offers either a direct connect or password
 * entry. InputWifiPasswordDialog saves a configuration through WifiConnector, and
 * ConnectingWifiDialog waits 1.5 s before asking WifiManager to enable the network.
 * ConnectWifiFailDialog then offers a retry. Callers wire the callbacks together, so each dialog
 * only reports the choice made. Every entry point returns without showing anything when the
 * activity is null.
 */
package com.garrilix.walk.wifixld.ui.dialog

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.helper.ToastHelper

/** Asks how to connect: at once (onUnlock) or with a password (onPassword). */
object UnlockWifiDialog {
    fun show(activity: FragmentActivity?, onUnlock: () -> Unit, onPassword: () -> Unit) {
        activity ?: return
        // The neutral button carries the password choice, so all three choices fit in one dialog.
        AlertDialog.Builder(activity)
            .setTitle("连接WiFi")
            .setMessage("选择连接方式")
            .setPositiveButton("一键连接") { _, _ -> onUnlock() }
            .setNeutralButton("输入密码") { _, _ -> onPassword() }
            .setNegativeButton("取消", null)
            .show()
    }
}

/** Takes the network's password and saves it as the network's configuration, then runs onConfirm. */
object InputWifiPasswordDialog {
    fun show(activity: FragmentActivity?, wifiName: String, onConfirm: () -> Unit) {
        activity ?: return
        val input = EditText(activity).apply {
            hint = "请输入WiFi密码"
            // Combining the text class with the password variation masks the typed characters.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        AlertDialog.Builder(activity)
            .setTitle(wifiName)
            .setView(input)
            .setPositiveButton("连接") { _, _ ->
                WifiConnector.save(activity, wifiName, input.text.toString())
                onConfirm()
            }
            .setNegativeButton("取消", null)
            .show()
    }
}

/** Shows the connection in progress, asks WifiManager to connect, and runs onFail if it refuses. */
object ConnectingWifiDialog {
    /**
     * Delay before the connect attempt, which keeps the progress dialog visible for 1.5 s.
     */
    private const val CONNECT_DELAY_MS = 1500L

    fun show(activity: FragmentActivity?, wifiName: String, onFail: () -> Unit) {
        activity ?: return
        val dialog = AlertDialog.Builder(activity)
            .setTitle("正在连接")
            .setMessage("正在连接 $wifiName…")
            .setCancelable(false)
            .show()
        // Runs on the main thread after the delay; a finishing activity skips both the dismissal
        // and the connect, so onFail does not run then.
        Handler(Looper.getMainLooper()).postDelayed({
            if (activity.isFinishing) return@postDelayed
            dialog.dismiss()
            // Success here is enableNetwork's return value, not a confirmed connection.
            if (WifiConnector.connect(activity, wifiName)) ToastHelper.show("已连接 $wifiName") else onFail()
        }, CONNECT_DELAY_MS)
    }
}

/** Tells that the connection failed; retry runs onRetry. */
object ConnectWifiFailDialog {
    fun show(activity: FragmentActivity?, onRetry: () -> Unit) {
        activity ?: return
        AlertDialog.Builder(activity)
            .setTitle("连接失败")
            .setMessage("WiFi连接失败，请重试")
            .setPositiveButton("重试") { _, _ -> onRetry() }
            .setNegativeButton("取消", null)
            .show()
    }
}

/**
 * Suppresses warnings for the deprecated WifiConfiguration, configuredNetworks, addNetwork and
 * enableNetwork APIs used below.
 */
@Suppress("DEPRECATION")
private object WifiConnector {
    /**
     * Fetched from the application context on each call, so no activity is held.
     */
    private fun manager(context: Context) = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * WifiConfiguration holds SSIDs and passphrases in double quotes, e.g. Home becomes "Home".
     */
    private fun quoted(text: String) = "\"$text\""

    fun save(context: Context, ssid: String, password: String) {
        val wifi = manager(context)
        // Removes every saved entry with the same SSID first, so repeated saves leave a single
        // configuration; a null configuredNetworks is treated as empty.
        wifi.configuredNetworks.orEmpty().filter { it.SSID == quoted(ssid) }.forEach { wifi.removeNetwork(it.networkId) }
        wifi.addNetwork(WifiConfiguration().apply {
            SSID = quoted(ssid)
            preSharedKey = quoted(password)
        })
    }

    /** Connects to the saved configuration, or to the network as an open one when none is saved. */
    fun connect(context: Context, ssid: String): Boolean {
        val wifi = manager(context)
        // Takes the first saved match by quoted SSID; when none exists, an open configuration with
        // KeyMgmt.NONE is added instead.
        val id = wifi.configuredNetworks.orEmpty().firstOrNull { it.SSID == quoted(ssid) }?.networkId
            ?: wifi.addNetwork(WifiConfiguration().apply {
                SSID = quoted(ssid)
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            })
        // addNetwork returns −1 on failure, which short-circuits to false; passing true to
        // enableNetwork disables other networks for this attempt.
        return id != -1 && wifi.enableNetwork(id, true)
    }
}
