package app.model

/**
 * One microfinance payment receipt, as ReceiptRepositoryImpl builds it from the receipts list.
 */
data class Receipt(
    val indicatorId: String,
    val indicatorUrl: String,
    val amount: Double,
    val title: String,
    val id: String,
    val name: String,
    val receiptUrl: String,
    val paymentDate: String,
    val phone: String
)
