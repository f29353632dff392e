package repository

import app.model.Session
import app.payment3.CustomerValidation
import app.result.Result

/** Verifies the remittance customer with the partner. */
interface CustomerValidationRepository {
    /**
     * Checks the wallet and nid with the partner given by partnerCode. optional holds any further
     * fields.
     */
    suspend fun validateCustomer(
        session: Session,
        partnerCode: String,
        customerWallet: String,
        nid: String,
        optional: Map<String, Any>
    ): Result<CustomerValidation>
}
