package app.cashmanagement.usecases

import api.session.TokenApi
import app.domain.usecases.UseCase
import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import app.result.Result
import bank.transfer.api.TransferService
import javax.inject.Inject

/**
 * Linked accounts are the saved accounts that the transfer service returns for the current
 * session.
 */
class GetLinkedAccountsUseCase
    @Inject
    constructor(
        private val sessionRepository: TokenApi,
        private val accountRepository: TransferService,
    ) : UseCase<Unit, List<Account2>>() {
        override suspend fun run(params: Unit): Result<List<Account2>> {
            // Without a session, the saved-accounts call is never made. Either error passes
            // through unchanged.
            return when (val sessionResult = sessionRepository.fetchSession()) {
                is Result.Success ->
                    when (val accountResult = accountRepository.fetchSavedAccounts(sessionResult.data)) {
                        is Result.Success -> Result.Success(accountResult.data)
                        is Result.Failure -> Result.Failure(accountResult.error)
                    }
                is Result.Failure -> Result.Failure(sessionResult.error)
            }
        }
    }
