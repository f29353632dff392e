package app.recommendation.data

import api.session.TokenApi
import app.recommendation.domain.RecommendationRepository
import app.result.Result
import app.util5.ErrorWrapper
import com.prinonia.businessapp.recommendation.data.remote.RecommendationApiService
import com.prinonia.businessapp.recommendation.data.remote.recommend.RecommendationRequest
import com.prinonia.businessapp.recommendation.data.remote.services.ServicesRequest
import com.prinonia.businessapp.recommendation.domain.entities.Service
import javax.inject.Inject

/**
 * [RecommendationRepository] over the recommendation API, with the logged-in session's device identity
 * (as the cash-in repositories send it); failures come back as Result.Failure through [errorMapper].
 */
class RecommendationRepositoryImpl @Inject constructor(
    private val apiService: RecommendationApiService,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper
) : RecommendationRepository {

    override suspend fun getCustomerProducts(msisdn: String): Result<List<Service>> {
        // Without a session there is no device identity to send, so its Failure is returned as is
        // and no request is made.
        val session = when (val result = sessionRepository.fetchSession()) {
            is Result.Success -> result.data
            is Result.Failure -> return result
        }
        return try {
            // A null response throws at the !! and the catch below maps it to a Failure, like any
            // other error.
            val response = apiService.getServices(
                ServicesRequest(session.wallet, session.fingerPrintId, session.simSerial, msisdn)
            )!!
            Result.Success(
                response.services.sortedBy { it.displayOrder }.map {
                    Service(
                        id = it.recommendationServiceId,
                        name = it.serviceName,
                        imageUrl = it.serviceIconUrl,
                        description = it.recommendationDetails.orEmpty(),
                        amount = it.agentCommissionAmount,
                        serialNo = it.displayOrder
                    )
                }
            )
        } catch (t: Throwable) {
            Result.Failure(errorMapper.toFailure(t))
        }
    }

    override suspend fun inquireCustomer(msisdn: String, serviceId: String): Result<String> {
        val session = when (val result = sessionRepository.fetchSession()) {
            is Result.Success -> result.data
            is Result.Failure -> return result
        }
        return try {
            // As above, a null response or any thrown error becomes a Failure.
            val response = apiService.recommend(
                RecommendationRequest(session.wallet, session.fingerPrintId, session.simSerial, msisdn, serviceId)
            )!!
            Result.Success(response.recommendTime)
        } catch (t: Throwable) {
            Result.Failure(errorMapper.toFailure(t))
        }
    }
}
