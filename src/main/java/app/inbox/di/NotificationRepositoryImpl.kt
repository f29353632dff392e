/*
 * Loads promotional and transactional notifications for the current user session and turns the
 * network responses into domain models. Each public fetch first asks the token API for a session
 * and returns its failure unchanged. It then builds a request from the session (and paging, for
 * transactional), keys it with a constant string, and reads it through one of two in-memory
 * stores. A refresh request clears that store, forces a network fetch and sets the matching
 * cached-status preference to false. Any error thrown while loading or mapping comes back as a
 * Result.Failure built by the error mapper.
 */
package app.inbox.di

import api.session.TokenApi
import app.model.UserSession
import app.notification.NotificationRepository
import app.prefs.CorePreferenceContract
import app.util5.ErrorWrapper
import com.prinonia.businessapp.core.domain.entities.Locale
import com.prinonia.businessapp.inbox.data.remote.NotificationApiService
import com.prinonia.businessapp.inbox.data.remote.PromotionalNotificationRequest
import com.prinonia.businessapp.inbox.data.remote.PromotionalNotificationResponse
import com.prinonia.businessapp.inbox.data.remote.TransactionalNotificationRequest
import com.prinonia.businessapp.inbox.data.remote.TransactionalNotificationResponse
import eq.Promotion
import eq.Transaction
import eq.TransactionalNotificationHistory
import javax.inject.Inject
import app.notification.param.PromotionRequest
import app.notification.param.TransactionalNotificationRequest as TransactionalNotificationParam
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import app.result.Result
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/**
 * Session identity comes from the token API, and the reading language and cache-status flags come
 * from the core preferences, which the mapping and fetch paths read on every call.
 */
@OptIn(ExperimentalTime::class)
class NotificationRepositoryImpl @Inject constructor(
    private val notificationApiService: NotificationApiService,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper,
    private val corePreference: CorePreferenceContract
) : NotificationRepository {

    // Responses are kept in memory for five minutes.
    private val promotionNotificationStore = StoreBuilder
        .from(Fetcher.of { entry: Pair<String, PromotionalNotificationRequest> -> notificationApiService.getPromotionalNotification(entry.second) })
        .cachePolicy(
            MemoryPolicy.builder<Any, Any>()
                .setExpireAfterWrite(5.toDuration(DurationUnit.MINUTES))
                .build()
        )
        .build()

    /**
     * This store works like the promotional one: a five-minute in-memory cache with the same key
     * shape, backed by getTransactionalNotifications.
     */
    private val transactionalNotificationStore = StoreBuilder
        .from(Fetcher.of { entry: Pair<String, TransactionalNotificationRequest> -> notificationApiService.getTransactionalNotifications(entry.second) })
        .cachePolicy(
            MemoryPolicy.builder<Any, Any>()
                .setExpireAfterWrite(5.toDuration(DurationUnit.MINUTES))
                .build()
        )
        .build()

    /**
     * A promotional request carries only the session's wallet, fingerprint id and SIM serial, with
     * no paging.
     */
    private fun buildPromotionalRequest(userSession: UserSession): PromotionalNotificationRequest {
        return PromotionalNotificationRequest(
            userSession.walletValue,
            userSession.fingerPrintIdValue,
            userSession.simSerialValue
        )
    }

    private fun promotionalRequestEntry(userSession: UserSession): Pair<String, PromotionalNotificationRequest> {
        return Pair(PROMOTION_NOTIFICATION_KEY, buildPromotionalRequest(userSession))
    }

    /**
     * Paging comes from the caller's parameter and identity from the session, so a page request
     * always goes out under the current session's wallet.
     */
    private fun buildTransactionalRequest(session: UserSession, request: TransactionalNotificationParam): TransactionalNotificationRequest {
        return TransactionalNotificationRequest(
            pageSize = request.pageSize,
            pageToken = request.pageToken,
            wallet = session.walletValue,
            fingerPrintId = session.fingerPrintIdValue,
            simSerial = session.simSerialValue
        )
    }

    private fun transactionalRequestEntry(
        session: UserSession,
        request: TransactionalNotificationParam
    ): Pair<String, TransactionalNotificationRequest> {
        return Pair(
            TRANSACTION_NOTIFICATION_KEY,
            buildTransactionalRequest(session, request)
        )
    }

    /**
     * Fields are copied one to one, with the response's imageUrl becoming the domain image.
     */
    private fun mapPromotionalResponse(response: PromotionalNotificationResponse): List<Promotion> {
        return response.promotions.map { promotion ->
            Promotion(
                title = promotion.title,
                body = promotion.body,
                image = promotion.imageUrl,
                actionType = promotion.actionType,
                actionLink = promotion.actionLink
            )
        }
    }

    /**
     * The locale is read again for each notification, for both the service name and the status.
     * Missing text fields become "", and missing amounts become 0.0. The service name falls back
     * to "N/A" only when the chosen language's name is null; for example, with Bangla selected and
     * serviceNameBN null, the result is "N/A" even if the English name exists. Status has no
     * fallback.
     */
    private fun mapTransactionalResponse(response: TransactionalNotificationResponse): TransactionalNotificationHistory {
        val notifications = response.notifications.map { notification ->
            TransactionalNotificationHistory.Notification(
                featureId = notification.feature,
                transaction = Transaction(
                    notification.payload.content.transactionId ?: "",
                    notification.payload.content.cpsGenerationTime,
                    notification.payload.content.amount ?: 0.0,
                    (if (corePreference.getLocale() == Locale.BANGLA) {
                        notification.payload.content.serviceNameBN
                    } else {
                        notification.payload.content.serviceNameEN
                    }) ?: "N/A",
                    notification.payload.content.transactionType,
                    notification.payload.content.otherParty ?: "",
                    if (corePreference.getLocale() == Locale.BANGLA) {
                        notification.payload.content.statusBN
                    } else {
                        notification.payload.content.statusEN
                    },
                    notification.payload.content.billerName ?: "",
                    notification.payload.content.accountNo ?: "",
                    notification.payload.content.requestorCustomer ?: "",
                    notification.payload.content.commissionAmount ?: 0.0,
                    if (notification.payload.content.transactionType != "CR") {
                        notification.payload.content.chargeAmount ?: 0.0
                    } else 0.0,
                    notification.payload.content.sessionId ?: "",
                    notification.payload.content.thirdPartyName ?: "",
                    notification.payload.content.reference ?: "",
                    notification.payload.content.billerLogo
                        ?: notification.payload.content.thirdPartyLogo,

                )
            )
        }
        // A null page token is passed on as an empty pivot.
        return TransactionalNotificationHistory(
            notifications = notifications,
            nextPivot = response.pageToken ?: ""
        )
    }

    /**
     * Reports the stored promotional cache-status flag. The only write in this class sets it to
     * false after a refresh.
     */
    override suspend fun isPromotionalEnabled(): Boolean {
        return corePreference.isPromoNotificationCacheStatus()
    }

    /**
     * The session is resolved before the try block, so a session failure is returned as-is and is
     * not passed through the error mapper.
     */
    override suspend fun fetchPromotionalNotifications(promotionalNotificationParam: PromotionRequest): Result<List<Promotion>> {
        val sessionResult = sessionRepository.fetchSession()
        val session = when (sessionResult) {
            is Result.Success -> sessionResult.data!!
            is Result.Failure -> return sessionResult
        }

        return try {
            // Both cache calls need the same key. On refresh, clearAll drops every cached entry in
            // this store, and fresh then skips the cache and fetches from the network.
            if (promotionalNotificationParam.isRefresh) {
                promotionNotificationStore.clearAll()
                val response = promotionNotificationStore.fresh(promotionalRequestEntry(session))
                corePreference.setPromoNotificationCacheStatus(false)
                Result.Success(mapPromotionalResponse(response))
            } else {
                // get returns the cached response while it is under five minutes old and otherwise
                // fetches it from the network.
                val response = promotionNotificationStore.get(promotionalRequestEntry(session))
                Result.Success(mapPromotionalResponse(response))
            }
        } catch (throwable: Throwable) {
            Result.Failure(errorMapper.toFailure(throwable))
        }
    }

    override suspend fun isTransactionalEnabled(): Boolean {
        return corePreference.isTrxNotificationCacheStatus()
    }

    /**
     * Follows the same session, refresh and cache steps as the promotional fetch, but the key also
     * carries the caller's page size and page token.
     */
    override suspend fun sendTransactionalNotification(transactionalNotificationParam: TransactionalNotificationParam): Result<TransactionalNotificationHistory> {
        val sessionResult = sessionRepository.fetchSession()

        val session = when (sessionResult) {
            is Result.Success -> sessionResult.data!!
            is Result.Failure -> return sessionResult
        }
        return try {
            if (transactionalNotificationParam.isRefresh) {
                transactionalNotificationStore.clearAll()
                val response1 = transactionalNotificationStore.fresh(
                    transactionalRequestEntry(
                        session,
                        transactionalNotificationParam
                    )
                )
                // The flag is set to false only after the fresh fetch succeeds. If the fetch
                // throws, the preference keeps its old value.
                corePreference.setTrxNotificationCacheStatus(false)
                Result.Success(mapTransactionalResponse(response1))
            } else {
                val response2 = transactionalNotificationStore.get(
                    transactionalRequestEntry(
                        session,
                        transactionalNotificationParam
                    )
                )
                Result.Success(mapTransactionalResponse(response2))
            }

        } catch (throwable: Throwable) {
            // Failures from the store, the network or the mapping all end up here as a mapped
            // failure.
            Result.Failure(errorMapper.toFailure(throwable))
        }
    }


    /**
     * Each store uses a single constant as the first half of every key, so the keys within one
     * store differ only by request.
     */
    private companion object {
        const val PROMOTION_NOTIFICATION_KEY = "promotion_notification_key"
        const val TRANSACTION_NOTIFICATION_KEY = "transaction_notification_key"
    }
}
