/*
 * navigate opens nothing; it only writes the requested path to the debug log.
 */
package com.garrilix.common.utils

import unnamed.Logger

/** Route stand-in: the routed pages (withdraw records, ATM withdraw) are not part of this app. */
object RouterUtils {
    fun navigate(path: String) {
        Logger.d("RouterUtils", "no page for route $path")
    }
}
