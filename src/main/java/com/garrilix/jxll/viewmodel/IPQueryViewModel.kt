/*
 * Holds the IP lookup screen's state as LiveData and fills it from two HTTP requests: the lookup
 * sends queryInput and stores its answer in queryResult, and the history request stores its answer
 * in historyRecords. A failure leaves both values as they were and only raises a toast.
 */
package com.garrilix.jxll.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.jxll.IPQueryHistoryBean
import com.garrilix.common.bean.jxll.QueryIPResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.HttpClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback

class IPQueryViewModel : BaseViewModel() {
    /**
     * Starts as an empty string; whatever it holds when requestQueryIPResult runs is passed
     * unchanged to queryIp.
     */
    val queryInput = MutableLiveData("")
    val historyRecords = MutableLiveData<IPQueryHistoryBean>()
    val queryResult = MutableLiveData<QueryIPResultBean>()

    fun requestQueryIPResult() {
        HttpClient.create(this).queryIp(
            queryInput.value,
            ResultCallback({ queryResult.value = it }, {
                // A null or empty message is skipped, so such failures show nothing.
                if (!TextUtils.isEmpty(it.errMsg)) {
                    ToastHelper.show(it.errMsg)
                }
            })
        )
    }

    fun requestIpHistoryRecords() {
        HttpClient.create(this).requestIpHistory(
            ResultCallback({ historyRecords.value = it }, {
                if (!TextUtils.isEmpty(it.errMsg)) {
                    ToastHelper.show(it.errMsg)
                }
            })
        )
    }

}
