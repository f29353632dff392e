/*
 * Declares one suspend call that lists services as ServiceItem values wrapped in a Result.
 */
package app.customerservice.api

import app.result.Result
import app.midator.model.ServiceItem

interface ServiceListService {
    suspend fun fetchServiceList(): Result<List<ServiceItem>>
}
