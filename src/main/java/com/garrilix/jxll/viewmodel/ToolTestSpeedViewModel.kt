/*
 * Keeps a testing flag that starts as false, and passes a JSON string to addTestHistory; that
 * request never changes the flag.
 */
package com.garrilix.jxll.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.HttpClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SuccessCallback

class ToolTestSpeedViewModel : BaseViewModel() {
    val testing = MutableLiveData(false)

    fun requestTestHistoryAdd(jsonParams: String) {
        HttpClient.create(this).addTestHistory(jsonParams, SuccessCallback {
            // the response is ignored
        })
    }
}
