/*
 * Immutable value holding everything one cash-in call needs, including the encrypted PIN and the
 * nonce sent with it.
 */
package cashin.params

import app.model.Geofence
import com.prinonia.businessapp.cashin.domain.entities.CashInType

data class CashInParams(
  val amount: Double,
  val customerWallet: String,
  val pinNonce: String,
  val encryptedPin: String,
  val cashInType: CashInType,
  val geofence: Geofence
)
