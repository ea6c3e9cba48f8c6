/*
 * Holds one LiveData connection flag, which starts as false until something sets it.
 */
package com.garrilix.jxll.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class NetworkCheckViewModel : BaseViewModel() {
    val connected = MutableLiveData<Boolean>(false)
}
