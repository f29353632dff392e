package app.cashmanagement.usecases

import api.session.TokenApi
import app.domain.usecases.UseCase
import com.prinonia.businessapp.cashmanagement.domain.entities.BankLimits
import app.result.Result
import bank.transfer.api.BankLimitsService
import javax.inject.Inject

/**
 * Fetches bank limits for the given string, which is passed unchanged to fetchBankLimits.
 */
class GetAddMoneyLimitUseCase
    @Inject
    constructor(
        private val limitRepository: BankLimitsService,
        private val sessionRepository: TokenApi,
    ) : UseCase<String, BankLimits>() {
        override suspend fun run(params: String): Result<BankLimits> {
            // A failed session returns its own error and skips the limits call. Otherwise the
            // limits call's success or failure carries through unchanged.
            return when (val userResult = sessionRepository.fetchSession()) {
                is Result.Success ->
                    when (
                        val limitResult =
                            limitRepository.fetchBankLimits(
                                userResult.data,
                                params,
                            )
                    ) {
                        is Result.Success -> Result.Success(limitResult.data)
                        is Result.Failure -> Result.Failure(limitResult.error)
                    }
                is Result.Failure -> Result.Failure(userResult.error)
            }
        }
    }
