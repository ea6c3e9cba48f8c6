/*
 * Room data-access interface for the battery table. It inserts and updates records, reads the
 * oldest and newest time stamps, and lists the records whose time falls in a range, filling in any
 * open bound from those stamps.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface BatteryDao {
    /**
     * Returns the generated row ids, in argument order.
     */
    @Insert
    fun insert(vararg lst: BatteryRecord): List<Long>

    @Update
    fun update(vararg lst: BatteryRecord)

    @Query("select time from battery order by time desc limit 1")
    fun getLatestTime(): Long

    @Query("select time from battery order by time asc limit 1")
    fun getEarliestTime(): Long

    /**
     * Both bounds are inclusive: startTime 100 and endTime 200 return the rows stamped 100 and 200
     * as well.
     */
    @Query("select * from battery where time>=:startTime and time <=:endTime")
    fun queryBatteryRange(startTime: Long, endTime: Long): List<BatteryRecord>

    // 起止时间为0时分别取库中最早、最晚的时间
    fun getBatteryList(
        startTime: Long = 0,
        endTime: Long = 0
    ): List<BatteryRecord> {
        val fromStart: Long = if (startTime == 0L) {
            getEarliestTime()
        } else {
            startTime
        }
        val fromEnd: Long = if (endTime == 0L) {
            getLatestTime()
        } else {
            endTime
        }
        return queryBatteryRange(
            fromStart,
            fromEnd
        )
    }
}
