package app.inbox.di

import app.model.Session
import app.notification.TradeLetterRepository
import app.notification.param.TradeLetterRequest
import app.prefs.CorePreferenceContract
import app.result.Result
import app.util5.ErrorWrapper
import com.prinonia.businessapp.inbox.data.remote.tradeletter.TradeLetterApiService
import com.prinonia.businessapp.inbox.data.remote.tradeletter.TradeLetterUpdateRequest
import com.prinonia.businessapp.inbox.data.remote.tradeletter.TradeLettersRequest
import eq.TradeLetter
import eq.TradeLetterHistory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Serves the trade letters of the current session. The letters loaded so far are kept in memory
 * and observed by the list; a state update is applied to the held letter as well.
 */
internal class TradeLetterRepositoryImpl @Inject constructor(
    private val tradeLetterApiService: TradeLetterApiService,
    private val corePreference: CorePreferenceContract,
    private val errorMapper: ErrorWrapper,
) : TradeLetterRepository {

    /**
     * This holds every page loaded since the last request without a page token; each replacement
     * reaches observers.
     */
    private val tradeLetters = MutableStateFlow<List<TradeLetter>>(emptyList())

    override fun observeStatus(): Flow<Boolean> = corePreference.observeNewTradeLetterAvailability()

    override fun setStatus(status: Boolean) = corePreference.setNewTradeLetterAvailability(status)

    override fun clearStatus() = corePreference.setNewTradeLetterAvailability(false)

    override fun observeTradeLetters(): Flow<List<TradeLetter>> = tradeLetters

    override suspend fun uploadTradeLetter(session: Session, tradeLetter: TradeLetter): Result<String> {
        return try {
            val response = tradeLetterApiService.updateTradeLetterState(
                tradeLetter.id,
                TradeLetterUpdateRequest(session.fingerPrintId, session.simSerial, session.wallet, tradeLetter.state)
            )
            // Applied only after the call returns without throwing; letters not held in memory
            // stay as they are.
            tradeLetters.value = tradeLetters.value.map {
                if (it.id == tradeLetter.id) it.copy(state = tradeLetter.state) else it
            }
            // A null response still counts as success, with an empty update time.
            Result.Success(response?.updateTime ?: "")
        } catch (throwable: Throwable) {
            // Any throwable is mapped to a Failure, and the held list is then unchanged.
            Result.Failure(errorMapper.toFailure(throwable))
        }
    }

    /**
     * A request without a page token starts the list again; any other appends its page.
     */
    override suspend fun submitRequest(session: Session, param: TradeLetterRequest): Result<TradeLetterHistory?> {
        return try {
            // A null response returns success with null and leaves the held list untouched.
            val response = tradeLetterApiService.getTradeLetters(
                TradeLettersRequest(session.fingerPrintId, session.simSerial, session.wallet, param.pageSize, param.pageToken)
            ) ?: return Result.Success(null)
            val page = response.tradeLetters.map {
                // Every letter carries the response's tncUrl, not one of its own.
                TradeLetter(it.id, it.title, it.publishTime, it.contentUrl, response.tncUrl, it.state)
            }
            // For example, a first page of 20 replaces the list, and a request with that page's
            // token makes it 40. Repeating a token appends the same letters again.
            tradeLetters.value = if (param.pageToken.isNullOrEmpty()) page else tradeLetters.value + page
            // A null next-page token becomes an empty string.
            Result.Success(TradeLetterHistory(page, response.pageToken ?: ""))
        } catch (throwable: Throwable) {
            Result.Failure(errorMapper.toFailure(throwable))
        }
    }
}
