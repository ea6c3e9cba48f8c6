/*
 * Converts dp and sp to pixels using the system display metrics.
 */
package unnamed

import android.content.res.Resources

/** dp/sp conversions with the system display metrics. */
object DensityUtil {
    private val metrics get() = Resources.getSystem().displayMetrics

    fun dp(dp: Int): Int = dpf(dp.toFloat())

    /**
     * Adds 0.5 before truncating so the result rounds: 10 dp at density 2.75 gives 27.5 + 0.5 = 28
     * px.
     */
    fun dpf(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    fun spf(sp: Int): Float = sp * metrics.scaledDensity
}
