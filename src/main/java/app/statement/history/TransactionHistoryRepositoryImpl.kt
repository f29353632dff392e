/*
 * Loads transaction history for the current user session and maps each response to a
 * TransactionHistory whose titles follow the stored locale. Both public loaders first fetch the
 * session and return a session failure as it is. Paged history goes through a Store keyed by the
 * session and page parameters, while search always calls the API directly. A forced refresh
 * empties the store, fetches from the network and then clears the invalid-history flag in
 * preferences.
 */
package app.statement.history

import android.content.Context
import api.session.TokenApi
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import app.model.UserSession
import app.prefs.CorePreferenceContract
import app.result.Result
import app.statement.params.HistoryParams
import app.statement.repository.TransactionHistoryRepository
import app.statement2.TransactionHistory
import app.util5.ErrorWrapper
import com.prinonia.businessapp.core.domain.entities.Locale
import com.prinonia.businessapp.statement.data.remote.history.HistoryApiService
import com.prinonia.businessapp.statement.data.remote.history.HistoryRequest
import com.prinonia.businessapp.statement.data.remote.history.HistoryResponse
import com.prinonia.businessapp.statement.data.remote.history.SearchRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import store.AppDataStore
import store.BaseStore

class TransactionHistoryRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val historyApiService: HistoryApiService,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper,
    private val corePreference: CorePreferenceContract
) : TransactionHistoryRepository, BaseStore<HistoryRequest, HistoryResponse> {

    companion object {
        /**
         * Paired with each HistoryRequest to form the Store key, so the request fields decide
         * which cached entry is used.
         */
        private const val HISTORY_STORE_KEY: String = "trx_history_key"
    }

    /**
     * Must be declared before cachedHistory, because property initializers run in order and
     * buildStore delegates to this instance.
     */
    private val historyStore = AppDataStore<HistoryRequest, HistoryResponse>(context)

    /**
     * Only the fetcher is passed, so the expiration time is the default that BaseStore declares
     * for buildStore.
     */
    private val cachedHistory = buildStore { request -> historyApiService.transactionHistory(request) }

    /**
     * Session identity and the page's pivot and page size all enter the request, so they are part
     * of the cache key too.
     */
    private fun HistoryParams.makeRequest(session: UserSession) = HistoryRequest(
        wallet = session.wallet,
        fingerPrintId = session.fingerPrintId,
        simSerial = session.simSerial,
        pivot = this.pivot,
        pageSize = this.pageSize
    )

    private fun makeSearchRequest(session: UserSession, searchKey: String) = SearchRequest(
        wallet = session.wallet,
        fingerPrintId = session.fingerPrintId,
        simSerial = session.simSerial,
        searchKey = searchKey
    )

    private fun HistoryParams.toStoreKey(session: UserSession) =
        Pair(HISTORY_STORE_KEY, this.makeRequest(session))

    /**
     * A null transaction list becomes an empty list, and nextPivot is still passed on for paging.
     */
    private fun HistoryResponse.toTrxHistory(): TransactionHistory {
        val txList = this.transactionData.transactions?.map {
            // Under the Bangla locale the title is serviceNameBn, falling back to serviceName; any
            // other locale uses serviceNameEn with the same fallback.
            val serviceName = if (corePreference.getLocale() == Locale.BANGLA) {
                it.serviceNameBn ?: it.serviceName
            } else {
                it.serviceNameEn ?: it.serviceName
            }
            TransactionHistory.Transaction(
                transactionTitle = serviceName,
                featureId = it.featureId,
                accountNumber = it.accountNumber,
                transactionId = it.transactionId,
                amount = it.amount,
                commission = it.commission,
                isCreditTransaction = it.isCreditTransaction,
                dateTime = it.timestamp,
                // Credit transactions carry no charge
                charge = if (it.isCreditTransaction) 0.0 else it.fee,
                billerName = it.billerName,
                bankName = it.bankName,
                partnerName = it.thirdPartyName,
                reference = it.reference,
                requestor = it.requestorCustomer,
                logo = it.billerLogo
            )
        } ?: emptyList()

        return TransactionHistory(txList, this.transactionData.nextPivot)
    }

    /**
     * Search results are never cached, and any throwable from the call or the mapping is turned
     * into a Failure by errorMapper.
     */
    override suspend fun searchTransactionHistory(searchKey: String): Result<TransactionHistory> {
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> try {
                val request = makeSearchRequest(sessionResult.data, searchKey)
                Result.Success(historyApiService.searchTransaction(request).toTrxHistory())
            } catch (e: Throwable) {
                Result.Failure(errorMapper.toFailure(e))
            }
            is Result.Failure -> sessionResult
        }
    }

    override suspend fun getTransactionHistory(historyParams: HistoryParams): Result<TransactionHistory> {
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> try {
                val historyResponse: HistoryResponse
                // clearAll drops every cached page, not only this key, so later non-forced pages
                // are fetched again.
                if (historyParams.forceRefresh) {
                    cachedHistory.clearAll()
                    historyResponse = cachedHistory.fresh(historyParams.toStoreKey(sessionResult.data))
                    // Reached only if fresh returns, so a failed refresh leaves the stored flag
                    // unchanged.
                    corePreference.setInvalidTrxHistoryCacheStatus(false)
                } else {
                    // Served from the store when a cached entry exists for this key, otherwise
                    // fetched through historyApiService.
                    historyResponse = cachedHistory.get(historyParams.toStoreKey(sessionResult.data))
                }
                Result.Success(historyResponse.toTrxHistory())
            } catch (e: Throwable) {
                Result.Failure(errorMapper.toFailure(e))
            }
            is Result.Failure -> sessionResult
        }
    }

    /**
     * Returns the invalid-history flag exactly as stored; a successful forced refresh sets it to
     * false.
     */
    override suspend fun isSessionActive(): Boolean = corePreference.isInvalidTrxHistoryCacheStatus()

    /**
     * Delegates to historyStore, which builds the Store from the given expiration time and
     * fetcher.
     */
    override fun buildStore(
        expirationTime: kotlin.time.Duration,
        fetcher: suspend (HistoryRequest) -> HistoryResponse
    ) = historyStore.buildStore(expirationTime, fetcher)

    /**
     * Delegates to historyStore with the given directory, JSON converters and fetcher.
     */
    @Throws(IOException::class)
    override suspend fun store(
        dir: String,
        fromJson: suspend (String?) -> HistoryResponse,
        toJson: suspend (HistoryResponse) -> String,
        doFetch: suspend (HistoryRequest) -> HistoryResponse
    ): Store<Pair<String, HistoryRequest>, HistoryResponse> =
        historyStore.store(dir, fromJson, toJson, doFetch)
}
