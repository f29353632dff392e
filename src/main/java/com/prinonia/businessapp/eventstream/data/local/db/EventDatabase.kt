/*
 * Provides one Room database per process for stored events, encrypted through SQLCipher. On first
 * use, getDatabase reads the key from preferences, or creates and saves a new one. It then builds
 * the database under a lock and caches it in INSTANCE, so later calls return the cached object
 * without locking.
 */
package com.prinonia.businessapp.eventstream.data.local.db

import android.content.Context
import app.events.EventDao
import app.eventstream.DatabaseKeyManager
import app.eventstream.JsonMapParser
import app.events2.EventEntity
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import eventstream.EventTrackerPreferenceSource

@Database(entities = [EventEntity::class], version = 1, exportSchema = false)
@TypeConverters(JsonMapParser::class)
abstract class EventDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read it on
         * the unlocked fast path.
         */
        @Volatile
        private var INSTANCE: EventDatabase? = null

        /**
         * This is set each time a database is built and passed to the SQLCipher open helper as its
         * passphrase.
         */
        private lateinit var dbByteKey: ByteArray

        fun getDatabase(context: Context): EventDatabase {
            return INSTANCE ?: synchronized(this) {
                // The native SQLCipher library must be loaded before the open helper below touches
                // the encrypted file.
                System.loadLibrary("sqlcipher")
                val preferenceSource = EventTrackerPreferenceSource(context = context)


                // Load the database encryption key from the preference source.
                // If it is blank, generate a new key and save it.
                val dbPassword = preferenceSource.loadKey()
                // A blank stored key means none exists yet. A new key is made with 16 passed to
                // generateKey and saved, so later launches can reopen the same file.
                dbByteKey = if (dbPassword.isBlank()) {
                    val newDbPassword = DatabaseKeyManager.generateKey(16)
                    preferenceSource.saveKey(newDbPassword)
                    newDbPassword.toByteArray()
                } else {
                    dbPassword.toByteArray()
                }


                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    EventDatabase::class.java,
                    "event_tracker.db"
                )
                    .fallbackToDestructiveMigration()
                    .openHelperFactory(SupportOpenHelperFactory(dbByteKey)) // Use the DB key
                    .build()

                INSTANCE = instance
                instance
            }
        }
    }
}
