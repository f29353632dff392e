/*
 * Bundles an account, a bank session and a geofence into one immutable value compared by content.
 */
package bank.payment

import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.BankSession
import app.model.Geofence

data class AddMoneyAuthorize(
    val account: Account,
    val bankSession: BankSession,
    val geofence: Geofence
)
