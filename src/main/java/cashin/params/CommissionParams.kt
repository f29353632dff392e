/*
 * Immutable inputs for a commission lookup; equality compares all three fields.
 */
package cashin.params

import com.prinonia.businessapp.cashin.domain.entities.CashInType

data class CommissionParams(
  val amount: Double,
  val cashInType: CashInType,
  val serviceName: String
)
