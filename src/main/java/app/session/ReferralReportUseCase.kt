/*
 * Builds a referral report for the requested filter. run first fetches the session and returns a
 * failure unchanged. On success it passes the session value and the request to the repository
 * method that matches the filter. The base UseCase is given the IO dispatcher from the provider.
 */
package app.session

import api.session.TokenApi
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.result.Result
import com.prinonia.businessapp.referral.ui.report.Filter
import javax.inject.Inject
import model.ReferralReport
import repository.ReferralReportRepository
import request.ReferralReportRequest

class ReferralReportUseCase @Inject constructor(
    private val referralReportRepository: ReferralReportRepository,
    private val sessionRepository: TokenApi,
    dispatcherProvider: DispatcherProvider
) : UseCase<ReferralReportRequest, Result<ReferralReport>>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: ReferralReportRequest): Result<ReferralReport> {
        when (val session = sessionRepository.fetchSession()) {
            is Result.Failure -> return session
            is Result.Success -> {
                // This when has no else branch, so every new Filter value needs its own branch
                // here or the code won't compile.
                return when(params.filter) {
                    Filter.ThreeMonths -> referralReportRepository.getThreeMonthsReport(session.value, params)
                    Filter.CurrentMonth -> referralReportRepository.getCurrentMonthReport(session.value, params)
                }
            }
        }
    }
}
