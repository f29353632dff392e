package app.statement.history

import account.UserSession
import com.prinonia.businessapp.core.domain.entities.Locale
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.statement.data.remote.summary.DailyTransactionSummaryRequest
import com.prinonia.businessapp.statement.data.remote.summary.DailyTransactionSummaryResponse
import com.prinonia.businessapp.statement.data.remote.summary.MonthlyTransactionSummaryRequest
import com.prinonia.businessapp.statement.data.remote.summary.MonthlyTransactionSummaryResponse
import com.prinonia.businessapp.statement.data.remote.summary.SummaryApiService
import com.prinonia.businessapp.statement.data.remote.summary.TransactionTypeSummary
import contracts.TransactionSummaryRepository
import app.util5.ErrorWrapper
import formatting.formatDateString
import formatting.formatTakaWithCommas
import formatting.prependDash
import formatting.prependPlus
import formatting.toTakaWithoutDecimals
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.prefs.CorePreferenceContract
import pz.a
import pz.b
import pz.c_2
import pz.e_2
import pz.j_2
import pz.k_2
import app.result.Result
import api.session.TokenApi
import summary.DailyTransaction
import summary.MonthlyTransaction
import app.statement2.TransactionSummary

class TransactionSummaryRepositoryImpl @Inject constructor(
    private val summaryApiService: SummaryApiService,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper,
    private val corePreference: CorePreferenceContract
) : TransactionSummaryRepository {

    companion object {
        private const val DAILY_CACHE_KEY   = "daily_trx_summary"
        private const val MONTHLY_CACHE_KEY = "monthly_trx_summary"
    }

    /**
     * Only key.second is sent to the API. The fixed string in key.first never leaves this class.
     */
    private val _dailySummaryStore: j_2<Pair<String, DailyTransactionSummaryRequest>, DailyTransactionSummaryResponse> =
        k_2.a.a(
            c_2.a.b<Pair<String, DailyTransactionSummaryRequest>, DailyTransactionSummaryResponse> { key ->
                summaryApiService.dailyTransactionSummary(key.second)
            }
        )
            .a(
                e_2.k.a()
                    .c(5.toDuration(DurationUnit.MINUTES))
                    .a()
            )
            .d()

    private val _monthlySummaryStore: j_2<Pair<String, MonthlyTransactionSummaryRequest>, MonthlyTransactionSummaryResponse> =
        k_2.a.a(
            c_2.a.b<Pair<String, MonthlyTransactionSummaryRequest>, MonthlyTransactionSummaryResponse> { key ->
                summaryApiService.monthlyTransactionSummary(key.second)
            }
        )
            .a(
                e_2.k.a()
                    .c(5.toDuration(DurationUnit.MINUTES))
                    .a()
            )
            .d()

    // ── Public interface ──────────────────────────────────────────────────────

    override suspend fun monthlyTransactionSummary(): Result<MonthlyTransaction> =
        when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> try {
                // A failed session lookup returns early and never reaches the store.
                Result.Success(
                    _monthlySummaryStore.b(monthlyRequestKey(sessionResult.data)).toMonthlySummary()
                )
            } catch (e: Throwable) {
                // Mapping runs inside the try, so a formatting failure also ends as Result.Error
                // rather than an exception.
                Result.Error(errorMapper.mapError(e))
            }
            is Result.Error -> sessionResult
        }

    override suspend fun dailyTransactionSummary(forceToLoad: Boolean): Result<DailyTransaction> =
        when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> try {
                // Both branches build the key from the session fetched in this same call. They
                // differ only in which store call is used.
                if (forceToLoad) {
                    // Drops every cached entry before fetching a fresh response
                    _dailySummaryStore.a()
                    Result.Success(
                        _dailySummaryStore.a(dailyRequestKey(sessionResult.data)).toDailySummary()
                    )
                } else {
                    Result.Success(
                        _dailySummaryStore.b(dailyRequestKey(sessionResult.data)).toDailySummary()
                    )
                }
            } catch (e: Throwable) {
                // Both the fetch and the mapping are wrapped here, so callers receive Result.Error
                // rather than an exception.
                Result.Error(errorMapper.mapError(e))
            }
            is Result.Error -> sessionResult
        }

    // ── Key builders ──────────────────────────────────────────────────────────
    // Cache keys pair a fixed name with the request that goes to the API.

    private fun dailyRequestKey(session: UserSession): Pair<String, DailyTransactionSummaryRequest> =
        DAILY_CACHE_KEY to session.toDailyRequest()

    /**
     * Daily and monthly requests carry the same three session fields. Only the fixed name and the
     * request type tell their keys apart.
     */
    private fun monthlyRequestKey(session: UserSession): Pair<String, MonthlyTransactionSummaryRequest> =
        MONTHLY_CACHE_KEY to session.toMonthlyRequest()

    private fun UserSession.toDailyRequest() = DailyTransactionSummaryRequest(
        walletNumber   = walletValue,
        fingerprintId  = fingerPrintIdValue,
        simSerial      = simSerialValue
    )

    private fun UserSession.toMonthlyRequest() = MonthlyTransactionSummaryRequest(
        walletNumber   = walletValue,
        fingerprintId  = fingerPrintIdValue,
        simSerial      = simSerialValue
    )

    // ── Mapping — API → domain ────────────────────────────────────────────────

    /**
     * Maps the daily API response into the [DailyTransaction] domain model.
     */
    private fun DailyTransactionSummaryResponse.toDailySummary(): DailyTransaction {
        return DailyTransaction(
            dayEndBalance      = dailyTrxSummary.lastBalance.formatTakaWithCommas(),
            lastUpdatedTime    = dailyTrxSummary.lastUpdateTime.formatDateString(
                DateFormat.YYYMMDDTHHMMSSSSZ
            ),
            dayStartBalance    = dailyTrxSummary.startBalance.formatTakaWithCommas(),
            transactionTypes   = dailyTrxSummary.trxTypeSummaries.mapTransactionTypes(),
            totalTransactions  = dailyTrxSummary.trxTypeSummaries.mapTotalSummary()
        )
    }

    /**
     * Maps the monthly API response into the [MonthlyTransaction] domain model.
     */
    private fun MonthlyTransactionSummaryResponse.toMonthlySummary(): MonthlyTransaction {
        // The same timestamp pattern is used for the daily summary.
        val lastUpdatedTime = monthlyTransactionSummary.lastUpdateTime
            .formatDateString(DateFormat.YYYMMDDTHHMMSSSSZ)

        val monthlySummaries = monthlyTransactionSummary.trxMonthSummaries
            .mapNotNull { monthSummary ->
                val month = monthSummary.transactionMonth
                val year = monthSummary.transactionYear
                // Months missing a month or year are dropped instead of failing, so the result can
                // hold fewer entries than trxMonthSummaries. An empty input gives an empty list.
                if (month.isNullOrBlank() || year.isNullOrBlank()) return@mapNotNull null

                MonthlyTransaction.MonthlySummary(
                    monthEndBalance     = monthSummary.lastBalance.formatTakaWithCommas(),
                    monthStartBalance   = monthSummary.startBalance.formatTakaWithCommas(),
                    month               = month,
                    year                = year,
                    transactionTypes    = monthSummary.trxTypeSummaries.mapTransactionTypes(),
                    totalTransactions   = monthSummary.trxTypeSummaries.mapTotalSummary()
                )
            }

        return MonthlyTransaction(
            lastUpdatedTime    = lastUpdatedTime,
            transactionSummary = monthlySummaries
        )
    }

    /**
     * Maps a list of [TransactionTypeSummary] to a list excluding the total and commission entries.
     */
    private fun List<TransactionTypeSummary>.mapTransactionTypes(): List<TransactionSummary> {
        return filter {
            // Matching is exact and case-sensitive. "Total Transaction" rows are left out here
            // because mapTotalSummary reports them separately. "Commission" rows appear in neither
            // output.
            it.transactionTypeValue != "Total Transaction" &&
                    it.transactionTypeValue != "Commission"
        }.map { summary ->
            val amount = summary.amountValue.toTakaWithoutDecimals()
                .let { if (summary.isCreditTransactionValue) it.prependPlus() else it.prependDash() }

            // A commission of exactly 0.0 becomes the literal "0.00" with no sign. Any other value
            // is formatted without decimals and always gets a plus, even when negative.
            val commission = summary.commissionValue
                .takeIf { it != 0.0 }
                ?.let { summary.commissionValue.toTakaWithoutDecimals().prependPlus() }
                ?: "0.00"

            // The service name follows the locale read each time this mapping runs. Every locale
            // other than Bangla gets the English name.
            TransactionSummary(
                transactionAmount      = amount,
                transactionCommission  = commission,
                transactionCount       = summary.transactionCountValue,
                transactionServiceName =
                    if (corePreference.locale == Locale.BANGLA) summary.serviceNameBnValue
                    else summary.serviceNameEnValue
            )
        }
    }

    /**
     * Extracts the "Total Transaction" entry from the list.
     * Falls back to a zeroed [TransactionSummary] if not present.
     */
    private fun List<TransactionTypeSummary>.mapTotalSummary(): TransactionSummary {
        // Only the first "Total Transaction" row counts; later duplicates are ignored. Totals use
        // comma formatting with no sign, unlike the per-type rows.
        val total = find { it.transactionTypeValue == "Total Transaction" }
        return if (total != null) {
            TransactionSummary(
                transactionAmount      = total.amountValue.formatTakaWithCommas(),
                transactionCommission  = total.commissionValue.formatTakaWithCommas(),
                transactionCount       = total.transactionCountValue,
                transactionServiceName =
                    if (corePreference.locale == Locale.BANGLA) total.serviceNameBnValue
                    else total.serviceNameEnValue
            )
        } else {
            // With no total row, callers still get a zeroed summary with an empty service name
            // instead of null.
            TransactionSummary(
                transactionAmount      = "0.00",
                transactionCommission  = "0.00",
                transactionCount       = 0,
                transactionServiceName = ""
            )
        }
    }
}
