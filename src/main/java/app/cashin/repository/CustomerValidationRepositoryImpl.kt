/*
 * Checks a customer wallet with the validation endpoint, behind the confirm operation. It sends
 * session identity fields with the customer wallet, amount and type, and the result depends only
 * on whether the call throws.
 */
package app.cashin.repository

import app.result.Result
import javax.inject.Inject
import app.model.Session
import app.util5.ErrorWrapper
import cashin.service.CashInConfirmService
import com.prinonia.businessapp.cashin.data.remote.amount.CustomerValidationApiService
import com.prinonia.businessapp.cashin.data.remote.amount.CustomerValidationRequest
import com.prinonia.businessapp.cashin.domain.entities.CashInType

class CustomerValidationRepositoryImpl @Inject constructor(
    private val customerValidationApiService: CustomerValidationApiService,
    private val errorMapper: ErrorWrapper
) : CashInConfirmService {
    override suspend fun confirm(session: Session, customerWallet: String, amount: Double, cashInType: CashInType): Result<Unit> {
        return try {
            customerValidationApiService.validateCustomer(
                CustomerValidationRequest(
                    wallet = session.wallet,
                    fingerPrintId = session.fingerPrintId,
                    simSerial = session.simSerial,
                    customerWallet = customerWallet,
                    amount = amount,
                    cashInType = cashInType
                )
            )
            // The reply is ignored, so reaching this line without an exception counts as success,
            // and any thrown error is mapped into a Failure.
            Result.Success(Unit)
        } catch (t: Throwable) {
            Result.Failure(errorMapper.toFailure(t))
        }
    }
}
