/*
 * Suspending lookup of a customer's savings schemes by MSISDN, returned in a Result and paired
 * with a string.
 */
package app.session.api

import app.result.Result
import app.finance.SavingsScheme

interface CustomerAccountSource {
    suspend fun fetchCustomerAccounts(
        customerMsisdn: String
    ): Result<Pair<String, List<SavingsScheme>>>
}
