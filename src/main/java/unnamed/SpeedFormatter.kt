/*
 * Turns a byte rate into a two-decimal number and a unit, dividing by 1024 per step.
 */
package unnamed

import java.util.Locale

object SpeedFormatter {
    /** Formats bytes per second as [value, unit], e.g. 1536 gives ["1.50", "KB/S"]. */
    fun formatSpeed(bytesPerSecond: Long): Array<String> {
        val units = arrayOf("B/S", "KB/S", "MB/S", "GB/S")
        var value = bytesPerSecond.toDouble()
        var unit = 0
        // Capped at GB/S, so 5 TiB/s gives 5120.00 GB/S; negative rates stay in B/S.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return arrayOf(String.format(Locale.US, "%.2f", value), units[unit])
    }
}
