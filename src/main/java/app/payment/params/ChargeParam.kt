package app.payment.params

import app.model.Organization

/**
 * ChargeParam holds an organization together with an amount.
 *
 * @param organization The organization the charge relates to.
 * @param amount The amount the charge relates to.
 */
data class ChargeParam(
    val organization: Organization,
    val amount: Double
)
