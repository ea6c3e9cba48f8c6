/*
 * Sends the network-tool queries and the speed-test upload through HttpClient.enqueue. Each
 * request gets a fresh header and a small parameter map, and the answer goes to the caller's
 * callback.
 */
package com.garrilix.jxll.api

import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.jxll.FlowMonitorListBean
import com.garrilix.common.bean.jxll.IPQueryHistoryBean
import com.garrilix.common.bean.jxll.PhoneBelongQueryHistoryBean
import com.garrilix.common.bean.jxll.QueryIPResultBean
import com.garrilix.common.bean.jxll.QueryPhoneResultBean
import com.garrilix.common.network.HttpClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback
import unnamed.SuccessCallback

/**
 * The network tools' server calls (GameApi JxllTool paths), run in the view model's scope so a
 * cleared view model gets no answer.
 */
class JxllRequest(private val vm: BaseViewModel) {

    /**
     * This is a getter, so HttpClient.gameApi is read again on every call rather than once.
     */
    private val api get() = HttpClient.gameApi

    /**
     * The list and history requests send an empty parameter map.
     */
    fun requestFlowMonitorList(cb: ResultCallback<FlowMonitorListBean>) =
        HttpClient.enqueue(vm.viewModelScope, api.getTrafficMonitorList(HttpClient.header(), emptyMap()), cb)

    /**
     * A null ip is sent as an empty string rather than left out; queryPhone does the same with
     * phone.
     */
    fun queryIp(ip: String?, cb: ResultCallback<QueryIPResultBean>) =
        HttpClient.enqueue(vm.viewModelScope, api.searchIp(HttpClient.header(), mapOf("ip" to (ip ?: ""))), cb)

    fun requestIpHistory(cb: ResultCallback<IPQueryHistoryBean>) =
        HttpClient.enqueue(vm.viewModelScope, api.getIpSearchLog(HttpClient.header(), emptyMap()), cb)

    fun queryPhone(phone: String?, cb: ResultCallback<QueryPhoneResultBean>) =
        HttpClient.enqueue(vm.viewModelScope, api.searchPhone(HttpClient.header(), mapOf("phone" to (phone ?: ""))), cb)

    fun requestPhoneHistory(cb: ResultCallback<PhoneBelongQueryHistoryBean>) =
        HttpClient.enqueue(vm.viewModelScope, api.getPhoneSearchLog(HttpClient.header(), emptyMap()), cb)

    /**
     * json goes out as the single "data" field; with an empty second handler, only cb.onSuccess
     * can reach the caller.
     */
    fun addTestHistory(json: String, cb: SuccessCallback<BaseRequestModel>) =
        HttpClient.enqueue(vm.viewModelScope, api.addSpeedTestLog(HttpClient.header(), mapOf("data" to json)), ResultCallback(cb.onSuccess, {}))
}
