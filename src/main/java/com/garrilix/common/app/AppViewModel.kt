/*
 * appViewModel() returns the one instance App creates lazily, so every page shares the same
 * refresh event holder.
 */
package com.garrilix.common.app

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/** App-scoped state shared by pages: a reload signal for the challenge home. */
class AppViewModel : BaseViewModel() {
    private val refresh = EventLiveData<Boolean>()

    fun refreshLiveData(): EventLiveData<Boolean> = refresh
}

fun appViewModel(): AppViewModel = App.instance.appViewModel
