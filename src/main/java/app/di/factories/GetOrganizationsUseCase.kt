package app.di.factories

import api.session.TokenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.model.Organization
import app.result.Result
import app.store.PurchaseHistoryService

/**
 * Use case responsible for retrieving the list of organizations
 * associated with the currently authenticated user.
 *
 * This use case first resolves the active session and then queries
 * the organization repository using that session.
 *
 * @param dispatcherProvider module responsible for providing coroutine dispatchers
 */
class GetOrganizationsUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val organizationsRepository: PurchaseHistoryService,
    private val dispatcherProvider: DispatcherProvider
) : UseCase<Unit, Result<List<Organization>>>(
    dispatcher = dispatcherProvider.ioDispatcher()
) {

    override suspend fun run(params: Unit): Result<List<Organization>> {
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                // The repository result is unwrapped and rebuilt with the same value, so the
                // outcome matches listPurchases; an empty list still comes back as a Success.
                when (val organizationsResult =
                    organizationsRepository.listPurchases(sessionResult.value)) {
                    is Result.Success -> Result.Success(organizationsResult.value)
                    is Result.Failure -> Result.Failure(organizationsResult.value)
                }
            }

            is Result.Failure -> {
                // A session failure ends the call before the repository is queried; its value is
                // carried into a new Failure.
                Result.Failure(sessionResult.value)
            }
        }
    }
}
