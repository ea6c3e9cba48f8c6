/*
 * Wraps Kotlin's roundToInt, which throws for NaN.
 */
package unnamed

import kotlin.math.roundToInt

object MathUtils {
    /** Rounds to the nearest whole number, e.g. 12.5f gives 13. */
    fun round(value: Float): Int = value.roundToInt()
}
