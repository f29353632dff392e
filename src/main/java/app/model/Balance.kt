/*
 * Carries an account's status, currency, and its current and available balances as doubles.
 */
package app.model

data class Balance(
    val accountStatus: String,
    val currency: String,
    val currentBalance: Double,
    val availableBalance: Double
)
