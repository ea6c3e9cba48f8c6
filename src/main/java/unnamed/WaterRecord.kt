package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "water")
class WaterRecord {
    /**
     * With id left at 0, Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    var time: Long = 0

    var type: String = ""

    var value: String = ""
}
