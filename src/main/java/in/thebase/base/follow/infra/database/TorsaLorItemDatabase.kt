/*
 * Room database held only in memory, exposing item and remote-key DAOs; getDatabase lazily builds
 * one shared instance and returns it to every later caller.
 */
package `in`.thebase.base.follow.infra.database

import android.content.Context

import app.data.dao.ItemDao
import app.data.dao.RemoteKeyDao

import androidx.room.Room
import androidx.room.RoomDatabase

abstract class TorsaLorItemDatabase : RoomDatabase() {
    abstract fun getItemDao(): ItemDao
    abstract fun getFolderDao(): RemoteKeyDao

    companion object {
        /**
         * Volatile so an instance published inside the lock is visible to threads that read it
         * without locking.
         */
        @Volatile
        private var INSTANCE: TorsaLorItemDatabase? = null

        private fun buildDatabase(context: Context): TorsaLorItemDatabase {
            val application = context.applicationContext
            // The application context keeps the singleton from holding an Activity; the stored
            // data lasts only while the process lives.
            return Room.inMemoryDatabaseBuilder(application, TorsaLorItemDatabase::class.java).build()
        }

        // Double-checked locking so only one instance is ever built
        fun getDatabase(context: Context): TorsaLorItemDatabase {
            var tempInstance = INSTANCE
            if (tempInstance == null) {
                tempInstance = synchronized(this) {
                    INSTANCE ?: buildDatabase(context).also {
                        INSTANCE = it
                    }
                }
            }
            return tempInstance
        }

    }

}
