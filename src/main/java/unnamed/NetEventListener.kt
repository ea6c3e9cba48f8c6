/*
 * Single callback carrying the network type code whenever the monitored connection changes.
 */
package unnamed

/** Told the new network type (NetType) whenever the connection changes. */
interface NetEventListener {
    fun onNetChanged(netType: Int)
}
