/*
 * Plain Int codes, not an enum, so callers compare raw ints.
 */
package com.garrilix.common.net.netevent

/** Network types reported by NetworkUtils.getNetType and NetEventListener. */
object NetType {
    const val NONE = -1
    const val MOBILE = 0
    const val WIFI = 1
}
