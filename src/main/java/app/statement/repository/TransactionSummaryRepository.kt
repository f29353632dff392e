package app.statement.repository

import app.result.Result
import app.statement2.DailyTransaction
import app.statement2.MonthlyTransaction

interface TransactionSummaryRepository {

    suspend fun monthlyTransactionSummary(): Result<MonthlyTransaction>

    /**
     * Only the daily summary takes a forceToLoad flag; the monthly one has none.
     */
    suspend fun dailyTransactionSummary(forceToLoad: Boolean): Result<DailyTransaction>
}
