package ui.base

import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.InternalServerException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.error2.WrongPinException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The base of the feature view models: events in order, one-time effects, the unrecoverable errors, init once. */
@OptIn(ExperimentalCoroutinesApi::class)
class BaseViewModelTest {

    private interface Event : UiEvent
    private data class Say(val text: String) : Event
    private data class Fail(val error: ApiException) : Event
    private data class State(val said: List<String> = emptyList()) : UiState
    private data class Effect(val name: String) : UiEffect

    private class TestViewModel(dispatcher: CoroutineDispatcher) : BaseViewModel<Event, State, Effect>(dispatcher) {
        override fun createInitialState() = State()

        override fun handleEvent(event: Event) {
            when (event) {
                is Say -> setState { copy(said = said + event.text) }
                is Fail -> handleUnrecoverableException(event.error) { Effect(it.javaClass.simpleName) }
            }
        }

        /**
         * Exposes the protected members so the tests can call them.
         */
        fun init(block: suspend () -> Unit) = doOnInitialize(block)

        fun effect(name: String) = setEffect { Effect(name) }
    }

    @After
    fun resetMain() = Dispatchers.resetMain()

    private fun TestScope.viewModel(): TestViewModel {
        // Work queued on this dispatcher runs only when the test advances the scheduler. That
        // scheduler is shared with runTest, so both use the same virtual time.
        val dispatcher = StandardTestDispatcher(testScheduler)
        Dispatchers.setMain(dispatcher)
        return TestViewModel(dispatcher)
    }

    private fun TestScope.collect(viewModel: TestViewModel, into: MutableList<String>) =
        backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { viewModel.effects.collect { into += it.name } }

    @Test
    fun sessionAndNetworkErrorsBecomeEffectsOthersAreOnlyLogged() = runTest {
        val viewModel = viewModel()
        val effects = mutableListOf<String>()
        collect(viewModel, effects)
        // Expected: only Forbidden, Unauthorized, ServiceUnavailable and Connectivity produce an
        // effect, in that order. InternalServer and WrongPin produce none.
        for (error in listOf(
            ForbiddenException(message = "m", desc = "d"),
            UnauthorizedException(message = "m", desc = "d", updateTime = "t"),
            InternalServerException(message = "m", desc = "d"),
            WrongPinException(message = "m", updateTime = "t"),
            ServiceUnavailableException(message = "m", desc = "d"),
            ConnectivityException(),
        )) {
            viewModel.setEvent(Fail(error))
            advanceUntilIdle()
        }
        assertEquals(
            listOf("ForbiddenException", "UnauthorizedException", "ServiceUnavailableException", "ConnectivityException"),
            effects,
        )
    }

    @Test
    fun eventsAreHandledInTheOrderSent() = runTest {
        val viewModel = viewModel()
        // All four events are sent before any of them runs, and they are still handled in the
        // order sent.
        listOf("a", "b", "c", "d").forEach { viewModel.setEvent(Say(it)) }
        advanceUntilIdle()
        assertEquals(listOf("a", "b", "c", "d"), viewModel.uiState.value.said)
    }

    @Test
    fun initializationRunsOnce() = runTest {
        val viewModel = viewModel()
        var runs = 0
        viewModel.init { runs++ }
        // A second call made before the first has run is ignored, and so is a third call made
        // after it.
        viewModel.init { runs += 10 }
        advanceUntilIdle()
        viewModel.init { runs += 100 }
        advanceUntilIdle()
        assertEquals(1, runs)
    }

    @Test
    fun anEffectWaitsForItsFirstCollectorAndReachesOnlyIt() = runTest {
        val viewModel = viewModel()
        // The effect is sent before anyone collects. It is kept rather than dropped, and it
        // reaches only the first collector.
        viewModel.effect("navigate")
        advanceUntilIdle()

        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        collect(viewModel, first)
        advanceUntilIdle()
        collect(viewModel, second)
        advanceUntilIdle()
        assertEquals(listOf("navigate"), first)
        assertEquals(emptyList<String>(), second)
    }
}
