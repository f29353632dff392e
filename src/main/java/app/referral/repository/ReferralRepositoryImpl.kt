/*
 * Submits a customer referral on the I/O dispatcher. It first fetches the current session, then
 * builds the request from the session's wallet, fingerprint and SIM serial plus the caller's
 * service type and customer number. On success it returns the response's update time.
 */
package app.referral.repository

import api.session.TokenApi
import com.prinonia.businessapp.referral.data.remote.customerreferral.ReferralApiService
import com.prinonia.businessapp.referral.data.remote.customerreferral.ReferralRequest
import app.common.DispatcherProvider
import app.util5.ErrorWrapper
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.model.Session
import params.ReferralRequest2
import repository.ReferralRepository
import app.result.Result

internal class ReferralRepositoryImpl @Inject constructor(
    private val referralApiService: ReferralApiService,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper,
    private val dispatcherProvider: DispatcherProvider,
) : ReferralRepository {

    private fun buildRequest(session: Session, param: ReferralRequest2) = ReferralRequest(
        wallet = session.wallet,
        fingerPrintId = session.fingerPrintId,
        simSerial = session.simSerial,
        serviceType = param.serviceType,
        customerMsisdn = param.customerMsisdn,
    )

    override suspend fun refer(param: ReferralRequest2): Result<String> {
        // The session fetch and the network call both run inside this I/O context, not on the
        // caller's dispatcher.
        return withContext(dispatcherProvider.ioDispatcher()) {
            when (val sessionResult = sessionRepository.fetchSession()) {
                is Result.Success -> {
                    try {
                        // A throwable raised while building the request or calling the API is
                        // mapped into a Failure instead of propagating.
                        Result.Success(referralApiService.referCustomer(buildRequest(sessionResult.data, param)).updateTime)
                    } catch (e: Throwable) {
                        Result.Failure(errorMapper.toFailure(e))
                    }
                }

                // A failed session lookup is passed on unchanged
                is Result.Failure -> sessionResult
            }
        }
    }

}
