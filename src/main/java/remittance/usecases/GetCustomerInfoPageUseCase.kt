/*
 * Fetches a session first and, only when that succeeds, loads the customer input page for the
 * string parameter from the page-settings repository, passing the session value along.
 */
package remittance.usecases

import api.session.TokenApi
import app.checkout2.CustomerInputPage
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import javax.inject.Inject
import repository.PageSettingsRepository

/**
 * The IO dispatcher from the injected provider is handed to the UseCase base constructor when this
 * use case is built.
 */
class GetCustomerInfoPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: PageSettingsRepository,
    private val dispatcherProvider: DispatcherProvider,
) : UseCase<String, Result<CustomerInputPage>>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: String): Result<CustomerInputPage> {
        return when (val session = sessionRepository.fetchSession()) {
            is Success -> pageSettingsRepository.getCustomerInfoPage(session.value, params)
            is Failure -> session
        }
    }
}
