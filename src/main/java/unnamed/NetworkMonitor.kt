/*
 * Registers a default-network callback at construction and reports the default network becoming
 * available or lost. Each report goes to the listener on the main thread, with the type read from
 * NetworkUtils. The reports continue until stop unregisters the callback.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import com.garrilix.common.utils.NetworkUtils

/** Reports connection changes to the listener on the main thread until stop(). */
class NetworkMonitor(context: Context, private val listener: NetEventListener) {
    private val manager = context.applicationContext.getSystemService(ConnectivityManager::class.java)
    private val handler = Handler(Looper.getMainLooper())
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = changed()
        override fun onLost(network: Network) = changed()
    }

    init {
        // runCatching swallows registration errors, so a failed registration leaves the listener
        // silent.
        runCatching { manager?.registerDefaultNetworkCallback(callback) }
    }

    private fun changed() {
        // Connectivity callbacks arrive off the main thread, so the report is posted to the main
        // looper.
        handler.post { listener.onNetChanged(NetworkUtils.getNetType()) }
    }

    fun stop() {
        runCatching { manager?.unregisterNetworkCallback(callback) }
    }
}
