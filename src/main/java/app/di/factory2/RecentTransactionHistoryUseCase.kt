/*
 * Reads the session from TokenApi, then returns either a fresh fetch or the cached recent
 * transactions, running on the IO dispatcher handed to UseCase. The choice depends on the
 * repository's isCacheEnabled flag, the forceRefresh parameter and a five-second window after the
 * repository's cacheTtl value. A session Failure is returned unchanged, so the repository is not
 * called.
 */
package app.di.factory2

import api.session.TokenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.feature.TransactionHistory
import home.domain.RecentTransactionsRepository
import app.result.Result
import app.transactions.TransactionHistoryParams
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class RecentTransactionHistoryUseCase @Inject constructor(
    private val recentTransactionsRepository: RecentTransactionsRepository,
    private val sessionRepository: TokenApi,
    dispatcherProvider: DispatcherProvider,
) : UseCase<TransactionHistoryParams, Result<TransactionHistory>>(dispatcherProvider.ioDispatcher()) {

    /**
     * Compares the wall clock with cacheTtl plus 5000 ms. For example, with cacheTtl at 10_000 the
     * cache counts as expired from 15_000 onward, including exactly 15_000 because of >=.
     */
    private fun isCacheExpired(): Boolean =
        System.currentTimeMillis() >= recentTransactionsRepository.cacheTtl + CACHE_TTL_MS

    override suspend fun run(
        params: TransactionHistoryParams,
    ): Result<TransactionHistory> {
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                val session = sessionResult.value
                when {
                    // No cache yet
                    !recentTransactionsRepository.isCacheEnabled -> {
                        // When isCacheEnabled is false and forceRefresh is set, an expired window
                        // still reads from the cache. Otherwise the coroutine suspends one second
                        // before fetching. Without forceRefresh, it fetches at once.
                        if (params.forceRefresh) {
                            when {
                                isCacheExpired() -> recentTransactionsRepository.loadLatestTransactionsFromCache(session)
                                else -> {
                                    delay(1.seconds)
                                    recentTransactionsRepository.fetchLatestTransactions(session)
                                }
                            }
                        } else recentTransactionsRepository.fetchLatestTransactions(session)
                    }
                    // Cache exists: a forced refresh or an expired cache fetches anew
                    else -> if (params.forceRefresh || isCacheExpired()) {
                        recentTransactionsRepository.fetchLatestTransactions(session)
                    } else recentTransactionsRepository.loadLatestTransactionsFromCache(session)
                }
            }

            is Result.Failure -> sessionResult
        }
    }

    private companion object {
        /**
         * Equals 5000 ms and is added to cacheTtl in isCacheExpired.
         */
        private const val CACHE_TTL_MS = 1000 * 5
    }
}
