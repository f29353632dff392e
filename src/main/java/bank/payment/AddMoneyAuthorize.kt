package bank.payment

import bank.Account
import bank.BankSession
import app.model.Geofence

/**
 * Generated equals and copy() span account, bankSession and geofence together.
 */
data class AddMoneyAuthorize(
    val account: Account,
    val bankSession: BankSession,
    val geofence: Geofence
)
