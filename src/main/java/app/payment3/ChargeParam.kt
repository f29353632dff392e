/*
 * Groups the partner, amount, secret, customer, session id and optional extra values for a charge.
 */
package app.payment3

import remit.model.Customer
import remit.model.Partner

data class ChargeParam(
    val partner: Partner,
    val amount: Double,
    val partnerSecret: String,
    val customer: Customer,
    val remittanceSessionId: String,
    val optional: Map<String, Any?>
)
