package processing

import androidx.lifecycle.SavedStateHandle
import api.session.PinApi
import app.checkout2.PinInputPage
import app.common.FakeSessions
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.assertFiveDigitPin
import app.common.backEndUpdateTime
import app.common.shownUpdateTime
import app.common.unused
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
import app.model.Geofence
import app.model.UserSession
import app.payment3.PinEncryptionParam
import app.pinentry2.PinEntryContract.PinEvent
import app.pinentry2.PinInputViewModel
import app.result.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remit.model.Partner
import remit.model.Remittance
import remit.model.Secret
import remittance.usecases.GetPinInputPageUseCase
import remittance.usecases.InitRemittanceUseCase
import repository.PageSettingsRepository
import repository.RemittanceRepository

/** The remittance payout's PIN step: how digits count, and where a failed payout leads (Robolectric: SavedStateHandle reads android.os.Build). */
@RunWith(RobolectricTestRunner::class)
class PayoutPinStepTest {

    @get:Rule
    val main = MainDispatcherRule()

    /**
     * Returns the same answer whatever session or parameter it is given.
     */
    private class Payouts(private val answer: Result<Remittance>) : RemittanceRepository {
        override suspend fun initRemittance(session: UserSession, remittanceParam: PinEncryptionParam) = answer
    }

    /**
     * The payout starts from the AuthorizeFailedEvent sent here, so each test only reads the first
     * effect.
     */
    private fun payout(answer: Result<Remittance>) = ProcessingViewModel(
        InitRemittanceUseCase(FakeSessions(), Payouts(answer)), TestDispatchers
    ).apply {
        setEvent(
            CustomerInputContract.Event.AuthorizeFailedEvent(
                Partner("P1", "Partner", "", ""), Secret("123456", "12-34-56"), "RS1", "nonce", "pin",
                Geofence(100, 0.0, "N")
            )
        )
    }

    @Test
    fun wrongPinGoesBackToThePin() = runTest {
        // Blocked must carry this exact exception instance, which assertSame checks.
        val wrongPin = WrongPinException(message = "Wrong PIN", updateTime = backEndUpdateTime)

        val effect = payout(Result.Failure(wrongPin)).effects.first()

        assertSame(wrongPin, (effect as CustomerInputContract.Effect.Navigation.Blocked).value)
    }

    @Test
    fun otherFailureShowsTheFailureWithItsTime() = runTest {
        // A server error and a plain API error both lead to Failed, carrying the back-end time in
        // its shown form.
        for (error in listOf(
            InternalServerException(code = 500, message = "down", desc = "down", updateTime = backEndUpdateTime),
            ApiException(message = "limit", desc = "limit", updateTime = backEndUpdateTime),
        )) {
            assertEquals(CustomerInputContract.Effect.Navigation.Failed(shownUpdateTime), payout(Result.Failure(error)).effects.first())
        }
        // Success carries the converted time in the same way.
        assertEquals(
            CustomerInputContract.Effect.Navigation.Success(shownUpdateTime),
            payout(Result.Success(Remittance(backEndUpdateTime, "T1"))).effects.first()
        )
    }

    /**
     * Only verifyDigit and resetPin are given, and every digit is accepted.
     */
    private class Pins : PinApi by unused() {
        override suspend fun verifyDigit(digit: String): Result<Boolean> = Result.Success(true)
        override suspend fun resetPin() {}
    }

    private class Pages : PageSettingsRepository by unused() {
        override suspend fun getPinInputPage(session: UserSession, partnerCode: String) =
            Result.Success(PinInputPage("PIN", "", "", "Proceed"))
    }

    private fun pinStep(pins: PinApi): PinInputViewModel {
        // Pre-init and the geofence see a failing session, and digit counting must still work
        // without them.
        val noSession = FakeSessions(Result.Failure(ApiException(message = "no session", desc = "no session")))
        return PinInputViewModel(
            GetPinInputPageUseCase(FakeSessions(), Pages(), TestDispatchers),
            PreInitUseCase(unused(), noSession, pins),
            ResetEncryptionUseCase(pins),
            EncryptDigitUseCase(pins),
            GetEncryptedPinUseCase(pins),
            SetEventUseCase(NoEvents),
            GetLocationUseCase(unused(), TestDispatchers),
            GetGeofenceUseCase(unused(), noSession, TestDispatchers),
            TestDispatchers,
            "Something went wrong",
            SavedStateHandle(mapOf("partnerCode" to "P1")),
        )
    }

    @Test
    fun pinTakesFiveDigitsProceedsFromTheFourthAndBackspaceClearsAll() {
        val vm = pinStep(Pins())
        // At most five digits are counted, proceeding is allowed from the fourth, and Reset clears
        // every digit at once.
        assertFiveDigitPin(
            type = { vm.setEvent(PinEvent.DigitEvent.InputPin(it)) },
            clear = { vm.setEvent(PinEvent.DigitEvent.Reset) },
            digits = { vm.uiState.value.digitCount.value },
            canProceed = { vm.uiState.value.canProceed },
        )
    }
}
