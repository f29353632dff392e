/*
 * Drives a registration screen hosted in a shared Flutter engine. init switches the engine to the
 * registration route, waits, then sends the request over a generated messaging API. getEvents
 * registers a host handler that turns Dart-side callbacks into KycEvent values on a cold flow.
 * Both use the same engine's binary messenger.
 */
package kycservice

import app.flutter.bridge.FlutterEngineManager
import com.prinonia.businessapp.flutter.youthregistration.HostApiSetup
import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class KycControllerImpl : KycController {
    private var api: PigeonYouthRegistrationApi.YouthRegistrationFlutterApi? = null
    override suspend fun init(config: PigeonYouthRegistrationApi.RegistrationRequest) {
        FlutterEngineManager.getRouteSwitcherApi().switchRoute("/youth-registration") { }
        // Gives the route switch time to take effect before the request is sent, since the switch
        // callback is empty and nothing confirms completion.
        delay(200)
        api = PigeonYouthRegistrationApi.YouthRegistrationFlutterApi(FlutterEngineManager.getFlutterEngine().dartExecutor.binaryMessenger).also {
            it.initialize(config, object : PigeonYouthRegistrationApi.VoidReply {
                override fun onSuccess() {}
                override fun onError(error: Throwable) {}
            })
        }
    }

    override suspend fun getEvents(): Flow<KycEvent> = callbackFlow {
        HostApiSetup.setUp(
            FlutterEngineManager.getFlutterEngine().dartExecutor.binaryMessenger,
            EventCallback(this)
        )
        // Suspends until the collector cancels, keeping the registered handler forwarding events
        // into this flow.
        awaitClose()

    }

    private class EventCallback(val producer: ProducerScope<KycEvent>) : PigeonYouthRegistrationApi.YouthRegistrationHostApi {
        override fun onNavigateBackToHome() {
            // trySend does not suspend; if the channel is closed or its buffer is full, the event
            // is dropped.
            producer.trySend(KycEvent.BackToHome)
        }

        override fun onNavigateBackFromFirstPage() {
            producer.trySend(KycEvent.NavigateUp)
        }

        override fun onYouthEventStream(nativeEventData: PigeonYouthRegistrationApi.YouthEvent) {
            producer.trySend(KycEvent.EventStream(nativeEventData.type, nativeEventData.screenName, nativeEventData.eventData))
        }

        override fun onStartLoading() {
            producer.trySend(KycEvent.StartLoading)
        }

        override fun onStopLoading() {
            producer.trySend(KycEvent.StopLoading)
        }
    }
}
