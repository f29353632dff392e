package app.model

/**
 * A customer's installment product, as CustomerInfoRepositoryImpl builds it from the installment
 * info. [amount] is what the agent collects for it and [isSelected] whether it is part of the
 * payment; both change through ProductRepository.isProductOwned (the repository's update). A mandatory
 * product comes selected, for its whole receivable amount (as the products preview shows it).

 */
data class Product(
    val id: String,
    val name: String,
    val price: Double,
    val penaltyAmount: Double,
    val receivableAmount: Double,
    val minAmount: Double,
    val minAmountAllowed: Boolean,
    val minimumAmountAllowed: Boolean,
    val imageUrl: String,
    val amount: Double = receivableAmount,
    val isSelected: Boolean = minimumAmountAllowed

) {
    /** The product previews build it under their own names: dues, fine, receivable, payable minimum, flags, image. */
    constructor(
        id: String, name: String, remainingDue: Double, stateLabelValue: Double, amountValue: Double, availableToPay: Double,
        partialPaymentAllowed: Boolean, isAutoSelected: Boolean, fixedAmountValue: String,
    ) : this(
        id = id, name = name, price = remainingDue, penaltyAmount = stateLabelValue, receivableAmount = amountValue, minAmount = availableToPay,
        minAmountAllowed = partialPaymentAllowed, minimumAmountAllowed = isAutoSelected, imageUrl = fixedAmountValue
    )

    /**
     * These give the stored fields the names callers read. minAmountAllowed is the partial-payment
     * flag.
     */
    val productId: String get() = id
    val minimumAmount: Double get() = minAmount
    val isPartialPaymentAllowed: Boolean get() = minAmountAllowed
    /**
     * minimumAmountAllowed is the mandatory flag and also the default for isSelected. A mandatory
     * product with receivable 500.0 starts selected with amount 500.0.
     */
    val isMandatory: Boolean get() = minimumAmountAllowed
}
