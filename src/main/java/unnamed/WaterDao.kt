/*
 * Room DAO whose only operation updates existing rows, matched by their primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update

@Dao
interface WaterDao {
    @Update
    fun update(vararg list: WaterRecord)
}
