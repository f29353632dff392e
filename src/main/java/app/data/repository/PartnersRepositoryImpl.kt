/*
 * Fetches partner lists from a remote service and returns them as domain Partner lists wrapped in
 * Result. Both fetch methods build the same request from session identifiers, sort entries by
 * display order and map them into Partner objects. Any thrown error becomes a Failure through the
 * error mapper. The general fetch also compares the response version with a stored one and
 * refreshes page settings when they differ.
 */
package app.data.repository

import com.prinonia.businessapp.remittance.data.remote.partner.PartnersApiService
import com.prinonia.businessapp.remittance.data.remote.partner.PartnersRequest
import javax.inject.Inject
import app.util5.ErrorWrapper
import remit.model.Partner
import preference.PartnerPreference
import repository.PageSettingsRepository
import repository.PartnersRepository
import app.result.Result
import app.model.UserSession

class PartnersRepositoryImpl @Inject constructor(
  private val partnersApiService: PartnersApiService,
  private val preference: PartnerPreference,
  private val pageSettingsRepository: PageSettingsRepository,
  private val errorMapper: ErrorWrapper
) : PartnersRepository {

  private fun createRequest(session: UserSession) = PartnersRequest(
    wallet = session.walletValue,
    fingerPrintId = session.fingerPrintIdValue,
    simSerial = session.simSerialValue
  )

  override suspend fun getPartners(session: UserSession): Result<List<Partner>> {
    return try {
      val response = partnersApiService.getPartners(partnersRequest = createRequest(session))
      // A new partner list version on the server invalidates the cached page settings
      if (preference.storedVersion != response.version) {
        // Refresh runs before the new version is saved, so if it throws, the catch returns a
        // Failure, the old version stays, and the next call retries the refresh.
        pageSettingsRepository.refresh()
        preference.storedVersion = response.version
      }
      // sortedBy is stable, so partners with equal displayOrder keep the server's order; for
      // example orders 2, 1, 2 come out as 1, then both 2s in arrival order.
      Result.Success(response.partners.sortedBy { it.displayOrder }
          .map { Partner(it.code, it.displayName, it.logoUrl, it.termsAndConditions) })
    } catch (error: Throwable) {
      Result.Failure(errorMapper.toFailure(error))
    }
  }

  override suspend fun getCountryWisePartners(
    session: UserSession,
    countryCode: String
  ): Result<List<Partner>> {
    return try {
      val response =
          partnersApiService.getCountryWisePartners(countryCode, createRequest(session))
      // Unlike getPartners, this path never checks the version or refreshes page settings.
      Result.Success(response.partners.sortedBy { it.displayOrder }
          .map { Partner(it.code, it.displayName, it.logoUrl, it.termsAndConditions) })
    } catch (error: Throwable) {
      Result.Failure(errorMapper.toFailure(error))
    }
  }
}
