/*
 * Fetches one page of receipts for a session. fetchReceipt builds a ReceiptsRequest from the
 * session's wallet and device identifiers plus the paging and search values, sends it through
 * receiptApiService, and maps each returned item to a Receipt. The result pairs the next page
 * token with the receipts, or carries a failure produced by errorMapper.
 */
package app.microfinance.pagesettings

import app.model.Receipt
import app.model.Session
import app.payment.params.ReceiptParam
import app.result.Result
import app.store.ReceiptService
import app.util5.ErrorWrapper
import com.prinonia.businessapp.microfinance.data.remote.receipt.ReceiptApiService
import com.prinonia.businessapp.microfinance.data.remote.receipt.ReceiptsRequest
import javax.inject.Inject

class ReceiptRepositoryImpl @Inject constructor(
    private val receiptApiService: ReceiptApiService,
    private val errorMapper: ErrorWrapper,
) : ReceiptService {

    /**
     * Empty pageToken and searchKey become null, so a first request with pageToken "" and
     * searchKey "" sends both as null, while pageSize passes through unchanged.
     */
    private fun buildRequest(session: Session, receiptParam: ReceiptParam): ReceiptsRequest =
        ReceiptsRequest(
            wallet = session.wallet,
            fingerPrintId = session.fingerPrintIdValue,
            simSerial = session.simSerialValue,
            pageToken = receiptParam.pageToken.ifEmpty { null },
            searchKey = receiptParam.searchKey.ifEmpty { null },
            pageSize = receiptParam.pageSize,
        )

    override suspend fun fetchReceipt(
        session: Session,
        receiptParam: ReceiptParam
    ): Result<Pair<String, List<Receipt>>> {
        return try {
            val request = buildRequest(session, receiptParam.copy(receiptParam.pageToken))
            val response = receiptApiService.getReceipts(request)
            // A missing page token comes back as an empty string, which buildRequest turns into
            // null again if the caller passes it back as pageToken.
            val token = response.pageToken ?: ""
            val transactions = response.data.map { response ->
                Receipt(
                    indicatorId = response.organizationName,
                    indicatorUrl = response.logoUrl,
                    amount = response.paymentAmount,
                    title = response.productName,
                    id = response.beneficiaryId,
                    name = response.customerName,
                    receiptUrl = response.receiptUrl,
                    paymentDate = response.transactionTime,
                    phone = response.customerNumber
                )
            }
            Result.Success(Pair(token, transactions))
        } catch (throwable: Throwable) {
            Result.Failure(errorMapper.toFailure(throwable))
        }

    }
}
