/*
 * Sends transaction reports to a remote service and checks whether a transaction has already been
 * reported. Both operations build a request carrying the session's wallet, fingerprint ID and SIM
 * serial values, call the service, and wrap the outcome in Result. Any thrown error is mapped
 * through errorMapper into Result.Failure instead of propagating.
 */
package reporting.repository

import app.jalnenor.model.TransactionReporting
import javax.inject.Inject
import app.model.UserSession
import app.result.Result
import app.util5.ErrorWrapper
import auth.dashboard.TransactionSource
import com.prinonia.businessapp.reporting.data.remote.str.TransactionReportingRequest
import com.prinonia.businessapp.reporting.data.remote.str.TransactionReportingService
import com.prinonia.businessapp.reporting.data.remote.str.TransactionReportingStatusRequest

class TransactionReportingRepositoryImpl @Inject constructor(
    private val transactionReportingService: TransactionReportingService,
    private val errorMapper: ErrorWrapper
) : TransactionSource {

    override suspend fun submitTransaction(
        session: UserSession,
        transactionReporting: TransactionReporting
    ): Result<String> {
        return try {
            val request = buildSubmitRequest(session, transactionReporting)
            val response = transactionReportingService.submitTransactionReporting(
                requestBody = request
            )
            // Success carries only the server-issued referenceId; the rest of the response is
            // discarded.
            Result.Success(response.referenceId)
        } catch (throwable: Throwable) {
            Result.Failure(errorMapper.toFailure(throwable))
        }
    }

    override suspend fun validateTransaction(
        session: UserSession,
        transactionId: String
    ): Result<Boolean> {
        return try {
            val request = buildStatusRequest(session)
            // The transaction ID is passed as a separate argument, while the request body holds
            // only the session identifiers, so the body is the same for every transaction checked
            // within a session.
            val response = transactionReportingService.getTransactionReportingStatus(
                transactionId = transactionId,
                transactionReportStatusRequest = request
            )
            // isReported is returned as is, so Success(false) means the transaction is not yet
            // reported, which is distinct from a Failure when the call itself fails.
            Result.Success(response.isReported)
        } catch (throwable: Throwable) {
            Result.Failure(errorMapper.toFailure(throwable))
        }
    }

    /**
     * Build network request for submit transaction.
     */
    private fun buildSubmitRequest(
        session: UserSession,
        transactionReporting: TransactionReporting
    ) = TransactionReportingRequest(
        session.walletValue,
        session.fingerPrintIdValue,
        session.simSerialValue,
        transactionReporting.id,
        transactionReporting.allegationType.type,
        transactionReporting.reason
    )

    /**
     * Build network request for status check packet.
     */
    private fun buildStatusRequest(session: UserSession) = TransactionReportingStatusRequest(
        session.walletValue,
        session.fingerPrintIdValue,
        session.simSerialValue
    )
}
