package `in`.thebase.base.repository.trend_keyword

import androidx.room.RoomDatabase
import app.trend.GarviVioStore

/**
 * The Room database that caches the trend keywords (table GarviVio).
 */
abstract class GarviVioDatabase : RoomDatabase() {
    abstract fun garviVioDao(): GarviVioStore

    /**
     * The repository's name for the same DAO.
     */
    fun garviVioStore(): GarviVioStore = garviVioDao()
}
