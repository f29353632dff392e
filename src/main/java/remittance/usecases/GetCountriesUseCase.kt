/*
 * Loads the list of countries on the IO dispatcher, fetching a session first and passing it to the
 * countries repository. It takes no input, so it is invoked with Unit, and every outcome is
 * rewrapped into a new Result.
 */
package remittance.usecases

import com.prinonia.businessapp.remittance.domain.entities.Country
import app.common.DispatcherProvider
import javax.inject.Inject
import repository.CountriesRepository
import app.result.Result
import api.session.TokenApi
import app.domain.usecases.UseCase

class GetCountriesUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val countriesRepository: CountriesRepository,
    private val dispatcherProvider: DispatcherProvider
) : UseCase<Unit, Result<List<Country>>>(dispatcherProvider.ioDispatcher()) {

    /**
     * params is ignored; the session is the only input the repository needs.
     */
    override suspend fun run(params: Unit): Result<List<Country>> {
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                // Reached only after a successful session; an empty list from the repository is
                // still a Success.
                when (val countriesResult = countriesRepository.getCountries(sessionResult.value)) {
                    is Result.Success -> Result.Success(countriesResult.value)

                    is Result.Failure -> Result.Failure(countriesResult.error)
                }
            }

            is Result.Failure -> Result.Failure(sessionResult.error)
        }
    }
}
