package app.model

/**
 * A customer's installment product, as CustomerInfoRepositoryImpl builds it from the installment
 * info. [amount] is what the agent collects for it and [isSelected] whether it is part of the
 * payment; both change through ProductRepository.isProductOwned (the repository's update).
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
    val amount: Double = 0.0,
    val isSelected: Boolean = false
)
