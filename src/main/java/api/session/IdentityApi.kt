/*
 * Suspend device-status fetch as Result<User2>, plus a non-suspending device id getter.
 */
package api.session

import app.model.User2
import app.result.Result

interface IdentityApi {

    suspend fun fetchDeviceStatus(): Result<User2>

    fun getDeviceId(): String
}
