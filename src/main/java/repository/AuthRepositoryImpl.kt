package repository

import api.session.UserService
import javax.inject.Inject
import app.model.Pin
import app.model.UserSession
import app.result.Result
import app.util5.ErrorWrapper
import com.prinonia.businessapp.core.data.remote.auth.preinit.PreInitApiService
import com.prinonia.businessapp.core.data.remote.auth.preinit.PreInitRequest

/**
 * The PIN keys of the session's wallet (authentication/api/pre-init): nonce, RSA public key and
 * AES key; the PIN itself is encrypted later with them (PinRepositoryImpl).
 */
class AuthRepositoryImpl @Inject constructor(
    private val preInitApiService: PreInitApiService,
    private val errorMapper: ErrorWrapper,
) : UserService {

    /**
     * Anything thrown, from the network or from parsing, is mapped by errorMapper and returned as
     * a Failure, never thrown.
     */
    override suspend fun fetchUserDetails(session: UserSession): Result<Pin> = try {
        val response = preInitApiService.preInit(
            PreInitRequest(
                wallet = session.walletValue,
                fingerPrintId = session.fingerPrintIdValue,
                simSerial = session.simSerialValue,
            )
        )
        // The nonce and both keys are passed on exactly as the back end sent them.
        Result.Success(Pin(pinNonce = response.pinNonce, rsaPublicKey = response.rsaPublicKey, aesKey = response.aesKey))
    } catch (e: Throwable) {
        Result.Failure(errorMapper.toFailure(e))
    }
}
