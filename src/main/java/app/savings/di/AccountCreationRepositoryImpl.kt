/*
 * Implements SessionDataSource through an account-creation API call. It builds a request from the
 * session's wallet, fingerprint and SIM identifiers plus the stored user's name alias. It sends
 * the request with the given session id and returns the response, turned into a string map,
 * wrapped in Result.Success. Every throwable raised while reading the user, building the request
 * or calling the API is converted to Result.Failure by the error mapper instead of being rethrown.
 */
package app.savings.di

import app.result.Result
import javax.inject.Inject
import app.model.User2
import app.model.UserSession
import app.prefs.CorePreferenceContract
import app.session.api.SessionDataSource
import app.util5.ErrorWrapper
import com.prinonia.businessapp.savings.data.remote.createaccount.AccountCreationApiService
import com.prinonia.businessapp.savings.data.remote.createaccount.AccountCreationRequest

class AccountCreationRepositoryImpl @Inject constructor(

    private val accountCreationApiService: AccountCreationApiService,

    private val corePreference: CorePreferenceContract,

    private val errorMapper: ErrorWrapper

) : SessionDataSource {

    /**
     * A null stored user, or a null alias, gives an empty agent name rather than failing.
     */
    private fun buildAccountRequest(session: UserSession, user: User2?) =
        AccountCreationRequest(
            wallet        = session.walletValue,
            fingerPrintId = session.fingerPrintIdValue,
            simSerial     = session.simSerialValue,
            params        = AccountCreationRequest.Params(agentName = user?.nameAlias.orEmpty())
        )

    override suspend fun fetchSessionHeaders(sessionId: String, session: UserSession)

            : Result<Map<String, String>> = try {

        val request  = buildAccountRequest(session, corePreference.getUser())

        val response = accountCreationApiService.createAccount(sessionId, request)

        Result.Success(response.toMap())

    } catch (throwable: Throwable) {

        Result.Failure(errorMapper.toFailure(throwable))

    }

}
