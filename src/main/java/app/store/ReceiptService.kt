/*
 * Suspending contract fetching receipts for given parameters, paired with a string result.
 */
package app.store

import app.result.Result
import app.model.Receipt
import app.model.Session
import app.payment.params.ReceiptParam

interface ReceiptService {

  suspend fun fetchReceipt(session: Session, receiptParam: ReceiptParam): Result<Pair<String, List<Receipt>>>

}
