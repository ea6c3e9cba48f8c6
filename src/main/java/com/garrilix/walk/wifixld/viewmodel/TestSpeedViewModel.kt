/*
 * Holds the speed-test page's completion signal: loadAd sets testFinished to true at once whatever
 * its arguments, and isAdReady is always false.
 */
package com.garrilix.walk.wifixld.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The speed test page's state. The result ad is a stand-in that is never ready. */
class TestSpeedViewModel : BaseViewModel() {
    private val finished = MutableLiveData<Boolean>()
    /**
     * Exposed read-only, so only this view model can change the finished state.
     */
    val testFinished: LiveData<Boolean> = finished

    val isAdReady = false

    /** Shows the result ad (the stand-in shows none), then lets the page show the result. */
    fun loadAd(activity: FragmentActivity, adId: Int, mode: Int) {
        // Setting value directly means loadAd must be called on the main thread.
        finished.value = true
    }

    /** The result page shows only the measured values; nothing more is loaded. */
    fun loadResultData() {
    }
}
