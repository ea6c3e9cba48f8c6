// Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData: a LiveData of events
// that an observer gets only when set after it started observing (no replay of an older value).
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        var seen = version
        super.observe(fragment.viewLifecycleOwner) {
            if (version > seen) {
                seen = version
                observer.onChanged(it)
            }
        }
    }
}
