package home.domain

import app.feature.TransactionHistory
import app.model.Session
import app.result.Result

/**
 * The home dashboard's latest transactions: read from the cache or fetched fresh, with the time of
 * the last network fetch ([cacheTtl]) and whether a cached list may be shown ([isCacheEnabled]).
 */
interface RecentTransactionsRepository {
    val cacheTtl: Long
    val isCacheEnabled: Boolean

    suspend fun loadLatestTransactionsFromCache(session: Session): Result<TransactionHistory>

    suspend fun fetchLatestTransactions(session: Session): Result<TransactionHistory>

    /** Whether the five seconds that a fetched list stays fresh have passed since [cacheTtl]. */
    fun isCacheExpired(): Boolean = System.currentTimeMillis() >= cacheTtl + CACHE_TTL_MS
}

private const val CACHE_TTL_MS = 1000 * 5
