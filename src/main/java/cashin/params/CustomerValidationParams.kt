/*
 * Immutable inputs for validating a customer wallet against an amount and cash-in type.
 */
package cashin.params

import com.prinonia.businessapp.cashin.domain.entities.CashInType

data class CustomerValidationParams(
  val customerWallet: String,
  val amount: Double,
  val cashInType: CashInType
)
