/*
 * Keeps business-to-business transaction notifications in the local database and turns the newest
 * one into a prompt for the user. saveNotification inserts rows through transactionDao, and
 * observeNotifications watches the stored rows. prepareB2bAcknowledgement reads the account
 * language and a JSON text config from preferences, then builds an acknowledgement or rating
 * Feedback for the first row. markAcknowledged and submitRating update rows in the injected scope,
 * and sendReply posts a notification's state to the remote acknowledge API using the current
 * session. startListening and stopListening schedule the acknowledgement worker and set cache
 * flags in preferences.
 */
package repository

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.prinonia.businessapp.core.data.local.db.CoreDatabase
import com.prinonia.businessapp.core.data.remote.b2backnowledge.B2bAcknowledgeApiService
import com.prinonia.businessapp.core.data.remote.b2backnowledge.B2bAcknowledgeRequest
import com.prinonia.businessapp.core.domain.entities.Locale
import com.prinonia.businessapp.core.workers.B2bAcknowledgementWorker
import app.common.DispatcherProvider
import app.common.GsonHelper
import api.session.AccountRepository
import api.session.NotificationService
import api.session.TokenApi
import app.data.entity.B2bNotificationEntity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util5.ErrorWrapper
import app.model.B2bConfigurableText
import app.model.B2bNotification
import app.model.Feedback
import app.model.Session
import app.prefs.CorePreferenceContract
import app.result.Result
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Most database methods switch to the IO dispatcher themselves. sendReply runs on the caller's
 * dispatcher, and markAcknowledged, submitRating and stopListening run in the injected scope.
 */
class B2bNotificationRepositoryImpl
@Inject
constructor(
    private val sessionRepository: TokenApi,
    private val appSettingsRepository: AccountRepository,
    private val b2bAcknowledgeApiService: B2bAcknowledgeApiService,
    private val coreDatabase: CoreDatabase,
    private val corePreference: CorePreferenceContract,
    private val workManager: WorkManager,
    private val errorMapper: ErrorWrapper,
    private val dispatcherProvider: DispatcherProvider,
    private val coroutineScope: CoroutineScope,
) : NotificationService {

    // The arguments are positional, so their order must match B2bAcknowledgeRequest's constructor.
    // A null acknowledgement is sent as false and a null rating as 0, so an unrated notification
    // goes out with rating 0.
    private fun buildAcknowledgeRequest(
        session: Session,
        b2bNotification: B2bNotification
    ): B2bAcknowledgeRequest =
        B2bAcknowledgeRequest(
            session.walletValue,
            session.fingerPrintIdValue,
            session.simSerialValue,
            b2bNotification.dsoNo,
            b2bNotification.transactionAmount.toString(),
            b2bNotification.transactionType,
            b2bNotification.transactionId,
            b2bNotification.transactionDatetime,
            b2bNotification.acknowledgement ?: false,
            b2bNotification.rating ?: 0
        )

    // Any failure yields null, which makes prepareB2bAcknowledgement return Empty. This covers a
    // parse exception and also a null parse result, which the !! turns into an exception.
    private fun parseB2bTextConfig(): B2bConfigurableText? = try {
        GsonHelper.fromJson(corePreference.getB2bConfigurableText(), B2bConfigurableText::class.java)!!
    } catch (e: Exception) {
        Timber.e("Can't parse the b2b configurable text")
        null
    }

    // Each emission runs prepareB2bAcknowledgement, which fetches the account again and parses the
    // config again.
    override fun observeNotifications(): Flow<Feedback> {
        // flowOn moves only the DAO query onto the IO dispatcher. A database error is logged and
        // ends the flow without emitting. Errors thrown inside map come after catch, so they still
        // reach the collector.
        // The newest notification (the DAO lists newest first) decides the prompt; none gives Empty.
        return coreDatabase.transactionDao.observeAllNotifications()
            .flowOn(dispatcherProvider.ioDispatcher())
            .catch { Timber.e(it) }
            .map { all -> all.firstOrNull()?.let { prepareB2bAcknowledgement(it) } ?: Feedback.Empty }
    }

    // Returns Empty when the account fetch is not a Success or the config can't be parsed.
    // Otherwise the notification's acknowledgement and rating decide which prompt is built.
    private suspend fun prepareB2bAcknowledgement(
        entity: B2bNotificationEntity
    ): Feedback = withContext(dispatcherProvider.ioDispatcher()) {
        val accountResult = appSettingsRepository.fetchAccount()
        val config = parseB2bTextConfig()
        if (accountResult !is Result.Success || config == null) {
            return@withContext Feedback.Empty
        }

        // Null account data or any language other than ENGLISH selects the Bangla texts.
        val isEnglish = accountResult.data?.language == Locale.ENGLISH

        // Ask for an acknowledgement first, then for a rating once acknowledged.
        when {
            entity.acknowledgement == null -> {
                // Matches "dr" anywhere in the type, ignoring case. For example, "DR" picks the
                // send texts, while "CR" picks the receive texts.
                val dr = entity.transactionType.trim().contains("dr", ignoreCase = true)
                val title: String
                val body: String
                val note: String

                if (isEnglish) {
                    title = if (dr) config.b2bSendAckTitleEnglish else config.b2bReceiveAckTitleEnglish
                    body  = if (dr) config.b2bSendAckBodyEnglish else config.b2bReceiveAckBodyEnglish
                    note  = config.b2bTrxAckNoticeEnglish
                } else {
                    title = if (dr) config.b2bSendAckTitleBangla else config.b2bReceiveAckTitleBangla
                    body  = if (dr) config.b2bSendAckBodyBangla else config.b2bReceiveAckBodyBangla
                    note  = config.b2bTrxAckNoticeBangla
                }
                // The body template is formatted with the amount. A format specifier that doesn't
                // fit the amount throws, and nothing in this method catches it.
                Feedback.Acknowledgement(
                    title,
                    String.format(body, entity.transactionAmount),
                    note,
                    entity.transactionId
                )
            }
            // Reached only once acknowledgement is non-null, whether it is true or false.
            entity.rating == null -> {
                if (isEnglish) {
                    Feedback.Rating(
                        config.b2bTrxRatingTitleEnglish,
                        body = config.b2bTrxRatingBodyEnglish,
                        trxId = entity.transactionId
                    )
                } else {
                    Feedback.Rating(
                        config.b2bTrxRatingTitleBangla,
                        body = config.b2bTrxRatingBodyBangla,
                        trxId = entity.transactionId
                    )
                }
            }
            else -> Feedback.Empty
        }
    }

    // Maps each row to the domain model with the database id as the last argument. An empty table
    // gives Success with an empty list, and any exception becomes a Failure through errorMapper.
    override suspend fun fetchNotifications(): Result<List<B2bNotification>> = withContext(dispatcherProvider.ioDispatcher()){
        try {
            val entities = coreDatabase.transactionDao.getAllNotifications()
            val b2bNotifications = entities.map { entity ->
                    B2bNotification(
                        entity.featureId,
                        entity.agentNo,
                        entity.dsoNo,
                        entity.transactionAmount,
                        entity.transactionType,
                        entity.transactionId,
                        entity.transactionDatetime,
                        entity.acknowledgement,
                        entity.rating,
                        entity.id
                    )
            }
            Result.Success(b2bNotifications)
        } catch (e: Exception) {
            Result.Failure(errorMapper.toFailure(e))
        }
    }

    override suspend fun fetchNotificationDetail(trxId: String): Result<B2bNotification> = withContext(dispatcherProvider.ioDispatcher()){
        try {
            // A missing row makes !! throw, so the caller receives a Failure instead of a null.
            val entity = coreDatabase.transactionDao.getLatestByTransactionId(trxId)!!
            val b2bNotification =
                B2bNotification(
                    entity.featureId,
                    entity.agentNo,
                    entity.dsoNo,
                    entity.transactionAmount,
                    entity.transactionType,
                    entity.transactionId,
                    entity.transactionDatetime,
                    entity.acknowledgement,
                    entity.rating,
                    entity.id
                )
            Result.Success(b2bNotification)
        } catch (e: Exception) {
            Result.Failure(errorMapper.toFailure(e))
        }
    }

    override suspend fun saveNotification(notification: B2bNotification): Result<Long> = withContext(dispatcherProvider.ioDispatcher()){
        try {
            // No id is passed, so the entity's default id value is used for the insert.
            val entity = B2bNotificationEntity(
                featureId = notification.featureId,
                agentNo = notification.agentNo,
                dsoNo = notification.dsoNo,
                transactionAmount = notification.transactionAmount,
                transactionType = notification.transactionType,
                transactionId = notification.transactionId,
                transactionDatetime = notification.transactionDatetime,
                acknowledgement = notification.acknowledgement,
                rating = notification.rating
            )
            // Returns whatever the DAO's insert returns, wrapped in Success.
            val id = coreDatabase.transactionDao.insertNotification(entity)
            Result.Success(id)
        } catch (e: Exception) {
            Result.Failure(errorMapper.toFailure(e))
        }
    }

    override suspend fun fetchTransactionStatus(trxId: String): Result<Unit> = withContext(dispatcherProvider.ioDispatcher()){
        try {
            // Removes the stored notification for trxId through the DAO and reports only whether
            // the call threw.
            coreDatabase.transactionDao.deleteByTransactionId(trxId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(errorMapper.toFailure(e))
        }
    }

    // launch returns at once, so the caller is not suspended until the update finishes. Any DAO
    // error goes to the scope, not to the caller.
    override suspend fun markAcknowledged(trxId: String, acknowledged: Boolean) {
        coroutineScope.launch {
            coreDatabase.transactionDao.updateAcknowledgement(trxId, acknowledged)
        }
    }

    // Same pattern as markAcknowledged: the rating write runs in the background scope, and its
    // errors never reach this caller.
    override suspend fun submitRating(trxId: String, rating: Int) {
        coroutineScope.launch {
            coreDatabase.transactionDao.updateRating(trxId, rating)
        }
    }

    // A session Failure is returned unchanged. fetchSession sits outside the try, so anything it
    // throws propagates to the caller. Only request building and the API call are wrapped.
    override suspend fun sendReply(b2bNotification: B2bNotification): Result<String> {
        val session =
            when (val sessionResult = sessionRepository.fetchSession()) {
                is Result.Failure -> {
                    return sessionResult
                }

                is Result.Success -> {
                    sessionResult.data
                }
            }

        return try {
            val request = buildAcknowledgeRequest(session, b2bNotification)
            val response = b2bAcknowledgeApiService.b2bAcknowledgement(request)
            // On success only the response's updateTime is passed back.
            Result.Success(response.updateTime)
        } catch (e: Exception) {
            Result.Failure(errorMapper.toFailure(e))
        }
    }

    override fun startListening() {
        // The worker runs only while a network connection is available.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // With exponential backoff, each retry the worker requests doubles the delay from 30000
        // ms: 30 s, then 60 s, then 120 s, and so on.
        val workRequest = OneTimeWorkRequest.Builder(B2bAcknowledgementWorker::class.java)
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30000L, TimeUnit.MILLISECONDS
            )
            .build()

        // The unique name with REPLACE means a second call cancels any pending or running worker
        // under "b2b_ack_worker" and enqueues a fresh one.
        workManager.enqueueUniqueWork(
            "b2b_ack_worker",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    override fun stopListening() {
        // Sets three cache-status flags to true in the background scope. The method returns before
        // these writes are done.
        coroutineScope.launch {
            corePreference.setInvalidTrxHistoryCacheStatus(true)
            corePreference.setLatestTrxCacheStatus(true)
            corePreference.setTrxNotificationCacheStatus(true)
        }
    }
}
