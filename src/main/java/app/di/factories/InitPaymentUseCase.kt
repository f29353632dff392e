package app.di.factories

import api.session.TokenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.payment.params.PaymentParam
import app.result.Result
import app.store.PaymentTokenService

/**
 * Use case responsible for initializing a payment process.
 *
 * This operation first retrieves the active user session and then
 * initializes the payment with the provided payment parameters.
 */
class InitPaymentUseCase @Inject constructor(
    private val paymentRepository: PaymentTokenService,
    private val sessionRepository: TokenApi,
    dispatcherProvider: DispatcherProvider
) : UseCase<PaymentParam, Result<String>>(
    dispatcher = dispatcherProvider.ioDispatcher()
) {
    /**
     * A session Failure is returned unchanged, and no payment token is requested in that case.
     */
    override suspend fun run(params: PaymentParam): Result<String> =
        when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                // The String result is whatever createPaymentToken returns for this session value
                // and these parameters.
                paymentRepository.createPaymentToken(sessionResult.value, params)
            }

            is Result.Failure -> sessionResult
        }
}
