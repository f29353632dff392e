package app.recommendation.domain

import app.result.Result
import com.prinonia.businessapp.recommendation.domain.entities.Service

/**
 * The services that may be recommended to a customer, and the recommendation itself (bound by
 * RecommendationBindingModule; the fetcher and services view models call it).
 */
interface RecommendationRepository {
    /**
     * The services that can be recommended to the customer with this msisdn.
     */
    suspend fun getCustomerProducts(msisdn: String): Result<List<Service>>

    /**
     * On success, holds the recommend time as text.
     */
    suspend fun inquireCustomer(msisdn: String, serviceId: String): Result<String>
}
