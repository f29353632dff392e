package app.pinentry

import androidx.lifecycle.SavedStateHandle
import api.session.PinApi
import api.session.UserService
import app.common.FakeSessions
import app.common.GsonHelper
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.unused
import app.domain.usecases.EncryptDigitUseCase
import app.domain.usecases.GetEncryptedPinUseCase
import app.domain.usecases.GetGeofenceUseCase
import app.domain.usecases.GetLocationUseCase
import app.domain.usecases.PreInitUseCase
import app.domain.usecases.ResetEncryptionUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.NavigationArgsException
import app.model.Balance
import app.model.Pin
import app.model.User2
import app.model.UserSession
import app.result.Result
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pin.input.PinContract

/**
 * The B2B PIN steps of the transfer (app.pinentry) and the request (pin.input): the required navigation arguments,
 * the five-digit pad, proceeding from four digits and Backspace (Robolectric: SavedStateHandle reads android.os.Build).
 */
@RunWith(RobolectricTestRunner::class)
class B2bPinStepsTest {

    @get:Rule
    val main = MainDispatcherRule()

    private val storedPin = Pin("nonce", "rsa", "aes", "encrypted")

    /** The PIN store and the user lookup of pre-init, counting what reaches them (on Dispatchers.Default). */
    private inner class Store : PinApi, UserService {
        val digits = AtomicInteger()
        val resets = AtomicInteger()
        val preInits = AtomicInteger()
        override suspend fun getPinState(): Result<Pin> = Result.Success(storedPin)
        override suspend fun verifyDigit(digit: String): Result<Boolean> = Result.Success(true).also { digits.incrementAndGet() }
        override suspend fun resetPin() { resets.incrementAndGet() }
        override suspend fun verifyPin(pin: Pin): Result<Boolean?> = Result.Success(true)
        override suspend fun fetchUserDetails(session: UserSession): Result<Pin> = Result.Success(storedPin).also { preInits.incrementAndGet() }
    }

    private val store = Store()
    private val sessions = FakeSessions()
    private val user = GsonHelper.toJson2(User2("01812345678", "Shop", ""), User2::class.java)
    private val balance = GsonHelper.toJson2(Balance("ACTIVE", "BDT", 900.0, 800.0), Balance::class.java)

    /**
     * The same store serves as both the PIN API and the user service.
     */
    private val preInit = PreInitUseCase(store, sessions, store)
    private val location = GetLocationUseCase(unused(), TestDispatchers)
    private val geofence = GetGeofenceUseCase(unused(), sessions, TestDispatchers)

    private fun transfer(arguments: Map<String, Any>) = PinInputViewModel(
        preInit, ResetEncryptionUseCase(store), EncryptDigitUseCase(store), GetEncryptedPinUseCase(store), location, geofence,
        SetEventUseCase(NoEvents), "Something went wrong", SavedStateHandle(arguments), TestDispatchers,
    )

    private fun request(arguments: Map<String, Any>) = pin.input.PinInputViewModel(
        preInit, ResetEncryptionUseCase(store), EncryptDigitUseCase(store), GetEncryptedPinUseCase(store), location, geofence,
        SetEventUseCase(NoEvents), TestDispatchers, "Something went wrong", SavedStateHandle(arguments),
    )

    /**
     * Every transfer argument is required; the missing-argument test drops each in turn.
     */
    private val transferArguments = mapOf("BALANCE" to balance, "USER" to user, "INPUT_AMOUNT" to "150")
    private val requestArguments = mapOf(
        "USER" to user, "INPUT_AMOUNT" to "150", "REQUEST_LABEL" to "Request money", "REQUEST_TYPE" to "B2B_REQUEST", "EVENT_TYPE" to "request",
    )

    /** The use cases switch to Dispatchers.Default; waits (at most 5 s) for their calls to arrive. */
    private fun awaitCount(counter: AtomicInteger, count: Int) {
        // At most 5 s, polling every 2 ms; the failure message shows how many calls arrived.
        val deadline = System.currentTimeMillis() + 5_000
        while (counter.get() < count) {
            check(System.currentTimeMillis() < deadline) { "${counter.get()} of $count calls" }
            Thread.sleep(2)
        }
        // Checks the count exactly after the wait, so an extra call is also caught.
        assertEquals(count, counter.get())
    }

    @Test
    fun transferWithoutAnArgumentIsAGenericErrorAndNoPreInit() = runTest {
        for (missing in transferArguments.keys) {
            val vm = transfer(transferArguments - missing)
            val error = vm.effects.first() as PinFlow.Effect.GenericError
            assertTrue(missing, error.exception is NavigationArgsException)
            assertEquals("Something went wrong", error.exception.message)
        }
        // No missing argument reaches pre-init, so the count is still zero after the whole loop.
        assertEquals(0, store.preInits.get())

        transfer(transferArguments)
        // Pre-init runs on another thread, so its single call is awaited rather than read
        // directly.
        awaitCount(store.preInits, 1)
    }

    @Test
    fun requestWithoutAnArgumentIsAGenericErrorAndNoPreInit() = runTest {
        // Only these three of the request arguments are treated as required; REQUEST_LABEL and
        // EVENT_TYPE are not tested.
        for (missing in listOf("USER", "INPUT_AMOUNT", "REQUEST_TYPE")) {
            val vm = request(requestArguments - missing)
            assertTrue(missing, (vm.effects.first() as PinContract.Effect.GenericError).exception is NavigationArgsException)
        }
        assertEquals(0, store.preInits.get())
    }

    /** Three digits hold, the fourth allows proceeding, a sixth is dropped, Backspace clears all (once). */
    private fun assertPad(press: (String) -> Unit, clear: () -> Unit, digits: () -> Int, canProceed: () -> Boolean) {
        repeat(3) { press("1") }
        assertFalse(canProceed())
        press("2")
        assertTrue(canProceed())
        // The fifth and sixth presses: the pad keeps 5 digits, so the sixth is dropped.
        repeat(2) { press("3") }
        assertEquals(5, digits())
        assertTrue(canProceed())
        // Only five digits reach the store, so the dropped one is never sent.
        awaitCount(store.digits, 5)

        clear()
        assertEquals(0, digits())
        assertFalse(canProceed())
        awaitCount(store.resets, 1)
        // A Clear on an empty pad is expected to make no second reset.
        clear()
        assertEquals(1, store.resets.get())
    }

    @Test
    fun transferPadTakesFiveDigitsProceedsFromFourAndBackspaceClearsAll() {
        val vm = transfer(transferArguments)
        assertPad(
            { vm.setEvent(PinFlow.Event.Input.InputPin(it)) }, { vm.setEvent(PinFlow.Event.Input.Clear) },
            { vm.uiState.value.digitCount.value }, { vm.uiState.value.canProceed },
        )
    }

    @Test
    fun requestPadTakesFiveDigitsProceedsFromFourAndBackspaceClearsAll() {
        val vm = request(requestArguments)
        assertPad(
            { vm.setEvent(PinContract.Intent2.Pin.InputPin(it)) }, { vm.setEvent(PinContract.Intent2.Pin.Clear) },
            { vm.uiState.value.digitCount.value }, { vm.uiState.value.canProceed },
        )
    }
}
