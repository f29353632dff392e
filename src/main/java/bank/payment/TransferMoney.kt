/*
 * Gathers an account, a reference, a Double amount, a PIN nonce, an encrypted PIN and a geofence
 * into one immutable value.
 */
package bank.payment

import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import app.model.Geofence

data class TransferMoney(
    val account: Account,
    val reference: String,
    val trxAmount: Double,
    val pinNonce: String,
    val encryptedPin: String,
    val geofence: Geofence
)
