package app.cashin.pin

import api.session.ConfigApi
import api.session.PinApi
import api.session.UserService
import app.cashin.pin.PinContract.PinEffect
import app.cashin.pin.PinContract.PinEvent
import app.common.FakeSessions
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.assertFiveDigitPin
import app.common.unused
import app.domain.usecases.EncryptDigitUseCase
import app.domain.usecases.GetEncryptedPinUseCase
import app.domain.usecases.GetGeofenceUseCase
import app.domain.usecases.GetLocationUseCase
import app.domain.usecases.PreInitUseCase
import app.domain.usecases.ResetEncryptionUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.error2.PreInitException
import app.model.Geofence
import app.model.LocationData
import app.model.Pin
import app.model.UserSession
import app.pinentry3.PinEntry
import app.pinentry3.TransferMoneyPinInputViewModel
import app.result.Result
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** The PIN step of the money flows (cash-in and transfer money): digits, backspace, pre-init and encryption failures, the geofence and the balance after. */
class MoneyFlowPinRulesTest {

    @get:Rule
    val main = MainDispatcherRule()

    /**
     * Records every digit and counts resets and PIN reads. With digitFails, every digit
     * verification fails.
     */
    private class Pins(val digitFails: Boolean = false) : PinApi {
        val digits = ConcurrentLinkedQueue<String>()
        val resets = AtomicInteger()
        val pinReads = AtomicInteger()
        override suspend fun verifyDigit(digit: String): Result<Boolean> {
            digits.add(digit)
            return if (digitFails) Result.Failure(ApiException(message = "key", desc = "")) else Result.Success(true)
        }
        override suspend fun resetPin() { resets.incrementAndGet() }
        override suspend fun verifyPin(pin: Pin): Result<Boolean?> = Result.Success(true)
        override suspend fun getPinState(): Result<Pin> {
            pinReads.incrementAndGet()
            // "nonce" and "encrypted" from this Pin reappear in the final cash-in effect.
            return Result.Success(Pin("nonce", "rsa", "aes", "encrypted"))
        }
    }

    /**
     * Only fetchUserDetails is implemented; pre-init needs nothing else from the user service.
     */
    private object Users : UserService by unused() {
        override suspend fun fetchUserDetails(session: UserSession): Result<Pin> = Result.Success(Pin("nonce", "rsa", "aes"))
    }

    private object Here : ConfigApi {
        override suspend fun fetchConfig() = Result.Success(LocationData(23.8, 90.4, 0.0, "gps"))
    }

    /**
     * Sessions that always fail with "no session". Used for the geofence check, they make it fail
     * whenever it runs.
     */
    private val noSession = FakeSessions(Result.Failure(ApiException(message = "no session", desc = "")))

    /**
     * "Something went wrong" is the message every PreInitException here must carry.
     */
    private fun cashIn(pins: Pins, preInitSessions: FakeSessions = FakeSessions(), geofenceSessions: FakeSessions = noSession) =
        PinInputViewModel(
            PreInitUseCase(Users, preInitSessions, pins),
            ResetEncryptionUseCase(pins),
            EncryptDigitUseCase(pins),
            GetEncryptedPinUseCase(pins),
            GetLocationUseCase(Here, TestDispatchers),
            GetGeofenceUseCase(unused(), geofenceSessions, TestDispatchers),
            TestDispatchers,
            SetEventUseCase(NoEvents),
            "Something went wrong",
        )

    private fun transfer(pins: Pins, preInitSessions: FakeSessions = FakeSessions()) = TransferMoneyPinInputViewModel(
        PreInitUseCase(Users, preInitSessions, pins),
        ResetEncryptionUseCase(pins),
        EncryptDigitUseCase(pins),
        GetEncryptedPinUseCase(pins),
        SetEventUseCase(NoEvents),
        GetLocationUseCase(Here, TestDispatchers),
        GetGeofenceUseCase(unused(), noSession, TestDispatchers),
        TestDispatchers,
        "Something went wrong",
    )

    /** Waits for the digit encryptions (they run on the default dispatcher) and lets a stray one show up. */
    private fun Pins.settledDigits(count: Int): List<String> = runBlocking {
        // Digits are encrypted on the default dispatcher. The extra 50 ms gives a stray sixth
        // digit time to arrive and fail the comparison.
        withTimeout(5000) { while (digits.size < count) delay(5) }
        delay(50)
        digits.toList()
    }

    /** Waits for the encryption reset (it runs on the default dispatcher too). */
    private fun Pins.awaitReset() = runBlocking { withTimeout(5000) { while (resets.get() == 0) delay(5) } }

    @Test
    fun cashInPinTakesFiveDigitsProceedsFromTheFourthAndBackspaceClearsAll() {
        val pins = Pins()
        val vm = cashIn(pins)
        // The arguments are amount 1000, commission 4 and balance 5000. The last flag turns the
        // geofence check on.
        vm.setEvent(PinEvent.Initialize(1000.0, 4.0, 5000.0, false))
        val state = { vm.uiState.value }

        assertFiveDigitPin(
            type = { vm.setEvent(PinEvent.DigitInput.InputPin(it)) },
            clear = { vm.setEvent(PinEvent.DigitInput.Backspace) },
            digits = { state().digitCount.value },
            canProceed = { state().canProceed },
        )
        // Sorted because the encryptions run concurrently and may finish out of order.
        assertEquals(listOf("1", "2", "3", "4", "5"), pins.settledDigits(5).sorted())
        // Backspace must reset the encryption at least once.
        pins.awaitReset()
    }

    @Test
    fun transferPinTakesFiveDigitsProceedsFromTheFourthAndBackspaceClearsAll() {
        val pins = Pins()
        val vm = transfer(pins)
        val state = { vm.uiState.value }

        assertFiveDigitPin(
            type = { vm.setEvent(PinEntry.Event.PinInput.InputPin(it)) },
            clear = { vm.setEvent(PinEntry.Event.PinInput.Backspace) },
            digits = { state().digitCount.value },
            canProceed = { state().canProceed },
        )
        assertEquals(listOf("1", "2", "3", "4", "5"), pins.settledDigits(5).sorted())
        pins.awaitReset()
    }

    @Test
    fun preInitOrDigitEncryptionFailureIsAGenericPreInitError() = runTest {
        val cashIn = cashIn(Pins(), preInitSessions = noSession)
        cashIn.setEvent(PinEvent.Initialize(1000.0, 4.0, 5000.0, false))
        val cashInError = (cashIn.effects.first() as PinEffect.GenericError).exception
        assertTrue(cashInError is PreInitException)
        assertEquals("Something went wrong", cashInError.message)
        assertFalse(cashIn.uiState.value.isPreInitSuccess)

        // A transfer view model runs pre-init on creation, with no Initialize event.
        val transferError = (transfer(Pins(), preInitSessions = noSession).effects.first() as PinEntry.Effect.GenericError).exception
        assertTrue(transferError is PreInitException)
        assertEquals("Something went wrong", transferError.message)

        // A failed digit encryption is reported the same way as a failed pre-init.
        val failingDigits = cashIn(Pins(digitFails = true))
        failingDigits.setEvent(PinEvent.Initialize(1000.0, 4.0, 5000.0, false))
        failingDigits.setEvent(PinEvent.DigitInput.InputPin("1"))
        val digitError = (failingDigits.effects.first() as PinEffect.GenericError).exception
        assertTrue(digitError is PreInitException)
        assertEquals("Something went wrong", digitError.message)
    }

    @Test
    fun aGeofenceFailureStopsBeforeThePinIsEncrypted() = runTest {
        val pins = Pins()
        val cashIn = cashIn(pins)
        cashIn.setEvent(PinEvent.Initialize(1000.0, 4.0, 5000.0, true))
        cashIn.setEvent(PinEvent.Next)
        assertEquals("no session", (cashIn.effects.first() as PinEffect.GenericError).exception.message)

        val transfer = transfer(pins)
        // The last Proceed argument turns the geofence check on.
        transfer.setEvent(PinEntry.Event.Proceed(Account("B1", "0123456789", "", "", "Bank", "", ""), Charge(100.0, 0.0, 100.0), true))
        assertEquals("no session", (transfer.effects.first() as PinEntry.Effect.GenericError).exception.message)
        // The PIN state was never read, so the failed geofence stopped both flows before
        // encryption.
        assertEquals(0, pins.pinReads.get())
    }

    @Test
    fun theCashInBalanceAfterIsCommissionPlusBalanceMinusAmount() = runTest {
        val vm = cashIn(Pins())
        vm.setEvent(PinEvent.Initialize(1000.0, 4.0, 5000.0, false))
        vm.setEvent(PinEvent.Next)

        // 4.0 + 5000.0 − 1000.0 gives 4004.0. With the geofence check off, it is reported as
        // UNAVAILABLE.
        assertEquals(
            PinEffect.PinStep.ToSelneNix("nonce", "encrypted", Geofence(0, -1.0, "UNAVAILABLE"), 4004.0),
            vm.effects.first()
        )
    }
}
