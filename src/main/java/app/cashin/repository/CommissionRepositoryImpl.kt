/*
 * Asks the commission endpoint what fee applies to an amount and cash-in type, and exposes the
 * answer through the submit operation. The request pairs session identity fields with the amount,
 * type and service name. The reply's amount becomes the Commission, and any thrown error becomes a
 * Failure.
 */
package app.cashin.repository

import app.cashin.Commission
import app.result.Result
import javax.inject.Inject
import app.model.Session
import app.util5.ErrorWrapper
import cashin.service.CashInSubmitService
import com.prinonia.businessapp.cashin.data.remote.amount.CommissionApiService
import com.prinonia.businessapp.cashin.data.remote.amount.CommissionRequest
import com.prinonia.businessapp.cashin.domain.entities.CashInType

class CommissionRepositoryImpl @Inject constructor(
    private val commissionApiService: CommissionApiService,
    private val errorMapper: ErrorWrapper
) : CashInSubmitService {
    override suspend fun submit(session: Session, amount: Double, cashInType: CashInType, serviceName: String): Result<Commission> {
        return try {
            val response = commissionApiService.getCommission(
                CommissionRequest(
                    wallet = session.wallet,
                    fingerPrintId = session.fingerPrintId,
                    simSerial = session.simSerial,
                    amount = amount,
                    cashInType = cashInType,
                    serviceName = serviceName
                )
            )
            // Only the reply's amount is kept in the Commission, and nothing else from the reply
            // is used.
            Result.Success(Commission(response.amount))
        } catch (t: Throwable) {
            Result.Failure(errorMapper.toFailure(t))
        }
    }
}
