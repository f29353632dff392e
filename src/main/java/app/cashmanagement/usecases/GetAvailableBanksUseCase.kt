package app.cashmanagement.usecases

import api.session.TokenApi
import app.domain.usecases.UseCase
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import app.result.Result
import bank.transfer.api.RecentRecipientsService
import javax.inject.Inject

/**
 * Available banks come from the recent-recipients call, so the list holds whatever that service
 * returns for this session.
 */
class GetAvailableBanksUseCase
    @Inject
    constructor(
        private val sessionRepository: TokenApi,
        private val bankRepository: RecentRecipientsService,
    ) : UseCase<Unit, List<Bank>>() {
        override suspend fun run(params: Unit): Result<List<Bank>> {
            // A session failure ends the call before recipients are requested.
            return when (val sessionResult = sessionRepository.fetchSession()) {
                is Result.Success ->
                    when (val banksResult = bankRepository.fetchRecentRecipients(sessionResult.data)) {
                        is Result.Success -> Result.Success(banksResult.data)
                        is Result.Failure -> Result.Failure(banksResult.error)
                    }
                is Result.Failure -> Result.Failure(sessionResult.error)
            }
        }
    }
