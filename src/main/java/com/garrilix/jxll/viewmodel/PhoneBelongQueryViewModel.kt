/*
 * Holds the phone-number lookup screen's state as LiveData and fills it from two HTTP requests:
 * the lookup sends queryInput and stores its answer in queryResult, and the history request stores
 * its answer in historyRecords. On failure neither value changes.
 */
package com.garrilix.jxll.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.jxll.PhoneBelongQueryHistoryBean
import com.garrilix.common.bean.jxll.QueryPhoneResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.HttpClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback

class PhoneBelongQueryViewModel : BaseViewModel() {
    val queryInput = MutableLiveData("")
    val historyRecords = MutableLiveData<PhoneBelongQueryHistoryBean>()
    val queryResult = MutableLiveData<QueryPhoneResultBean>()

    fun requestQueryPhoneResult() {
        HttpClient.create(this).queryPhone(
            queryInput.value,
            ResultCallback({ queryResult.value = it }, {
                // TextUtils.isEmpty treats null and an empty string alike, so a toast appears only
                // when the error carries a message; otherwise the failure is silent.
                if (!TextUtils.isEmpty(it.errMsg)) {
                    ToastHelper.show(it.errMsg)
                }
            })
        )
    }

    fun requestPhoneHistoryRecords() {
        HttpClient.create(this).requestPhoneHistory(
            ResultCallback({ historyRecords.value = it }, {
                if (!TextUtils.isEmpty(it.errMsg)) {
                    ToastHelper.show(it.errMsg)
                }
            })
        )
    }

}
