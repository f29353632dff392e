/*
 * Builds a Session from the wallet and SIM serial in core preferences and the token and
 * fingerprint in session preferences. saveToken only emits the token through ScreenTracker and
 * writes nothing to preferences here, so fetchToken shows a saved token only if something else
 * stores it.
 */
package repository

import api.session.TokenApi
import app.model.Session
import app.model.Token
import app.prefs.CorePreferenceContract
import app.prefs.SessionPreferenceContract
import app.result.Result
import app.screen.tracking.ScreenTracker
import app.util5.ErrorWrapper

class SessionRepositoryImpl(
    private val corePreference: CorePreferenceContract,
    private val sessionPreference: SessionPreferenceContract,
    private val appCache: ScreenTracker,
    private val errorMapper: ErrorWrapper,
) : TokenApi {

    override suspend fun saveToken(token: Token) {
        appCache.emitToken(token)
    }

    override suspend fun fetchSession(): Result<Session> {
        // An empty wallet is taken to mean no session.
        val wallet = corePreference.getWallet()
        if (wallet.isNotEmpty()) {
            val session = Session(
                wallet = wallet,
                token = sessionPreference.getToken().accessToken,
                fingerPrintId = sessionPreference.getFingerprint(),
                simSerial = corePreference.getSimSerial()
            )
            return Result.Success(session)
        } else {
            // The missing session is reported as a NullPointerException passed through the error
            // mapper; it is not thrown.
            val nullPointerException = NullPointerException("Session is empty!")
            return Result.Failure(errorMapper.toFailure(nullPointerException))
        }
    }

    override suspend fun fetchToken(): Result<Token> {
        // Always succeeds with whatever token session preferences return.
        return Result.Success(sessionPreference.getToken())
    }
}
