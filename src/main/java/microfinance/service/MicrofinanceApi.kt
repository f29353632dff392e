/*
 * Suspending contract for checking a customer number against a service and listing that customer's
 * service items.
 */
package microfinance.service

import app.result.Result
import summary.ServiceItem

interface MicrofinanceApi {
    suspend fun inquireCustomer(customerMsisdn: String, serviceId: String): Result<Unit>

    suspend fun getCustomerProducts(customerMsisdn: String): Result<List<ServiceItem>>
}
