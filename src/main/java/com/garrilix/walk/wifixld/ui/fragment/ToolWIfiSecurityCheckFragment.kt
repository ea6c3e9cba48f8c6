/*
 * Shows the connected network's name and runs one security-check request for it when the view is
 * created, with the SSID as the only parameter. The request is enqueued on the view lifecycle
 * scope. On success, the level fills the status line and each result item becomes a name/status
 * row; on failure, the status shows the error message.
 */
package com.garrilix.walk.wifixld.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.network.HttpClient
import com.garrilix.walk.R
import com.garrilix.walk.utils.NetworkInfoUtils
import unnamed.ResultCallback

/** Wi-Fi security check: asks the server (WiFi/aqjc) about the connected network and lists the result. */
class ToolWIfiSecurityCheckFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wifi_security_check, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An unknown SSID becomes an empty string, which is still sent; the header then shows the
        // unknown-network label.
        val ssid = NetworkInfoUtils.getWifiSSID() ?: ""
        val status = view.findViewById<TextView>(R.id.security_status)
        val items = view.findViewById<LinearLayout>(R.id.security_items)
        view.findViewById<TextView>(R.id.security_ssid).text = if (ssid.isEmpty()) "未知WiFi网络" else ssid
        // Back finishes the hosting activity, not just this fragment.
        view.findViewById<View>(R.id.security_back).setOnClickListener { activity?.finish() }
        status.text = "正在检测…"
        HttpClient.enqueue(
            viewLifecycleOwner.lifecycleScope,
            HttpClient.gameApi.checkWifiSecurity(HttpClient.header(), mapOf("ssid" to ssid)),
            ResultCallback({ result ->
                status.text = "检测结果：${result.level}"
                result.list.forEach { item ->
                    val row = layoutInflater.inflate(R.layout.item_home_row, items, false)
                    row.findViewById<TextView>(R.id.row_title).text = item.name
                    row.findViewById<TextView>(R.id.row_value).text = item.status
                    items.addView(row)
                }
            }, { status.text = "检测失败：${it.errMsg ?: ""}" })
        )
    }
}
