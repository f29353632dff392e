/*
 * Declares a start and stop pair for listening, a Flow of Feedback, and suspend calls that save,
 * list and fetch B2bNotification records or act on one by trxId.
 */
package api.session

import app.model.B2bNotification
import app.model.Feedback
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface NotificationService {

    fun startListening()

    fun stopListening()

    suspend fun saveNotification(b2bNotification: B2bNotification): Result<Long>

    suspend fun fetchNotifications(): Result<List<B2bNotification>>

    suspend fun fetchTransactionStatus(trxId: String): Result<Unit>

    suspend fun fetchNotificationDetail(trxId: String): Result<B2bNotification>

    /**
     * Rating and acknowledgement return no Result, unlike the other suspend calls here.
     */
    suspend fun submitRating(trxId: String, rating: Int)

    suspend fun sendReply(b2bNotification: B2bNotification): Result<String>

    suspend fun markAcknowledged(trxId: String, acknowledged: Boolean)

    fun observeNotifications(): Flow<Feedback>
}
