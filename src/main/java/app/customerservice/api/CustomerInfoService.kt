/*
 * Declares one suspend call that returns the customer's information as a BEyeSession in a Result.
 */
package app.customerservice.api

import app.result.Result
import app.midator.model.BEyeSession

interface CustomerInfoService {
    suspend fun fetchCustomerInfo(): Result<BEyeSession>
}
