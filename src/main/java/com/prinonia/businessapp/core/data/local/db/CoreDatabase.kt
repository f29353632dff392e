/*
 * Declares the Room database that holds the user and notification entity tables and exposes one
 * DAO for each, with columns converted through MapJsonHelper.
 */
package com.prinonia.businessapp.core.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.entity.B2bNotificationEntity
import app.data.entity.UserEntity
import app.storage.MapJsonHelper
import data.notification.AccountDao
import data.notification.B2bNotificationDao

@TypeConverters(MapJsonHelper::class)
@Database(
    entities = [
        UserEntity::class,
        B2bNotificationEntity::class
    ],
    version = 3,
)
abstract class CoreDatabase : RoomDatabase() {
    abstract val transactionDao: B2bNotificationDao
    abstract val accountDao: AccountDao
}
