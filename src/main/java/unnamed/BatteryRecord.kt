/*
 * A Room row for one battery reading: the time it was taken and the level.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "battery")
class BatteryRecord {
    /**
     * With id left at 0, Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    var time: Long = 0

    var level: Int = 0
}
