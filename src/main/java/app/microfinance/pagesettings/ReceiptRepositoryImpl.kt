package app.microfinance.pagesettings

import app.microfinance.receipts.Receipt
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
     * Empty page token and search key are sent as null rather than as empty strings.
     */
    private fun buildRequest(session: Session, receiptParam: ReceiptParam): ReceiptsRequest =
        ReceiptsRequest(
            wallet = session.wallet,
            deviceId = session.fingerPrintIdValue,
            simSerial = session.simSerialValue,
            token = receiptParam.pageTokenValue.ifEmpty { null },
            filter = receiptParam.searchKeyValue.ifEmpty { null },
            previousBalance = receiptParam.pageSizeValue,
        )

    /**
     * On success the pair holds the next page token first, then the mapped receipts.
     */
    override suspend fun getReceipts(
        session: Session,
        receiptParam: ReceiptParam
    ): Result<Pair<String, List<Receipt>>> {
        return try {
            val request = buildRequest(session, receiptParam.copy(receiptParam.pageTokenValue))
            val response = receiptApiService.getReceipts(request)
            // A missing page token becomes an empty string.
            val token = response.pageToken ?: ""
            val transactions = response.data.map { response ->
                Receipt(
                    indicatorId = response.indicatorId,
                    indicatorUrl = response.indicatorUrl,
                    amount = response.amount,
                    title = response.title,
                    id = response.id,
                    name = response.name,
                    receiptUrl = response.receiptUrl,
                    paymentDate = response.paymentDate,
                    phone = response.phone
                )
            }
            Result.Success(Pair(token, transactions))
        } catch (throwable: Throwable) {
            // Any throwable from building the request, the call or the mapping is returned as a
            // Failure, not thrown.
            Result.Failure(errorMapper.toFailure(throwable))
        }

    }
}
