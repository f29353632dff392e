/*
 * Stands in for the transaction reporting endpoints that handle submission and status checks,
 * returning constant responses.
 */
package mock.reporting

import com.prinonia.businessapp.reporting.data.remote.str.TransactionReportingRequest
import com.prinonia.businessapp.reporting.data.remote.str.TransactionReportingResponse
import com.prinonia.businessapp.reporting.data.remote.str.TransactionReportingService
import com.prinonia.businessapp.reporting.data.remote.str.TransactionReportingStatusRequest
import com.prinonia.businessapp.reporting.data.remote.str.TransactionReportingStatusResponse
import kotlinx.coroutines.delay

/**
 * Stub service that returns fixed responses after a short delay.
 */
class MockTransactionReportingService : TransactionReportingService {

	/**
	 * Every submission waits two seconds and yields the same reference ID and update time,
	 * whatever the request holds.
	 */
	override suspend fun submitTransactionReporting(requestBody: TransactionReportingRequest): TransactionReportingResponse {
		delay(2000)
		return TransactionReportingResponse(updateTime = "2022-07-26 19:32:25:534 +0600", referenceId = "fd3d-df8k-3kdh-ktm")
	}

	override suspend fun getTransactionReportingStatus(
		transactionId: String,
		transactionReportStatusRequest: TransactionReportingStatusRequest
	): TransactionReportingStatusResponse {
		// The status check pauses 2.5 seconds, slightly longer than submission.
		delay(2500)
		// isReported is always false, so any transaction looks unreported regardless of
		// transactionId.
		return TransactionReportingStatusResponse(isReported = false, updateTime = "2022-07-26 19:32:25:534 +0600")
	}

}
