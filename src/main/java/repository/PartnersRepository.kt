package repository

import app.model.UserSession
import app.result.Result
import remit.model.Partner

/** Remittance partners, all of them or those of one country. */
interface PartnersRepository {
    suspend fun getPartners(session: UserSession): Result<List<Partner>>

    /**
     * Limited to countryCode; getPartners returns every partner.
     */
    suspend fun getCountryWisePartners(session: UserSession, countryCode: String): Result<List<Partner>>
}
