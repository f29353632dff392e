package app.inbox.di

import app.common.FakeSessions
import app.common.testSession
import app.common.unused
import app.error2.ApiException
import app.error2.ConnectivityException
import app.model.UserSession
import app.prefs.CorePreferenceContract
import app.result.Result
import app.util5.ErrorWrapper
import com.prinonia.businessapp.core.domain.entities.Locale
import com.prinonia.businessapp.inbox.data.remote.NotificationApiService
import com.prinonia.businessapp.inbox.data.remote.PromotionalNotificationRequest
import com.prinonia.businessapp.inbox.data.remote.PromotionalNotificationResponse
import com.prinonia.businessapp.inbox.data.remote.TransactionalNotificationRequest
import com.prinonia.businessapp.inbox.data.remote.TransactionalNotificationResponse
import com.prinonia.businessapp.inbox.data.remote.TransactionalNotificationResponse.Notification
import com.prinonia.businessapp.inbox.data.remote.TransactionalNotificationResponse.Notification.Payload
import eq.TransactionalNotificationHistory
import java.io.IOException
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import app.notification.param.TransactionalNotificationRequest as TransactionalNotificationParam

/** How the inbox's transaction notifications from the back end become the app's history (sendTransactionalNotification). */
class TransactionalNotificationMappingTest {

    /** Preferences holding only a locale and the notification cache flag; nothing else is read here. */
    private class Preferences(private val locale: Locale) : CorePreferenceContract by unused() {
        /**
         * Starts true so the tests can tell whether the repository cleared it.
         */
        var trxCacheStatus = true
        override fun getLocale() = locale
        override fun setTrxNotificationCacheStatus(data: Boolean) { trxCacheStatus = data }
    }

    private class Api(private val answer: () -> TransactionalNotificationResponse) : NotificationApiService {
        val requests = mutableListOf<TransactionalNotificationRequest>()
        /**
         * Only the transactional call is expected; a promotional call fails the test.
         */
        override suspend fun getPromotionalNotification(promotionalNotificationRequest: PromotionalNotificationRequest): PromotionalNotificationResponse =
            throw UnsupportedOperationException()
        override suspend fun getTransactionalNotifications(transactionalNotificationRequest: TransactionalNotificationRequest): TransactionalNotificationResponse {
            requests += transactionalNotificationRequest
            // A lambda, so an answer can also throw when the request is made.
            return answer()
        }
    }

    private fun content(
        type: String = "DR",
        nameBn: String? = "ক্যাশ ইন",
        nameEn: String? = "Cash In",
        charge: Double? = 5.0,
        billerLogo: String? = null,
        thirdPartyLogo: String? = "third.png",
    ) = Payload.Content(
        transactionId = "TRX1", cpsGenerationTime = "20250105103000", dbInsertionTime = "20250105103001",
        amount = 1000.0, serviceNameBN = nameBn, serviceNameEN = nameEn, transactionType = type,
        otherParty = null, reasonTypeID = "1", statusEN = "Success", statusBN = "সফল", billerName = null,
        accountNo = null, requestorCustomer = null, commissionAmount = null, chargeAmount = charge,
        billerShortCode = null, billerLogo = billerLogo, sessionId = null, thirdPartyName = null,
        thirdPartyLogo = thirdPartyLogo, reference = null
    )

    /**
     * Each notification copies its content's transactionType.
     */
    private fun response(pageToken: String?, vararg contents: Payload.Content) = TransactionalNotificationResponse(
        contents.map {
            Notification(
                id = "N1", notificationType = "TRANSACTION", feature = 1, title = "t", transactionType = it.transactionType,
                body = "b", message = "m", payload = Payload(Payload.Account(null, "01712345678", null), it)
            )
        },
        pageToken
    )

    private fun history(locale: Locale, response: TransactionalNotificationResponse): TransactionalNotificationHistory {
        // Assumes success; a Failure makes the cast throw.
        val result = runFetch(Preferences(locale), Api { response }, Result.Success(testSession))
        return (result as Result.Success).data
    }

    private fun runFetch(
        preferences: Preferences,
        api: Api,
        sessionResult: Result<UserSession>,
        param: TransactionalNotificationParam = TransactionalNotificationParam(isRefresh = true, pageToken = "P1", pageSize = 10),
    ): Result<TransactionalNotificationHistory> {
        var result: Result<TransactionalNotificationHistory>? = null
        // Blocks until the body has run, so result is set by the time it is returned.
        runTest {
            result = NotificationRepositoryImpl(api, FakeSessions(sessionResult), ErrorWrapper(), preferences)
                .sendTransactionalNotification(param)
        }
        return result!!
    }

    @Test
    fun serviceNameAndStatusFollowTheLocale() {
        // Service name and status follow the locale's own field.
        val bangla = history(Locale.BANGLA, response(null, content())).notifications.single().transaction
        assertEquals("ক্যাশ ইন", bangla.serviceName)
        assertEquals("সফল", bangla.status)
        val english = history(Locale.ENGLISH, response(null, content())).notifications.single().transaction
        assertEquals("Cash In", english.serviceName)
        assertEquals("Success", english.status)
        // A missing name for the chosen locale becomes "N/A".
        assertEquals(
            "N/A",
            history(Locale.BANGLA, response(null, content(nameBn = null))).notifications.single().transaction.serviceName
        )
        assertEquals(
            "N/A",
            history(Locale.ENGLISH, response(null, content(nameEn = null))).notifications.single().transaction.serviceName
        )
    }

    @Test
    fun creditCarriesNoChargeAndAMissingChargeIsZero() {
        val transactions = history(
            Locale.ENGLISH,
            response(null, content(type = "CR", charge = 5.0), content(type = "DR", charge = null), content(type = "DR", charge = 5.0))
        ).notifications.map { it.transaction }
        // "CR" counts as credit and always has charge 0 even with 5 sent; a missing debit charge
        // is 0.0, and a debit keeps its charge.
        assertEquals(listOf(0.0, 0.0, 5.0), transactions.map { it.chargeAmount })
        assertTrue(transactions[0].isCredit)
    }

    @Test
    fun logoFallsBackToTheThirdPartysAndPivotToEmpty() {
        val history = history(
            Locale.ENGLISH,
            response(null, content(billerLogo = "biller.png"), content(billerLogo = null), content(billerLogo = null, thirdPartyLogo = null))
        )
        // The biller's logo comes first, then the third party's, otherwise null.
        assertEquals(listOf("biller.png", "third.png", null), history.notifications.map { it.transaction.logo })
        // No page token gives an empty next pivot; a token is passed on as the pivot.
        assertEquals("", history.nextPivot)
        assertEquals("P2", history(Locale.ENGLISH, response("P2", content())).nextPivot)
    }

    @Test
    fun requestTakesThePageFromTheCallerAndTheRestFromTheSession() {
        val preferences = Preferences(Locale.ENGLISH)
        val api = Api { response(null) }

        runFetch(preferences, api, Result.Success(testSession))

        // Page size and token come from the caller; phone, finger and sim come from the session.
        // isRefresh is not sent.
        assertEquals(listOf(TransactionalNotificationRequest(10, "P1", "01712345678", "finger", "sim")), api.requests)
        // A successful fetch turns the cache flag off.
        assertEquals(false, preferences.trxCacheStatus)
    }

    @Test
    fun sessionFailureIsPassedOnWithoutARequest() {
        val failure = Result.Failure(ApiException(message = "no session", desc = "no session"))
        val api = Api { response(null) }

        val result = runFetch(Preferences(Locale.ENGLISH), api, failure)

        // The session's own failure instance comes back and no request is made.
        assertSame(failure, result)
        assertTrue(api.requests.isEmpty())
    }

    @Test
    fun failedFetchBecomesAFailureAndKeepsTheCacheFlag() {
        val preferences = Preferences(Locale.ENGLISH)

        val result = runFetch(preferences, Api { throw IOException("offline") }, Result.Success(testSession))

        // An IOException becomes a ConnectivityException failure, and the cache flag stays on.
        assertTrue((result as Result.Failure).error is ConnectivityException)
        assertEquals(true, preferences.trxCacheStatus)
    }
}
