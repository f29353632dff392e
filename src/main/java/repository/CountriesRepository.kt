package repository

import app.model.Session
import app.result.Result
import com.prinonia.businessapp.remittance.domain.entities.Country

/** Remittance countries, read from the back end. */
interface CountriesRepository {
    /**
     * Success or error is carried in the returned Result.
     */
    suspend fun getCountries(session: Session): Result<List<Country>>
}
