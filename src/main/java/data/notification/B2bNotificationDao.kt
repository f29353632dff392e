package data.notification

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.data.entity.B2bNotificationEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the b2b_notification table; B2bNotificationDao2 is its generated implementation.
 */
@Dao
abstract class B2bNotificationDao {

    @Delete
    abstract fun delete(notifications: List<@JvmWildcard B2bNotificationEntity>)

    /**
     * IGNORE returns -1 for a row whose key already exists, instead of failing. Upsert relies on
     * this.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAndReturnIds(notifications: List<@JvmWildcard B2bNotificationEntity>): List<Long>

    @Update
    abstract fun update(notifications: List<@JvmWildcard B2bNotificationEntity>)

    /** Inserts the new rows and updates the rows whose id already exists (insert gave -1). */
    @Transaction
    open fun upsert(notifications: List<@JvmWildcard B2bNotificationEntity>) {
        // Room returns one id per row, in input order, so ids[index] belongs to
        // notifications[index]. @Transaction keeps the insert and the update below in one
        // transaction.
        val ids = insertAndReturnIds(notifications)
        // Only rows whose insert was ignored are updated. @Update matches them by primary key.
        val existing = notifications.filterIndexed { index, _ -> ids[index] == -1L }
        // When every row was new, no update is issued.
        if (existing.isNotEmpty()) update(existing)
    }

    /**
     * Removes every row with this transaction id, not only the latest.
     */
    @Query("DELETE FROM b2b_notification WHERE transactionId = ?")
    abstract suspend fun deleteByTransactionId(transactionId: String)

    @Query("SELECT * FROM b2b_notification ORDER BY id DESC")
    abstract fun getAllNotifications(): List<B2bNotificationEntity>

    /**
     * With several rows for one transaction id, the highest id wins. Returns null when there is
     * none.
     */
    @Query("SELECT * FROM b2b_notification WHERE transactionId = ? ORDER BY id DESC LIMIT 1")
    abstract suspend fun getLatestByTransactionId(transactionId: String): B2bNotificationEntity?

    @Query("SELECT * FROM b2b_notification ORDER BY id DESC")
    abstract fun observeAllNotifications(): Flow<List<B2bNotificationEntity>>

    /**
     * Applies to every row that shares the transaction id.
     */
    @Query("UPDATE b2b_notification SET acknowledgement = ? WHERE transactionId = ?")
    abstract suspend fun updateAcknowledgement(transactionId: String, acknowledged: Boolean)

    @Query("UPDATE b2b_notification SET rating = ? WHERE transactionId = ?")
    abstract suspend fun updateRating(transactionId: String, rating: Int)

    @Delete
    abstract fun deleteNotification(notification: B2bNotificationEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertNotification(notification: B2bNotificationEntity): Long

    @Update
    abstract fun updateNotification(notification: B2bNotificationEntity)

    /** Inserts the row, or updates it when its id already exists (insert gave -1). */
    @Transaction
    open fun upsertNotification(notification: B2bNotificationEntity) {
        if (insertNotification(notification) == -1L) updateNotification(notification)
    }
}
