package app.finance

/**
 * Maturity summary of a savings product. content holds each figure under its field name, the keys
 * that the summary page's items name as valueKey.
 */
data class Summary(
    val interestRate: Double?,
    val maturityDate: String,
    val nextInstallmentDueDate: String,
    val autoDeductionTime: String,
    val totalDepositAmount: Double
) {
    /**
     * This is a getter, so the map is rebuilt on every read. A null interestRate becomes an empty
     * string, and doubles use toString, so 1500.0 gives "1500.0".
     */
    val content: Map<String, String>
        get() = mapOf(
            "interestRate" to (interestRate?.toString() ?: ""),
            "maturityDate" to maturityDate,
            "nextInstallmentDueDate" to nextInstallmentDueDate,
            "autoDeductionTime" to autoDeductionTime,
            "totalDepositAmount" to totalDepositAmount.toString()
        )
}
