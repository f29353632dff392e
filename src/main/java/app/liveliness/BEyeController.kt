/*
 * Drives a liveness session: initialize with a config, toggle the camera on or off, and collect
 * events.
 */
package app.liveliness

import com.prinonia.businessapp.flutter.beye.PigeonBEyeApi
import kotlinx.coroutines.flow.Flow

interface BEyeController {
    suspend fun init(config: PigeonBEyeApi.InitializeMessage)
    fun startLiveness()
    fun stopLiveness()
    suspend fun getEvents(): Flow<BeyeEvent>
}
