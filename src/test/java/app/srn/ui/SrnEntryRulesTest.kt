package app.srn.ui

import androidx.lifecycle.SavedStateHandle
import api.session.SessionStore
import app.common.GsonHelper
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.unused
import app.customerservice.api.ServiceConfigService
import app.customerservice.api.SrnValidationService
import app.error2.ApiException
import app.error2.NavigationArgsException
import app.midator.model.RetrySrnResult
import app.midator.model.Service
import app.model2.Aggregator
import app.pages.SrnInputPage
import app.result.Result
import app.srn.ui.SrnFlow.KeypadAction as Action
import app.srn.ui.SrnFlow.NavEffect as Effect
import app.widgets.SrnConfig
import com.prinonia.businessapp.customerservice.domain.entities.Mode
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import models.SrnValidationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SRN sent to the customer: its length, the resend countdown, and where a valid SRN leads per mode (Robolectric: SavedStateHandle reads android.os.Build). */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SrnEntryRulesTest {

    @get:Rule
    val main = MainDispatcherRule()

    private val service = Service("", "Account update", "ACC_UPDATE")
    /**
     * The SRN must be exactly 10 digits; the message key names the session response that holds the
     * customer's number.
     */
    private val page = SrnInputPage(
        "SRN", SrnConfig("Number", "SRN", true, "\\d{10}", 10, false, SrnConfig.Sample("", ""), false),
        SrnInputPage.SrnMessage("customerMsisdn", ""), "", "", "Proceed",
    )

    private class Pages(val page: SrnInputPage) : ServiceConfigService by unused() {
        override suspend fun getServiceDetails(serviceCode: String): Result<SrnInputPage> = Result.Success(page)
    }

    /**
     * A resend restarts the countdown at 60, not at the 30 given in the arguments.
     */
    private class Srns(
        var validation: Result<Mode> = Result.Success(Mode.MANUAL),
        var resend: Result<RetrySrnResult> = Result.Success(RetrySrnResult(60)),
    ) : SrnValidationService {
        var validated: SrnValidationRequest? = null
        override suspend fun validateSrn(validateSrnParam: SrnValidationRequest): Result<Mode> {
            validated = validateSrnParam
            return validation
        }
        override suspend fun fetchSrnInfo(): Result<RetrySrnResult> = resend
    }

    private object Customer : SessionStore by unused() {
        /**
         * The key matches the page's message key, so face scanning is given 01812345678.
         */
        override fun get() = Aggregator(responses = mapOf("customerMsisdn" to "01812345678"))
    }

    private fun viewModel(srns: Srns = Srns(), args: Map<String, Any?> = mapOf(
        "service" to GsonHelper.toJson2(service, Service::class.java),
        "srn_countdown_time" to 30,
    )) = SrnInputViewModel(Customer, Pages(page), srns, NoEvents, TestDispatchers, "Something went wrong", SavedStateHandle(args))

    private val SrnInputViewModel.submitOn get() = _submitEnabled.value

    @Test
    fun theResendCountdownRunsFromTheGivenTime() = runTest {
        val vm = viewModel()
        assertTrue(vm.uiState.value.isPageSettingsLoaded)
        assertEquals(30, vm.countdownTime.value)

        // The extra millisecond makes the tick at 10 s run: 30 - 10 = 20.
        advanceTimeBy(10_001)
        assertEquals(20, vm.countdownTime.value)
        advanceTimeBy(20_000)
        assertEquals(0, vm.countdownTime.value)
    }

    @Test
    fun submitOnlyAtTheSrnsExactLength() {
        val vm = viewModel()
        for ((srn, enabled) in listOf("123456789" to false, "1234567890" to true, "12345678901" to false)) {
            // Each event carries the whole SRN text, not a single digit; 9 and 11 digits keep
            // Submit off.
            vm.setEvent(Action.InputDigit(srn))
            assertEquals(srn, enabled, vm.submitOn)
        }
    }

    @Test
    fun resendClearsTheSrnAndRestartsTheCountdown() = runTest {
        val srns = Srns()
        val vm = viewModel(srns)
        // Runs the first countdown down to 0 before the resend.
        advanceTimeBy(30_001)
        vm.setEvent(Action.InputDigit("1234567890"))

        vm.setEvent(Action.Clear)

        assertEquals("", vm.srnText)
        assertFalse(vm.submitOn)
        // The new countdown comes from the resend result: 60, then 60 - 5 = 55 after 5 s.
        assertEquals(60, vm.countdownTime.value)
        advanceTimeBy(5_001)
        assertEquals(55, vm.countdownTime.value)

        val refused = ApiException(message = "too soon", desc = "")
        srns.resend = Result.Failure(refused)
        vm.setEvent(Action.Clear)
        // A refused resend reports the service's own exception and turns loading off.
        assertSame(refused, (vm.effects.first() as Effect.GenericError).exception)
        assertFalse(vm.uiState.value.isLoading)
    }

    @Test
    fun aRefusedSrnIsClearedAndAValidOneLeadsOnByMode() = runTest {
        val refused = ApiException(message = "wrong SRN", desc = "")
        val srns = Srns(validation = Result.Failure(refused))
        val vm = viewModel(srns)
        vm.setEvent(Action.InputDigit("1234567890"))
        vm.setEvent(Action.Submit)
        assertSame(refused, (vm.effects.first() as Effect.GenericError).exception)
        // A refused SRN is cleared, so it has to be typed again before the next Submit.
        assertEquals("", vm.srnText)
        assertFalse(vm.submitOn)

        srns.validation = Result.Success(Mode.MANUAL)
        vm.setEvent(Action.InputDigit("1234567890"))
        vm.setEvent(Action.Submit)
        assertEquals(Effect.Navigation.ToAcknowledgementScreen(service), vm.effects.first())
        // The request carries the SRN and the service code.
        assertEquals(SrnValidationRequest("1234567890", "ACC_UPDATE"), srns.validated)

        srns.validation = Result.Success(Mode.AUTOMATIC)
        // The SRN is kept after a successful validation, so Submit is sent again without new
        // input.
        vm.setEvent(Action.Submit)
        assertEquals(Effect.Navigation.ToFaceScanningInstructionsScreen(service, "01812345678"), vm.effects.first())
    }

    @Test
    fun noServiceArgumentIsANavigationArgumentsError() = runTest {
        // Only the service is left out; the countdown argument is still present.
        val vm = viewModel(args = mapOf("srn_countdown_time" to 30))
        assertTrue((vm.effects.first() as Effect.GenericError).exception is NavigationArgsException)
        assertFalse(vm.uiState.value.isPageSettingsLoaded)
    }
}
