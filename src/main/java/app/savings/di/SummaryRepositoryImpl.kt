/*
 * Fetches the maturity summary for one chosen savings product, but only after getting a user
 * session from the token source. The request combines the session's wallet, fingerprint and SIM
 * serial with the product id, organisation code and nominee map from the parameter. It is sent to
 * the remote summary endpoint under the parameter's session id. The response is reduced to the
 * five fields of the Summary model. A failed session lookup is returned unchanged, and the error
 * wrapper turns any exception from building, calling or mapping into a Failure.
 */
package app.savings.di

import api.session.TokenApi
import app.finance.Summary
import app.model.UserSession
import app.result.Result
import app.session.api.SummarySource
import app.dashboard.params.SummaryParam
import app.util5.ErrorWrapper
import com.prinonia.businessapp.savings.data.remote.summary.SummaryApiService
import com.prinonia.businessapp.savings.data.remote.summary.SummaryRequest
import com.prinonia.businessapp.savings.data.remote.summary.SummaryResponse
import javax.inject.Inject

class SummaryRepositoryImpl @Inject constructor(
    private val summaryApiService: SummaryApiService,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper
) : SummarySource {
    /**
     * The summary endpoint is called only when the session lookup succeeds. Otherwise that
     * lookup's Failure is returned and no network call is made.
     */
    override suspend fun fetchSummary(summaryParam: SummaryParam): Result<Summary> {
        val sessionResult = sessionRepository.fetchSession()

        return when (sessionResult) {
            is Result.Success -> {
                val session = sessionResult.value
                // Catches exceptions from request building, the suspend call and the mapping, and
                // turns each into a Failure.
                runCatching {
                    val request = buildSummaryRequest(session, summaryParam)
                    val summaryResponse = summaryApiService.getMaturitySummary(
                        sessionId = summaryParam.getSession(),
                        summaryRequest = request
                    )
                    Result.Success(mapSummary(summaryResponse))
                }.getOrElse { throwable ->
                    Result.Failure(errorMapper.toFailure(throwable))
                }
            }
            is Result.Failure -> sessionResult
        }
    }

    /**
     * Uses the same identity fields as the product request, adding the selected product, its
     * organisation code and the nominee details.
     */
    private fun buildSummaryRequest(
        session: UserSession,
        summaryParam: SummaryParam
    ): SummaryRequest {
        return SummaryRequest(
            wallet = session.wallet,
            fingerPrintId = session.fingerPrintId,
            simSerial = session.simSerial,
            productId = summaryParam.getProduct(),
            organizationCode = summaryParam.getOrgCode(),
            nominee = summaryParam.getNomineeMap()
        )
    }

    /**
     * Each field is passed through with no conversion or defaulting.
     */
    private fun mapSummary(response: SummaryResponse): Summary {
        return Summary(
            interestRate = response.interestRate,
            maturityDate = response.maturityDate,
            nextInstallmentDueDate = response.nextInstallmentDueDate,
            autoDeductionTime = response.autoDeductionTime,
            totalDepositAmount = response.totalDepositAmount
        )
    }
}
