/*
 * Bridges the liveness flow to a Flutter engine over Pigeon channels. init switches the Flutter
 * route, waits, then builds the outgoing channel and sends the config. The camera toggles reuse
 * that channel, so they do nothing until init has run. getEvents registers a host handler on the
 * same engine messenger and turns each incoming call into a BeyeEvent.
 */
package app.liveliness

import app.flutter.bridge.FlutterEngineManager
import com.prinonia.businessapp.flutter.beye.BEyeHostApiSetup
import com.prinonia.businessapp.flutter.beye.PigeonBEyeApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class BEyeControllerImpl : BEyeController {

    private var eyeApi: PigeonBEyeApi.BEyeFlutterApi? = null

    override suspend fun init(config: PigeonBEyeApi.InitializeMessage) {
        FlutterEngineManager.getRouteSwitcherApi().switchRoute("/beye") {}
        // Fixed 200 ms wait after requesting the route. The switch callback is empty, so the wait
        // is not tied to the route actually being shown.
        delay(200)
        eyeApi = PigeonBEyeApi.BEyeFlutterApi(FlutterEngineManager.getFlutterEngine().dartExecutor.binaryMessenger)
        // Both reply callbacks are empty, so the caller never learns whether initialize succeeded
        // or failed.
        eyeApi?.initialize(config,object :PigeonBEyeApi.VoidReply {
            override fun onSuccess() {
            }
            override fun onError(error: Throwable) {
            }
        } )
    }

    override fun startLiveness() {
        eyeApi?.toggleCamera(true, object : PigeonBEyeApi.VoidReply{
            override fun onSuccess() {}
            override fun onError(error: Throwable) {}
        })
    }

    override fun stopLiveness() {
        eyeApi?.toggleCamera(false, object : PigeonBEyeApi.VoidReply{
            override fun onSuccess() {}
            override fun onError(error: Throwable) {}
        })
    }

    override suspend fun getEvents(): Flow<BeyeEvent> = callbackFlow {
        // Registration happens only when the flow is collected, since callbackFlow runs this block
        // once per collector.
        BEyeHostApiSetup.setUp(FlutterEngineManager.getFlutterEngine().dartExecutor.binaryMessenger, object : PigeonBEyeApi.BEyeHostApi{
            override fun startCamera() {
                // trySend does not suspend. If the channel is closed or full, the event is
                // dropped.
                trySend(BeyeEvent.Success)
            }

            override fun stopCamera() {
                trySend(BeyeEvent.Started)
            }

            override fun showError(error: PigeonBEyeApi.HostCamErrorCode) {
                trySend(BeyeEvent.Failed)
            }

            override fun startLoading() {
                trySend(BeyeEvent.Ready)
            }

            override fun onCameraReady() {
                trySend(BeyeEvent.Timeout)
            }

            override fun sendEvent(eventStreamData: PigeonBEyeApi.EventMessage) {
                val type = eventStreamData.eventType
                val data = eventStreamData.data
                trySend(BeyeEvent.EventStream(type, data))
            }

            override fun sendResult(matchResult: PigeonBEyeApi.ResultMessage) {
                val result = matchResult.isSuccess
                trySend(BeyeEvent.FaceMatch(result))
            }

            override fun showGesture() {
                trySend(BeyeEvent.Finished)
                // Turns the camera off through eyeApi, so it only has an effect after init.
                stopLiveness()
            }

            override fun switchCamera() {
                trySend(BeyeEvent.Loading)
            }

            override fun onComplete() {
                trySend(BeyeEvent.Completed)
                startLiveness()
            }

            override fun stopLoading() {
                trySend(BeyeEvent.StopLoading)
            }

        })
        // Suspends until the collector cancels, so events keep flowing for the whole collection.
        awaitClose()
    }
}
