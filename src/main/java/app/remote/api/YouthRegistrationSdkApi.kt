/*
 * Declares two suspend calls that take the same SdkInitializerParam: one returns a registration
 * request for the youth registration API, the other an SDK token string.
 */
package app.remote.api

import app.result.Result
import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi
import params.SdkInitializerParam

interface YouthRegistrationSdkApi {

    suspend fun initialize(sdkInitializerParam: SdkInitializerParam): Result<PigeonYouthRegistrationApi.RegistrationRequest>
    suspend fun fetchSdkToken(sdkInitializerParam: SdkInitializerParam): Result<String>

}
