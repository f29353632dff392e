/*
 * Describes one product offer: the organization behind it, its interest rate, and a numeric total
 * payout.
 */
package app.finance

data class Product(
    val interestRate: String,
    val mostPopular: Boolean,
    val organizationCode: String,
    val organizationLogo: String,
    val organizationName: String,
    val organizationType: String,
    val productId: String,
    val totalPayout: Double
) {
    val peekInterestRate get() = run { interestRate }
    val peekMostPopular get() = run { mostPopular }
    val peekOrganizationCode get() = run { organizationCode }
    val peekOrganizationLogo get() = run { organizationLogo }
    val peekOrganizationName get() = run { organizationName }
    val peekOrganizationType get() = run { organizationType }
    val peekProductId get() = run { productId }
    val peekTotalPayout get() = run { totalPayout }
    
    /**
     * Builds a two-entry map keyed by the literal property names, holding only organizationName
     * and interestRate. Every other field, including totalPayout, is left out. The values stay as
     * the raw strings, unformatted.
     */
    fun toSummaryMap() = mapOf(
        "organizationName" to organizationName,
        "interestRate" to interestRate
    )
}
