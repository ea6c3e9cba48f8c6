/*
 * Holds the mobile-data usage figures for a flow-monitor screen as LiveData that the UI observes.
 * Each load method launches a coroutine on viewModelScope, asks AppCacheUtil for the total over a
 * time window, converts the mobile total to megabytes and posts the result. The server-side list
 * comes separately through HttpClient. The methods share no state beyond their own LiveData and
 * can be called in any order.
 */
package com.garrilix.jxll.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.jxll.FlowMonitorListBean
import com.garrilix.common.network.HttpClient
import com.garrilix.common.utils.AppCacheUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.FeatureFlags
import unnamed.ResultCallback
import unnamed.TimeUtil

class FlowMonitorViewModel : BaseViewModel() {

    val lastUsedFlowText = MutableLiveData<String>("--")

    val todayFlowText = MutableLiveData<String>("--")

    val monthFlowText = MutableLiveData<String>("--")

    /**
     * Holds this month's mobile usage in megabytes, written only by loadThisMonthFlows.
     */
    val monthFlowTotal =  MutableLiveData<Long>(0L)

    val totalFlowText = MutableLiveData<String>("--")

    val flowMonitorList = MutableLiveData<FlowMonitorListBean>()

    val recentSevenDayFlows = MutableLiveData<MutableList<Float>>()

    fun requestFlowMonitorList() {
        // The failure callback does nothing, so on error flowMonitorList keeps its previous value,
        // or stays unset.
        HttpClient.create(this)
            .requestFlowMonitorList(ResultCallback<FlowMonitorListBean>(
                { bean ->
                    flowMonitorList.value = bean
                },
                { }
            ))
    }

    /**
     * 加载今天的流量情况
     */
    fun loadTodayFlows(activity:Activity) {
        viewModelScope.launch {

            val todayFlows = async {
                AppCacheUtil.getTotalFlow(
                    activity,
                    TimeUtil.getTodayStart(),
                    System.currentTimeMillis()
                )
            }.await()

            todayFlowText.value = AppCacheUtil.toMegabytes(todayFlows.mobileTotalData).toString()
        }

    }

    fun loadThisMonthFlows(activity:Activity) {
        viewModelScope.launch {

            val thisMonthFlows = async {
                val startDayText = FeatureFlags.getString("MONTH_FLOW_START","0")
                // A missing or empty setting gives 0, which is passed to TimeUtil.getMonthStart as
                // the start day of the billing month.
                val startDay = if (startDayText.isNullOrEmpty()) 0 else startDayText.toInt()

                AppCacheUtil.getTotalFlow(
                    activity,
                    TimeUtil.getMonthStart(startDay),
                    System.currentTimeMillis()
                )
            }.await()
            monthFlowTotal.value = AppCacheUtil.toMegabytes(thisMonthFlows.mobileTotalData)

        }

    }

    /**
     * 加载近七天流量数据
     */
    fun loadRecentSevenDayFlows(activity:Activity){
        viewModelScope.launch {
            val recentSevenDayFlows = ArrayList<Float>()
            // Index 0 runs from the start of today to now. Each later index i covers one whole
            // earlier day: i = 1 spans todayStart − 86,400,000 ms up to todayStart, which is
            // yesterday. The list therefore runs from newest to oldest.
            for (i in 0 until 7){
                val flow = async {
                    if (i==0)
                    AppCacheUtil.getTotalFlow(
                        activity,
                        TimeUtil.getTodayStart(),
                        System.currentTimeMillis()
                    )
                    else
                        AppCacheUtil.getTotalFlow(
                            activity,
                            TimeUtil.getTodayStart() - i*1000*60*60*24,
                            TimeUtil.getTodayStart() - (i-1)*1000*60*60*24
                        )
                }.await()
                recentSevenDayFlows.add( AppCacheUtil.toMegabytes(flow.mobileTotalData).toFloat())
            }
            // The qualified name picks the LiveData rather than the local list. All seven values
            // are posted at once, after the loop has finished.
            this@FlowMonitorViewModel.recentSevenDayFlows.value = recentSevenDayFlows
        }
    }
}
