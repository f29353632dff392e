/*
 * Looks up the business wallet for a session and maps it into a User2 inside a Result. The request
 * carries the session's wallet, fingerprint and SIM serial. A missing name or account image URL
 * becomes an empty string, and anything thrown by the call is turned into a Failure by the error
 * mapper.
 */
package repository

import api.session.StatusApi
import javax.inject.Inject
import app.model.Session
import app.model.User2
import app.result.Result
import app.util5.ErrorWrapper
import com.prinonia.businessapp.core.data.remote.businesswallet.BusinessWalletApiService
import com.prinonia.businessapp.core.data.remote.businesswallet.BusinessWalletRequest

class BusinessWalletRepositoryImpl @Inject constructor(
    private val businessWalletApiService: BusinessWalletApiService,
    private val errorMapper: ErrorWrapper
) : StatusApi {

    /**
     * Here the session's wallet value is sent as the wallet.
     */
    private fun Session.toBusinessWalletRequest(): BusinessWalletRequest =
        BusinessWalletRequest(
            wallet = walletValue,
            fingerPrintId = fingerPrintIdValue,
            simSerial = simSerialValue
        )

    override suspend fun fetchStatus(session: Session): Result<User2> =
        try {
            // No null check is applied here, so this call's declared response type is non-null.
            val response = businessWalletApiService.getBusinessWallet(session.toBusinessWalletRequest())
            Result.Success(
                data = User2(
                    businessWallet = response.businessWallet,
                    nameAlias = response.name ?: "",
                    contractImageAddress = response.accountImageUrl ?: ""
                )
            )
        } catch (e: Throwable) {
            Result.Failure(errorMapper.toFailure(e))
        }
}
