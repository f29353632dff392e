package app.statement.repository

import app.result.Result
import app.statement.params.HistoryParams
import app.statement2.TransactionHistory

interface TransactionHistoryRepository {

    /**
     * Searches by a key alone; unlike getTransactionHistory it takes no pivot, page size or
     * refresh flag.
     */
    suspend fun searchTransactionHistory(searchKey: String): Result<TransactionHistory>

    suspend fun getTransactionHistory(historyParams: HistoryParams): Result<TransactionHistory>

    /** True when the cached history was marked stale and must be fetched again. */
    suspend fun isSessionActive(): Boolean
}
