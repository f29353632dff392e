/*
 * Fetches the available banks for a session and turns each one into a Bank with a name localized
 * to the stored locale. Any Throwable raised along the way is mapped to Result.Failure by
 * ErrorWrapper.
 */
package app.account

import app.result.Result
import javax.inject.Inject
import app.model.Session
import app.prefs.CorePreferenceContract
import app.util5.ErrorWrapper
import app.util5.findLocalizedValue
import bank.transfer.api.RecentRecipientsService
import com.prinonia.businessapp.cashmanagement.data.remote.home.BankApiService
import com.prinonia.businessapp.cashmanagement.data.remote.home.BanksRequest
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank

class BankRepositoryImpl @Inject constructor(
    private val bankApiService: BankApiService,
    private val corePreference: CorePreferenceContract,
    private val errorMapper: ErrorWrapper
) : RecentRecipientsService {

    override suspend fun fetchRecentRecipients(session: Session): Result<List<Bank>> {
        return try {
            val request = session.toBanksRequest()
            val response = bankApiService.getAvailableBanks(request)
            // The locale is read only after the API call returns, so a failed request never
            // touches preferences.
            val locale = corePreference.getLocale()

            // Keeps the response order, one Bank per entry, and an empty bank list gives Success
            // with an empty list.
            val banks = response.banks.map {
                Bank(
                    id = it.bankCode,
                    name = it.bankName.findLocalizedValue(locale),
                    logoUrl = it.bankLogo,
                    termsText = it.termsAndConditions
                )
            }

            Result.Success(banks)
        } catch (throwable: Throwable) {
            Result.Failure(errorMapper.toFailure(throwable))
        }
    }

    /**
     * The request carries only device identity: wallet, fingerprint id and SIM serial.
     */
    private fun Session.toBanksRequest() = BanksRequest(
        wallet = walletValue,
        fingerPrintId = fingerPrintIdValue,
        simSerial = simSerialValue
    )
}
