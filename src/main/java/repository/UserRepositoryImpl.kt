/*
 * Reads the stored user from core preferences. fetchDeviceStatus returns it as a Success, or a
 * Failure when nothing is stored and the !! throws. getDeviceId returns the user's nameAlias, or
 * an empty string.
 */
package repository

import api.session.IdentityApi
import javax.inject.Inject
import app.model.User2
import app.prefs.CorePreferenceContract
import app.result.Result
import app.util5.ErrorWrapper

class UserRepositoryImpl @Inject constructor(
    private val corePreference: CorePreferenceContract,
    private val errorMapper: ErrorWrapper
) : IdentityApi {

    override suspend fun fetchDeviceStatus(): Result<User2> =
        try {
            Result.Success(
                corePreference.getUser()!!
            )
        } catch (e: Exception) {
            Result.Failure(errorMapper.toFailure(e))
        }

    override fun getDeviceId(): String = corePreference.getUser()?.nameAlias.orEmpty()
}
