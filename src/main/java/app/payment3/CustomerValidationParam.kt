/*
 * Groups a partner and a customer with a map of optional extra values.
 */
package app.payment3

import remit.model.Customer
import remit.model.Partner

data class CustomerValidationParam(
    val partner: Partner,
    val customer: Customer,
    val optional: Map<String, Any?>
)
