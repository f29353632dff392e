/*
 * Declares a suspend validation of customer parameters whose successful Result carries an Int.
 */
package app.customerservice.api

import app.result.Result
import customer.params.CustomerValidationParam

interface CustomerValidationService {
    suspend fun validateCustomer(
        customerValidationParam: CustomerValidationParam,
    ): Result<Int>
}
