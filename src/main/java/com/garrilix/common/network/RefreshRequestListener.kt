/*
 * One-method callback run when a refresh is requested.
 */
package com.garrilix.common.network

interface RefreshRequestListener {
    fun onRefreshRequested()
}
