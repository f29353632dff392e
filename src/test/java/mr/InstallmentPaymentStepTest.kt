package mr

import androidx.lifecycle.SavedStateHandle
import api.session.PinApi
import api.session.SessionStore
import app.common.FakeSessions
import app.common.GsonHelper
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.assertFiveDigitPin
import app.common.backEndUpdateTime
import app.common.unused
import app.di.factories.GetCustomerInfoListUseCase
import app.di.factories.InitPaymentUseCase
import app.domain.usecases.EncryptDigitUseCase
import app.domain.usecases.GetEncryptedPinUseCase
import app.domain.usecases.GetGeofenceUseCase
import app.domain.usecases.GetLocationUseCase
import app.domain.usecases.PreInitUseCase
import app.domain.usecases.ResetEncryptionUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.error2.InternalServerException
import app.error2.WrongPinException
import app.microfinance.pages.GetPinInputPageUseCase
import app.model.Charge
import app.model.Geofence
import app.model.Organization
import app.model.Product
import app.model.Session
import app.model2.Aggregator
import app.pages2.PinInputPage
import app.payment.params.PaymentParam
import app.pin.PinContract.PinEvent
import app.pin.PinInputViewModel
import app.result.Result
import app.store.PaymentTokenService
import app.store.ProductRepository
import app.store.TransactionGateway
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import mr.ProcessingContract.ProcessingEffect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The installment payment: where its outcome leads, and the PIN step before it (Robolectric: SavedStateHandle reads android.os.Build). */
@RunWith(RobolectricTestRunner::class)
class InstallmentPaymentStepTest {

    @get:Rule
    val main = MainDispatcherRule()

    private val organization = Organization("ORG1", "Partner", "", "")
    private val geofence = Geofence(100, 0.0, "N")
    private val selected = listOf(Product("P1", "Loan", 300.0, 0.0, 300.0, 100.0, true, true, ""))
    /**
     * The payment reads these four arguments from SavedStateHandle. Organization and geofence are
     * passed as Gson JSON.
     */
    private val args = mapOf(
        "organization" to GsonHelper.toJson2(organization, Organization::class.java),
        "pinNonce" to "nonce",
        "encryptedPin" to "pin",
        "geofence" to GsonHelper.toJson2(geofence, Geofence::class.java),
    )

    /**
     * Keeps the last parameter sent, so a test can prove what was paid, or that nothing was.
     */
    private class Payments(val answer: Result<String>) : PaymentTokenService {
        var sent: PaymentParam? = null
        override suspend fun createPaymentToken(session: Session, paymentParam: PaymentParam): Result<String> {
            sent = paymentParam
            return answer
        }
    }

    private class Selected(val answer: Result<List<Product>>) : ProductRepository by unused() {
        override suspend fun listProducts() = answer
    }

    /**
     * The string is the message of the error reported when an argument is missing.
     */
    private fun processing(
        payments: Payments,
        selected: Result<List<Product>> = Result.Success(this.selected),
        arguments: Map<String, Any?> = args,
    ) = ProcessingViewModel(
        InitPaymentUseCase(payments, FakeSessions(), TestDispatchers),
        GetCustomerInfoListUseCase(Selected(selected), TestDispatchers),
        "Something went wrong",
        TestDispatchers,
        SavedStateHandle(arguments),
    )

    @Test
    fun aWrongPinGoesBackToThePinAndAnyOtherFailureToTheFailScreen() = runTest {
        val wrongPin = WrongPinException(message = "Wrong PIN", updateTime = backEndUpdateTime)
        val effect = processing(Payments(Result.Failure(wrongPin))).effects.first()
        // assertSame checks that the very same exception object is forwarded to the PIN step.
        assertSame(wrongPin, (effect as ProcessingEffect.NavigateEffect.ToPinInput).exception)

        // Other failures, server and API alike, lead to the fail screen with the organization
        // rather than back to the PIN.
        for (error in listOf(InternalServerException(code = 500, message = "down", desc = "down"), ApiException(message = "limit", desc = ""))) {
            assertEquals(ProcessingEffect.NavigateEffect.ToFail(organization), processing(Payments(Result.Failure(error))).effects.first())
        }

        val payments = Payments(Result.Success("T1"))
        assertEquals(ProcessingEffect.NavigateEffect.ToSuccess(organization), processing(payments).effects.first())
        // The request combines the arguments (organization id, nonce, encrypted PIN, geofence)
        // with the listed products.
        assertEquals(PaymentParam("ORG1", "nonce", "pin", geofence, selected), payments.sent)
    }

    @Test
    fun noPaymentWithoutTheSelectedProductsOrAnArgument() = runTest {
        val payments = Payments(Result.Success("T1"))
        val listError = ApiException(message = "no products", desc = "")
        val effect = processing(payments, selected = Result.Failure(listError)).effects.first()
        // A failing product list is reported with its own exception.
        assertSame(listError, (effect as ProcessingEffect.ErrorEffect).exception)

        // Removing any one of the four arguments must end in the error effect. The missing key
        // names the failing case in the assertion message.
        for (missing in args.keys) {
            val vm = processing(payments, arguments = args - missing)
            assertEquals(missing, "Something went wrong", (vm.effects.first() as ProcessingEffect.ErrorEffect).exception.message)
        }
        // The same Payments instance served every case, so null proves none of them reached the
        // payment.
        assertNull(payments.sent)
    }

    private class Pins : PinApi by unused() {
        /**
         * Every digit passes verification, so only the number of typed digits decides the step.
         */
        override suspend fun verifyDigit(digit: String): Result<Boolean> = Result.Success(true)
        override suspend fun resetPin() {}
    }

    private class Pages : TransactionGateway by unused() {
        override suspend fun getOrderPayment(code: String, session: Session) =
            Result.Success(PinInputPage("PIN", mutableListOf(), "Proceed"))
    }

    private class Aggregators : SessionStore by unused() {
        override fun get() = Aggregator()
    }

    private fun pinStep(): PinInputViewModel {
        // Only the page use case gets a working session. Pre-init and geofence get one whose
        // session request fails, yet the page must still load.
        val noSession = FakeSessions(Result.Failure(ApiException(message = "no session", desc = "no session")))
        val pins = Pins()
        return PinInputViewModel(
            GetPinInputPageUseCase(FakeSessions(), Pages(), TestDispatchers),
            Aggregators(),
            PreInitUseCase(unused(), noSession, pins),
            ResetEncryptionUseCase(pins),
            EncryptDigitUseCase(pins),
            GetEncryptedPinUseCase(pins),
            GetLocationUseCase(unused(), TestDispatchers),
            GetGeofenceUseCase(unused(), noSession, TestDispatchers),
            SetEventUseCase(NoEvents),
            TestDispatchers,
            "Something went wrong",
            SavedStateHandle(mapOf(
                "organization" to GsonHelper.toJson2(organization, Organization::class.java),
                "charge" to GsonHelper.toJson2(Charge(300.0, 3.0, 303.0), Charge::class.java),
            )),
        )
    }

    @Test
    fun pinTakesFiveDigitsAndProceedsFromTheFourth() {
        val vm = pinStep()
        val state = { vm.uiState.value }
        // Page settings are already loaded after construction, before any input.
        assertTrue(state().isPageSettingsLoaded)

        // The shared helper checks typing, clearing and the proceed flag against a five-digit PIN.
        assertFiveDigitPin(
            type = { vm.setEvent(PinEvent.PinInput.InputPin(it)) },
            clear = { vm.setEvent(PinEvent.PinInput.Clear) },
            digits = { state().digitCount.value },
            canProceed = { state().canProceed },
        )
    }
}
