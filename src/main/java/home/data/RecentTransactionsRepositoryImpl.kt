/*
 * Loads a session's recent transaction history through a Store4-backed cache and maps it into a
 * newest-first, locale-aware list. Both load methods key the store with a fixed string plus a
 * request built from the session. The cached path may answer from stored data, while the fresh
 * path always runs the fetcher and then clears the latest-transaction cache flag. The fetcher
 * writes the current time into the version preference before each API call, and cacheTtl reports
 * that value. Store construction and persistence go to an AppDataStore built from the application
 * context, and errors on either load path become Result.Failure.
 */
package home.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.feature.TransactionHistory
import app.home.pref.VersionStore
import app.model.Session
import app.prefs.CorePreferenceContract
import app.result.Result
import app.util5.ErrorWrapper
import com.prinonia.businessapp.core.domain.entities.Locale
import com.prinonia.businessapp.home.data.remote.transaction.RecentTransactionsApiService
import com.prinonia.businessapp.home.data.remote.transaction.TransactionHistoryRequest
import com.prinonia.businessapp.home.data.remote.transaction.TransactionHistoryResponse
import home.domain.RecentTransactionsRepository
import java.io.IOException
import store.AppDataStore
import store.BaseStore
import com.dropbox.android.external.store4.Store as Flow
import com.dropbox.android.external.store4.get as getCached
import com.dropbox.android.external.store4.fresh as getFresh

internal class RecentTransactionsRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val recentTransactionsApiService: RecentTransactionsApiService,
    private val corePreference: CorePreferenceContract,
    private val homePreference: VersionStore,
    private val errorMapper: ErrorWrapper
) : RecentTransactionsRepository,
    BaseStore<TransactionHistoryRequest, TransactionHistoryResponse> {

    /**
     * Holds the real store implementation; buildStore and store below forward their arguments to
     * it unchanged.
     */
    private val transactionStore = AppDataStore<TransactionHistoryRequest, TransactionHistoryResponse>(context)

    /**
     * Reads back the epoch milliseconds that the fetcher last recorded, so the value is a point in
     * time rather than a length of time.
     */
    override val cacheTtl: Long
        get() = homePreference.version

    /**
     * Reads the latest-transaction cache flag, which fetchLatestTransactions sets to false after a
     * successful fresh load.
     */
    override val isCacheEnabled: Boolean
        get() = corePreference.isLatestTrxCacheStatus()

    // Uses the default expiration; records the fetch time before each network call
    private val transactionCache = buildStore {
        // Written before the request, so the stamp moves forward even when the API call that
        // follows throws.
        homePreference.version = System.currentTimeMillis()
        recentTransactionsApiService.getLatestTransactions(it)
    }

    override suspend fun loadLatestTransactionsFromCache(session: Session): Result<TransactionHistory> = try {
        // Store4 get returns a stored response for this key when one exists and otherwise runs the
        // fetcher, which also updates the time stamp.
        val response = transactionCache.getCached(buildCacheKey(session))
        val data = response.toRecentTransactions()
        Result.Success(data)
    } catch (e: Throwable) {
        Result.Failure(errorMapper.toFailure(e))
    }

    override suspend fun fetchLatestTransactions(session: Session): Result<TransactionHistory> = try {
        // Store4 fresh skips any stored value and runs the fetcher, so this path always makes an
        // API call and refreshes the stamp.
        val response = transactionCache.getFresh(buildCacheKey(session))
        val data = response.toRecentTransactions()
        // Reached only when both the fetch and the mapping succeed; any thrown error skips this
        // and leaves the flag as it was.
        corePreference.setLatestTrxCacheStatus(false)
        Result.Success(data)
    } catch (e: Throwable) {
        Result.Failure(errorMapper.toFailure(e))
    }

    override fun buildStore(
        expirationTime: kotlin.time.Duration,
        fetcher: suspend (TransactionHistoryRequest) -> TransactionHistoryResponse
    ): Flow<Pair<String, TransactionHistoryRequest>, TransactionHistoryResponse> {
        return transactionStore.buildStore(expirationTime, fetcher)
    }

    @Throws(IOException::class)
    override suspend fun store(
        dir: String,
        fromJson: suspend (String?) -> TransactionHistoryResponse,
        toJson: suspend (TransactionHistoryResponse) -> String,
        doFetch: suspend (TransactionHistoryRequest) -> TransactionHistoryResponse
    ): Flow<Pair<String, TransactionHistoryRequest>, TransactionHistoryResponse> {
        return transactionStore.store(dir, fromJson, toJson, doFetch)
    }

    /**
     * The first part of the key never changes, so two keys differ only in their request, that is,
     * in wallet, fingerprint id and SIM serial, because the page size is fixed.
     */
    private fun buildCacheKey(session: Session): Pair<String, TransactionHistoryRequest> =
        Pair(STORE_KEY, session.buildRequest())

    private fun Session.buildRequest(): TransactionHistoryRequest =
        TransactionHistoryRequest(
            wallet = this.walletValue,
            fingerPrintId = this.fingerPrintIdValue,
            simSerial = this.simSerialValue,
            pageSize = DEFAULT_LIMIT,
        )

    private fun TransactionHistoryResponse.toRecentTransactions(): TransactionHistory {
        // A null transaction list gives a TransactionHistory holding null rather than an empty
        // list. Otherwise items are ordered by transactionTime from highest to lowest before
        // mapping, so the latest entry comes first.
        return TransactionHistory(transactionData.transactions
            ?.sortedWith(compareByDescending { it.transactionTime })
            ?.map {
                // The locale is read again for each item. English picks serviceNameEn and any
                // other locale picks serviceNameBn, and either choice falls back to serviceName
                // when it is null.
                val serviceName = if (corePreference.getLocale() == Locale.ENGLISH) {
                    it.serviceNameEn ?: it.serviceName
                } else {
                    it.serviceNameBn ?: it.serviceName
                }
                TransactionHistory.Transaction(
                    transactionTitle = serviceName,
                    transactionId = it.transactionId,
                    featureId = it.featureId,
                    accountNumber = it.accountNumberAlias,
                    amount = it.amount,
                    commission = it.commission,
                    isCreditTransaction = it.isCreditTransaction,
                    transactionTime = it.transactionTime,
                    charge = it.fee,
                    requestor = it.requestorCustomer,
                    billerName = it.billerName,
                    bankName = it.bankNameValue,
                    partnerName = it.thirdPartyName,
                    reference = it.reference,
                )
            }
        )
    }

    private companion object {
        const val STORE_KEY = "transaction_store_key"
        /**
         * Kept as a string because buildRequest passes it directly as pageSize.
         */
        const val DEFAULT_LIMIT = "5"
    }
}
