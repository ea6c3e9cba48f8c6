/*
 * Computes local midnights with the default Calendar, for today and for the start of a monthly
 * cycle.
 */
package unnamed

import java.util.Calendar

object TimeUtil {
    /** Today's 00:00 in ms. */
    fun getTodayStart(): Long = dayStart(Calendar.getInstance())

    /**
     * 00:00 of the latest date on or before today whose day of month is [day] (the monthly
     * reset day); 0 or an out-of-range day counts as the 1st, and a day past the month's end as
     * its last day.
     */
    fun getMonthStart(day: Int): Long {
        val cal = Calendar.getInstance()
        val d = if (day in 1..31) day else 1
        // Example: reset day 15 on March 10 steps back to February, giving February 15.
        if (cal.get(Calendar.DAY_OF_MONTH) < d) cal.add(Calendar.MONTH, -1)
        // The clamp runs after the month step: day 31 on March 5 moves to February and becomes its
        // 28th or 29th.
        cal.set(Calendar.DAY_OF_MONTH, minOf(d, cal.getActualMaximum(Calendar.DAY_OF_MONTH)))
        return dayStart(cal)
    }

    /**
     * Mutates the given Calendar and keeps its date fields.
     */
    private fun dayStart(cal: Calendar): Long {
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }
}
