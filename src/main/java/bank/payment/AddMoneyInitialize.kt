/*
 * Holds an account, a charge and a reference string as one immutable value.
 */
package bank.payment

import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge

data class AddMoneyInitialize(
    val account: Account,
    val charge: Charge,
    val reference: String
)
