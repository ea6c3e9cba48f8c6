/*
 * Room database with the battery and water record tables at schema version 1; no schema file is
 * exported, and Room generates the DAO implementations.
 */
package unnamed

import androidx.room.Database
import androidx.room.RoomDatabase

/** The app's database (held by App). */
@Database(entities = [BatteryRecord::class, WaterRecord::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun batteryDao(): BatteryDao

    abstract fun waterDao(): WaterDao
}
