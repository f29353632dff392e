/*
 * Starts a registration flow from a request and exposes its events as a flow.
 */
package kycservice

import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi
import kotlinx.coroutines.flow.Flow

interface KycController {
    suspend fun getEvents(): Flow<KycEvent>
    suspend fun init(config: PigeonYouthRegistrationApi.RegistrationRequest)
}
