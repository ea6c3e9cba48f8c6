/*
 * isPhoneAuthEnabled is a constant true, with no device or network check.
 */
package com.garrilix.common.utils

object PhoneAuthUtils {
    /** One-click phone auth (the YiDunAuthHelper stand-in) is always available. */
    fun isPhoneAuthEnabled(): Boolean = true
}
