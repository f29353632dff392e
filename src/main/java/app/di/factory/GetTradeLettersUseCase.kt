package app.di.factory

import api.session.TokenApi
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.notification.TradeLetterRepository
import app.notification.param.TradeLetterRequest
import app.result.Result
import eq.TradeLetterHistory
import javax.inject.Inject

/**
 * Loads one page of trade letters for the current session; an empty answer is an empty page.
 */
class GetTradeLettersUseCase @Inject constructor(
    private val tradeLetterRepository: TradeLetterRepository,
    private val sessionRepository: TokenApi,
    dispatcherProvider: DispatcherProvider,
) : UseCase<TradeLetterRequest, Result<TradeLetterHistory>>(dispatcherProvider.ioDispatcher()) {
    /**
     * If the session fails, that failure is returned and the repository is never called. A
     * successful session must carry data, or the !! throws. A null page becomes an empty list with
     * an empty page token.
     */
    override suspend fun run(params: TradeLetterRequest): Result<TradeLetterHistory> {
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> when (val result = tradeLetterRepository.submitRequest(sessionResult.data!!, params)) {
                is Result.Success -> Result.Success(result.data ?: TradeLetterHistory(emptyList(), ""))
                is Result.Failure -> result
            }
            is Result.Failure -> sessionResult
        }
    }
}
