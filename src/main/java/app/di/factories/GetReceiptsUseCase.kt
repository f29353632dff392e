package app.di.factories

import api.session.TokenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.model.Receipt
import app.payment.params.ReceiptParam
import app.result.Result
import app.store.ReceiptService

/**
 * Use case responsible for retrieving the user's receipts.
 *
 * This operation first resolves the active session and then requests
 * the receipts from the receipt repository using the provided parameters.
 */
class GetReceiptsUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val receiptRepository: ReceiptService,
    dispatcherProvider: DispatcherProvider
) : UseCase<ReceiptParam, Result<Pair<String, List<Receipt>>>>(
    dispatcher = dispatcherProvider.ioDispatcher()
) {
    /**
     * On success, both the String and the receipt list come straight from fetchReceipt. A session
     * Failure is returned as the same object, and receipts are then never requested.
     */
    override suspend fun run(params: ReceiptParam): Result<Pair<String, List<Receipt>>> =
        when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> receiptRepository.fetchReceipt(sessionResult.value, params)
            is Result.Failure -> sessionResult
        }
}
