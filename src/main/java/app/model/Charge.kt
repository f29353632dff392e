/*
 * Groups an actual amount, its charge and a total; toMap keys each one by its property name.
 */
package app.model

data class Charge(
    val actual: Double,
    val charge: Double,
    val total: Double
) {
    fun toMap(): Map<String, Double> = mapOf(
        "actual" to actual,
        "charge" to charge,
        "total"  to total
    )
}
