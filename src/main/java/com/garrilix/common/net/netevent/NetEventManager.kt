/*
 * One shared instance keeps registered pages in registration order and runs a NetworkMonitor only
 * while any are registered. The first register starts it, and the last unregister stops it.
 */
package com.garrilix.common.net.netevent

import com.garrilix.common.app.App
import unnamed.NetEventListener
import unnamed.NetworkMonitor

/** Pages register here; those that are NetEventListeners hear of connection changes. */
class NetEventManager private constructor() : NetEventListener {
    private val subscribers = LinkedHashSet<Any>()
    private var monitor: NetworkMonitor? = null

    fun register(subscriber: Any) {
        subscribers.add(subscriber)
        // A repeated register adds nothing, since subscribers is a set.
        if (monitor == null) monitor = NetworkMonitor(App.instance, this)
    }

    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
        if (subscribers.isEmpty()) {
            monitor?.stop()
            monitor = null
        }
    }

    override fun onNetChanged(netType: Int) {
        // Iterates a copy, so a listener that unregisters during the callback cannot break the
        // loop.
        subscribers.toList().filterIsInstance<NetEventListener>().forEach { it.onNetChanged(netType) }
    }

    companion object {
        private val INSTANCE = NetEventManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
