/*
 * Loads a user's daily and monthly transaction summaries and turns them into display-ready domain
 * models. Each public method first asks the token API for the session and returns its error result
 * unchanged if that fails. On success it builds a cache key from session fields and reads through
 * a Store, which calls SummaryApiService and keeps responses in memory for five minutes. Any
 * exception thrown while fetching or mapping becomes Result.Error through ErrorWrapper. Mapping
 * formats amounts, picks Bangla or English service names from the stored locale, and separates the
 * "Total Transaction" row from the per-type rows.
 */
package app.statement.history

import app.model.UserSession
import com.prinonia.businessapp.core.domain.entities.Locale
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.statement.data.remote.summary.DailyTransactionSummaryRequest
import com.prinonia.businessapp.statement.data.remote.summary.DailyTransactionSummaryResponse
import com.prinonia.businessapp.statement.data.remote.summary.MonthlyTransactionSummaryRequest
import com.prinonia.businessapp.statement.data.remote.summary.MonthlyTransactionSummaryResponse
import com.prinonia.businessapp.statement.data.remote.summary.SummaryApiService
import com.prinonia.businessapp.statement.data.remote.summary.TransactionTypeSummary
import app.statement.repository.TransactionSummaryRepository
import app.util5.ErrorWrapper
import app.common.reformatDateString
import app.common.formatTakaWithCommas
import app.common.prependDash
import app.common.prependPlus
import app.common.formatTakaWithoutDecimals
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.prefs.CorePreferenceContract
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import app.result.Result
import api.session.TokenApi
import app.statement2.DailyTransaction
import app.statement2.MonthlyTransaction
import app.statement2.TransactionSummary

/**
 * The opt-in covers the kotlin.time Duration calls used to set the cache expiry below.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
class TransactionSummaryRepositoryImpl @Inject constructor(
    private val summaryApiService: SummaryApiService,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper,
    private val corePreference: CorePreferenceContract
) : TransactionSummaryRepository {

    /**
     * The name half of each key is constant, so cached entries for one store differ only by their
     * request value.
     */
    companion object {
        private const val DAILY_CACHE_KEY   = "daily_trx_summary"
        private const val MONTHLY_CACHE_KEY = "monthly_trx_summary"
    }

    /**
     * The fetcher ignores the key's name and sends only the request to the API. Entries expire
     * five minutes after being written, so a get with an equal key inside that window is served
     * from memory without a network call.
     */
    private val _dailySummaryStore: Store<Pair<String, DailyTransactionSummaryRequest>, DailyTransactionSummaryResponse> =
        StoreBuilder.from(
            Fetcher.of { key: Pair<String, DailyTransactionSummaryRequest> ->
                summaryApiService.dailyTransactionSummary(key.second)
            }
        )
            .cachePolicy(
                MemoryPolicy.builder<Pair<String, DailyTransactionSummaryRequest>, DailyTransactionSummaryResponse>()
                    .setExpireAfterWrite(5.toDuration(DurationUnit.MINUTES))
                    .build()
            )
            .build()

    /**
     * This store has no forced-refresh path, so a new monthly response is fetched only after the
     * five-minute expiry or when the key changes.
     */
    private val _monthlySummaryStore: Store<Pair<String, MonthlyTransactionSummaryRequest>, MonthlyTransactionSummaryResponse> =
        StoreBuilder.from(
            Fetcher.of { key: Pair<String, MonthlyTransactionSummaryRequest> ->
                summaryApiService.monthlyTransactionSummary(key.second)
            }
        )
            .cachePolicy(
                MemoryPolicy.builder<Pair<String, MonthlyTransactionSummaryRequest>, MonthlyTransactionSummaryResponse>()
                    .setExpireAfterWrite(5.toDuration(DurationUnit.MINUTES))
                    .build()
            )
            .build()

    // ── Public interface ──────────────────────────────────────────────────────

    override suspend fun monthlyTransactionSummary(): Result<MonthlyTransaction> =
        when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> try {
                // get returns a cached, unexpired value if one exists and otherwise fetches.
                // Mapping runs inside the try, so a failure in formatting is reported the same way
                // as a network failure.
                Result.Success(
                    _monthlySummaryStore.get(monthlyRequestKey(sessionResult.data)).toMonthlySummary()
                )
            } catch (e: Throwable) {
                // Every Throwable is converted through the error mapper, so callers only ever see
                // a Result and never an exception.
                Result.Error(errorMapper.mapError(e))
            }
            is Result.Error -> sessionResult
        }

    override suspend fun dailyTransactionSummary(forceToLoad: Boolean): Result<DailyTransaction> =
        when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> try {
                // When forceToLoad is true the cache is bypassed, and the new response becomes the
                // cached value for later non-forced calls.
                if (forceToLoad) {
                    // Drops every cached entry before fetching a fresh response
                    _dailySummaryStore.clearAll()
                    // fresh always calls the fetcher and writes the result back into the memory
                    // cache.
                    Result.Success(
                        _dailySummaryStore.fresh(dailyRequestKey(sessionResult.data)).toDailySummary()
                    )
                } else {
                    // This is the normal path: it reuses a response fetched in the last five
                    // minutes for the same key.
                    Result.Success(
                        _dailySummaryStore.get(dailyRequestKey(sessionResult.data)).toDailySummary()
                    )
                }
            } catch (e: Throwable) {
                Result.Error(errorMapper.mapError(e))
            }
            is Result.Error -> sessionResult
        }

    // ── Key builders ──────────────────────────────────────────────────────────
    // Cache keys pair a fixed name with the request that goes to the API.

    private fun dailyRequestKey(session: UserSession): Pair<String, DailyTransactionSummaryRequest> =
        DAILY_CACHE_KEY to session.toDailyRequest()

    /**
     * Daily and monthly keys are built from the same session fields and differ only in the fixed
     * name and request type.
     */
    private fun monthlyRequestKey(session: UserSession): Pair<String, MonthlyTransactionSummaryRequest> =
        MONTHLY_CACHE_KEY to session.toMonthlyRequest()

    /**
     * The request carries the session's wallet, fingerprint id and SIM serial, and nothing else.
     */
    private fun UserSession.toDailyRequest() = DailyTransactionSummaryRequest(
        wallet         = walletValue,
        fingerPrintId  = fingerPrintIdValue,
        simSerial      = simSerialValue
    )

    private fun UserSession.toMonthlyRequest() = MonthlyTransactionSummaryRequest(
        wallet         = walletValue,
        fingerPrintId  = fingerPrintIdValue,
        simSerial      = simSerialValue
    )

    // ── Mapping — API → domain ────────────────────────────────────────────────

    /**
     * Maps the daily API response into the [DailyTransaction] domain model.
     */
    private fun DailyTransactionSummaryResponse.toDailySummary(): DailyTransaction {
        // The same trxTypeSummaries list is read twice: once for the per-type rows without total
        // and commission, and once for the single total row.
        return DailyTransaction(
            lastBalance        = dailySummary.lastBalance.formatTakaWithCommas(),
            lastUpdateTime     = dailySummary.lastUpdateTime.reformatDateString(
                DateFormat.YYYMMDDTHHMMSSSSZ
            ),
            startBalance       = dailySummary.startBalance.formatTakaWithCommas(),
            transactionTypeWiseSummaries = dailySummary.trxTypeSummaries.mapTransactionTypes(),
            totalTransactionSummary = dailySummary.trxTypeSummaries.mapTotalSummary()
        )
    }

    /**
     * Maps the monthly API response into the [MonthlyTransaction] domain model.
     */
    private fun MonthlyTransactionSummaryResponse.toMonthlySummary(): MonthlyTransaction {
        // lastUpdateTime is reformatted with the same pattern used for the daily summary.
        val lastUpdatedTime = monthlyTransactionSummary.lastUpdateTime
            .reformatDateString(DateFormat.YYYMMDDTHHMMSSSSZ)

        // mapNotNull drops whole months instead of failing. For example, three month entries where
        // one has a blank year produce two MonthlySummary items.
        val monthlySummaries = monthlyTransactionSummary.trxMonthSummaries
            .mapNotNull { monthSummary ->
                val month = monthSummary.transactionMonth
                val year = monthSummary.transactionYear
                // Both month and year are required. If either is null, empty or whitespace, that
                // entry is skipped.
                if (month.isNullOrBlank() || year.isNullOrBlank()) return@mapNotNull null

                MonthlyTransaction.MonthlySummary(
                    lastBalance         = monthSummary.lastBalance.formatTakaWithCommas(),
                    startBalance        = monthSummary.startBalance.formatTakaWithCommas(),
                    transactionMonth    = month,
                    transactionYear     = year,
                    transactionTypeWiseSummaries = monthSummary.trxTypeSummaries.mapTransactionTypes(),
                    totalTransactionSummary = monthSummary.trxTypeSummaries.mapTotalSummary()
                )
            }

        return MonthlyTransaction(
            lastUpdateTime     = lastUpdatedTime,
            trxMonthSummaries  = monthlySummaries
        )
    }

    /**
     * Maps a list of [TransactionTypeSummary] to a list excluding the total and commission entries.
     */
    private fun List<TransactionTypeSummary>.mapTransactionTypes(): List<TransactionSummary> {
        // The match is an exact, case-sensitive string comparison. Rows named "Total Transaction"
        // or "Commission" are removed, and every other row is kept.
        return filter {
            it.transactionType != "Total Transaction" &&
                    it.transactionType != "Commission"
        }.map { summary ->
            val amount = summary.amount.formatTakaWithoutDecimals()
                .let { if (summary.isCreditTransaction) it.prependPlus() else it.prependDash() }

            // A commission of exactly 0.0 becomes the literal "0.00". Any other value is formatted
            // without decimals and given prependPlus, whatever its sign.
            val commission = summary.commission
                .takeIf { it != 0.0 }
                ?.let { summary.commission.formatTakaWithoutDecimals().prependPlus() }
                ?: "0.00"

            // getLocale is read once per row, so each row's service name follows the locale stored
            // at mapping time.
            TransactionSummary(
                amount                 = amount,
                commission             = commission,
                transactionCount       = summary.transactionCount,
                transactionType        =
                    if (corePreference.getLocale() == Locale.BANGLA) summary.serviceNameBn
                    else summary.serviceNameEn
            )
        }
    }

    /**
     * Extracts the "Total Transaction" entry from the list.
     * Falls back to a zeroed [TransactionSummary] if not present.
     */
    private fun List<TransactionTypeSummary>.mapTotalSummary(): TransactionSummary {
        // find takes the first "Total Transaction" row, so any later duplicates are ignored.
        val total = find { it.transactionType == "Total Transaction" }
        return if (total != null) {
            // Unlike the per-type rows, the total uses the comma formatter for both amount and
            // commission and gets no plus or dash prefix.
            TransactionSummary(
                amount                 = total.amount.formatTakaWithCommas(),
                commission             = total.commission.formatTakaWithCommas(),
                transactionCount       = total.transactionCount,
                transactionType        =
                    if (corePreference.getLocale() == Locale.BANGLA) total.serviceNameBn
                    else total.serviceNameEn
            )
        } else {
            // With no total row, for example an empty list, the result is a zeroed summary with an
            // empty type name.
            TransactionSummary(
                amount                 = "0.00",
                commission             = "0.00",
                transactionCount       = 0,
                transactionType        = ""
            )
        }
    }
}
