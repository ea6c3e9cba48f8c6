/*
 * Checks IPv4 text part by part after a literal split on dots.
 */
package com.garrilix.common.utils

object IpValidator {
    /** True for a dotted IPv4 address such as "202.96.134.133". */
    fun isValidIp(ip: String?): Boolean {
        val parts = ip?.split(".") ?: return false
        // The three-digit cap keeps toInt from overflowing; a trailing dot adds an empty part,
        // which fails.
        return parts.size == 4 && parts.all { p ->
            p.isNotEmpty() && p.length <= 3 && p.all { it.isDigit() } && p.toInt() <= 255
        }
    }
}
