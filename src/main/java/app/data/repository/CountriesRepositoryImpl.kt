package app.data.repository

import app.result.Result
import repository.CountriesRepository
import app.model.Session
import app.util5.ErrorWrapper
import com.prinonia.businessapp.remittance.data.remote.country.CountriesApiService
import com.prinonia.businessapp.remittance.data.remote.country.CountriesRequest
import com.prinonia.businessapp.remittance.domain.entities.Country
import javax.inject.Inject

/**
 * Data layer implementation of [CountriesRepository].
 *
 * Delegates to the Retrofit [CountriesApiService], builds a [CountriesRequest] payload using the active [Session],
 * and maps the transient remote response to domain [Country] models. Exceptions are mapped to domain
 * failures via [ErrorWrapper].
 */
class CountriesRepositoryImpl @Inject constructor(
    private val countriesApiService: CountriesApiService,
    private val errorMapper: ErrorWrapper
) : CountriesRepository {

    private fun buildCountriesRequest(session: Session): CountriesRequest {
        return CountriesRequest(
            wallet = session.walletValue,
            fingerPrintId = session.fingerPrintIdValue,
            simSerial = session.simSerialValue
        )
    }

    /**
     * Any failure in building, calling or mapping becomes a Failure; cancellation is caught too.
     */
    override suspend fun getCountries(session: Session): Result<List<Country>> {
        return try {
            val request = buildCountriesRequest(session)
            val response = countriesApiService.getCountries(request)
            
            // An empty country list gives Success with an empty list, not a Failure; each item's
            // code becomes the Country's iso.
            val countries = response.counties.map { item ->
                Country(
                    countryCode = item.countryCode,
                    displayName = item.displayName
                )
            }
            Result.Success(countries)
        } catch (t: Throwable) {
            Result.Failure(errorMapper.toFailure(t))
        }
    }

}
