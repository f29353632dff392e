package app.model

/**
 * One microfinance payment receipt, as ReceiptRepositoryImpl builds it from the receipts list (by name: the
 * organisation in [indicatorId], its logo in [indicatorUrl], the product in [title], the member's id, name and
 * phone in [id], [name] and [phone]). The receipt row and the receipts previews read and build it under their
 * own names, below.
 */
data class Receipt(
    val amount: Double,
    val indicatorId: String,
    val indicatorUrl: String,
    val title: String,
    val id: String,
    val name: String,
    val receiptUrl: String,
    val paymentDate: String,
    val phone: String
) {
    /** The receipt row's preview: the organisation by name, then the rest in the row's order. */
    constructor(
        orgName: String, logoUrl: String, amount: Double, product: String, memberId: String, memberName: String,
        receiptUrl: String, time: String, memberMobile: String,
    ) : this(amount, orgName, logoUrl, product, memberId, memberName, receiptUrl, time, memberMobile)

    /** The receipts screen's preview, every value by name. */
    constructor(
        receiptName: String, receiptImage: String, receiptPurpose: String, receiptNumber: String, customerName: String,
        receiptUrl: String, receiptAlternateUrl: String, customerMobile: String, transactionAmount: Double,
    ) : this(transactionAmount, receiptName, receiptImage, receiptPurpose, receiptNumber, customerName, receiptUrl, "", customerMobile)

    /**
     * These give the constructor fields the row's names. indicatorId holds the organisation name
     * and id holds the member's id.
     */
    val orgName: String get() = indicatorId
    val logoUrl: String get() = indicatorUrl
    val product: String get() = title
    val memberId: String get() = id
    val memberName: String get() = name
    val memberMobile: String get() = phone
    /**
     * The receipts-screen constructor stores paymentDate as "" and drops receiptAlternateUrl, so
     * time is empty there.
     */
    val time: String get() = paymentDate
}
