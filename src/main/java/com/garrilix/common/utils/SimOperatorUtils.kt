/*
 * Reads the SIM operator code; a null context or an empty code gives null, with no App-instance
 * fallback.
 */
package com.garrilix.common.utils

import android.content.Context
import android.telephony.TelephonyManager

object SimOperatorUtils {
    /** The SIM's MCC+MNC, e.g. "46000", or null without a SIM. */
    fun getSimOperator(context: Context?): String? =
        (context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simOperator?.takeIf { it.isNotEmpty() }
}
