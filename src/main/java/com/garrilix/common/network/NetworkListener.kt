/*
 * One-method callback for a regained connection; implementers supply the reaction.
 */
package com.garrilix.common.network

interface NetworkListener {
    fun onNetworkReconnected()
}
