/*
 * Uses one precompiled pattern: 1, a digit 3–9, then nine more digits; "12800138000" fails at its
 * second digit.
 */
package com.garrilix.common.utils

object PhoneUtils {
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /** True for an 11-digit mainland mobile number such as "13800138000". */
    fun isMobile(phone: String?): Boolean = phone != null && MOBILE.matches(phone)
}
