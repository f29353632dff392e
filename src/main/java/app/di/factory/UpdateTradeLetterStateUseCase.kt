package app.di.factory

import api.session.TokenApi
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.notification.TradeLetterRepository
import app.result.Result
import eq.TradeLetter
import javax.inject.Inject

/**
 * Sends the state that the trade letter carries for the current session.
 */
class UpdateTradeLetterStateUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val tradeLetterRepository: TradeLetterRepository,
    dispatcherProvider: DispatcherProvider,
) : UseCase<TradeLetter, Result<String>>(dispatcherProvider.ioDispatcher()) {
    /**
     * Without a session the failure is returned and nothing is sent. A successful session must
     * carry non-null data, or the call throws.
     */
    override suspend fun run(params: TradeLetter): Result<String> {
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> tradeLetterRepository.uploadTradeLetter(sessionResult.data!!, params)
            is Result.Failure -> sessionResult
        }
    }
}
