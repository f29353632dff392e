package app.liveliness

import androidx.lifecycle.SavedStateHandle
import api.session.AccountRepository
import api.session.SessionStore
import app.common.GsonHelper
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.unused
import app.customerservice.api.ServiceConfigService
import app.error2.ApiException
import app.flutter.bridge.FlutterEngineManager
import app.liveliness.LivelinessCheckContract.Outcome
import app.midator.model.BEyeSession
import app.midator.model.Service
import app.model.AppInfo
import app.model.AppSettings
import app.model2.Aggregator
import app.pages.ConfirmationDialogPage
import app.pages.LivelinessCheckPage
import app.prefs.FakeCorePreference
import app.result.Result
import com.prinonia.businessapp.flutter.beye.BEyeHostApiSetup
import com.prinonia.businessapp.flutter.beye.PigeonBEyeApi
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The liveness check: the SDK's calls to the host, as they come over the engine's messenger, and what the screen does with each (Robolectric: the engine and SavedStateHandle). */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LivenessVerdictRulesTest {

    @get:Rule
    val main = MainDispatcherRule()

    /**
     * The verdict effects must carry this same service back, since the assertions compare by
     * equality.
     */
    private val service = Service("", "SIM Replacement", "SIM_REPLACE")
    private lateinit var messenger: BinaryMessenger
    /** What the host told the SDK's camera: true to start, false to stop. */
    private val camera = CopyOnWriteArrayList<Boolean>()

    @Before
    fun engine() {
        FlutterEngineManager.initialize(RuntimeEnvironment.getApplication())
        messenger = FlutterEngineManager.getFlutterEngine().dartExecutor.binaryMessenger
        // Plays the Dart side of the camera toggle: it records the flag the host sends and answers
        // with an empty success so the host's call completes.
        messenger.setMessageHandler("dev.flutter.pigeon.businessapp.BEyeFlutterApi.toggleCamera") { message, reply ->
            camera.add((StandardMessageCodec.INSTANCE.decodeMessage(message) as List<*>)[0] as Boolean)
            reply.reply(StandardMessageCodec.INSTANCE.encodeMessage(arrayListOf<Any?>(null)))
        }
    }

    /** A call of the SDK to the host on its pigeon channel. */
    private fun sdkCalls(method: String, vararg args: Any) {
        // The host API's own codec is needed because ResultMessage is a pigeon type the plain
        // StandardMessageCodec cannot encode.
        val codec = BEyeHostApiSetup.getCodec()
        // The reply is ignored; each test reads the view model's effects and state instead.
        messenger.send("dev.flutter.pigeon.businessapp.BEyeHostApi.$method", codec.encodeMessage(arrayListOf(*args))) {}
    }

    /**
     * The fails value picks the lookup that fails: "page" for the service limits, "dialog" for the
     * schedule, null for neither.
     */
    private class Pages(val fails: String? = null) : ServiceConfigService by unused() {
        override suspend fun getServiceLimits(serviceCode: String) =
            if (fails == "page") Result.Failure(ApiException(message = "page", desc = "")) else Result.Success(LivelinessCheckPage())
        override suspend fun getServiceSchedule(serviceCode: String) =
            if (fails == "dialog") Result.Failure(ApiException(message = "dialog", desc = "")) else Result.Success(ConfirmationDialogPage("", "", ""))
    }

    /**
     * Gives a device id in the settings and a profile, or a failure when fails is set.
     */
    private class Profile(val fails: Boolean = false) : AccountRepository by unused() {
        override val config = AppSettings(deviceId = "device")
        override suspend fun fetchProfile(): Result<AppInfo?> =
            if (fails) Result.Failure(ApiException(message = "profile", desc = "")) else Result.Success(AppInfo("app", "1", "", "", ""))
    }

    /**
     * Answers the session store with a liveness session stored under the "bEyeSession" key.
     */
    private object Sessions : SessionStore by unused() {
        override fun get() = Aggregator(responses = mapOf("bEyeSession" to BEyeSession(emptyList(), "token", "http://localhost", 60)))
    }

    private fun TestScope.viewModel(pages: Pages = Pages(), profile: Profile = Profile()): LivelinessCheckViewModel {
        // The arguments arrive through SavedStateHandle as the screen would get them: the service
        // as JSON, the customer number and the tutorial turned off.
        val vm = LivelinessCheckViewModel(
            BEyeControllerImpl(), pages, Sessions, profile, NoEvents, FakeCorePreference(), TestDispatchers, "Something went wrong",
            SavedStateHandle(mapOf(
                "service" to GsonHelper.toJson2(service, Service::class.java),
                "customer_msisdn" to "01812345678",
                "showTutorial" to false,
            )),
        )
        // Lets start-up work run, including anything delayed by up to 200 ms of virtual time;
        // runCurrent then runs tasks that fall due exactly at the new time.
        advanceTimeBy(201)
        runCurrent()
        return vm
    }

    @Test
    fun theFaceMatchResultIsTheVerdict() = runTest {
        val vm = viewModel()
        sdkCalls("sendResult", PigeonBEyeApi.ResultMessage.Builder().setIsSuccess(true).build())
        // first() suspends until the result has produced its effect.
        assertEquals(Outcome.Verdict.ToSuccess(service), vm.effects.first())

        // A second result on the same view model still yields its own verdict.
        sdkCalls("sendResult", PigeonBEyeApi.ResultMessage.Builder().setIsSuccess(false).build())
        assertEquals(Outcome.Verdict.ToFail(service), vm.effects.first())
    }

    @Test
    fun loadingAsksForConfirmationWithTheCameraStopped() = runTest {
        val vm = viewModel()
        // The customer number reaches the state straight from the saved arguments.
        assertEquals("01812345678", vm.uiState.value.customerMsisdn)

        sdkCalls("startLoading")
        runCurrent()
        assertTrue(vm.uiState.value.showConfirmationDialog)
        // Exactly one false, so start-up sent the camera no message and loading stopped it once.
        assertEquals(listOf(false), camera)
    }

    @Test
    fun completionRestartsTheCameraAndAGestureStopsIt() = runTest {
        val vm = viewModel()

        sdkCalls("onComplete")
        runCurrent()
        // Completion starts the camera and leaves the toolbar shadow off.
        assertEquals(listOf(true), camera)
        assertFalse(vm.uiState.value.showToolbarShadow)

        sdkCalls("showGesture")
        runCurrent()
        assertEquals(listOf(true, false), camera)
        assertTrue(vm.uiState.value.showToolbarShadow)
    }

    @Test
    fun anyLookupFailureIsOneGenericError() = runTest {
        // One case for each lookup that can fail; each must end as the same generic message, not
        // the ApiException's own text.
        for ((pages, profile) in listOf(Pages("page") to Profile(), Pages("dialog") to Profile(), Pages() to Profile(fails = true))) {
            val vm = viewModel(pages, profile)
            assertEquals("Something went wrong", (vm.effects.first() as Outcome.GenericError).exception.message)
            // Loading must also be cleared once the lookup has failed.
            assertFalse(vm.uiState.value.isLoading)
        }
    }
}
