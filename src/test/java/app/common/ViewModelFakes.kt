/*
 * Shared fixtures for view-model unit tests: a JUnit rule that points Dispatchers.Main at an
 * unconfined test dispatcher, a dispatcher provider that sends all app work there, canned session
 * and analytics fakes, a proxy for interfaces a test never calls, and a matching pair of back-end
 * and on-screen update times. The rule must be in force before a view model asks TestDispatchers
 * for a dispatcher, since every answer is Dispatchers.Main as it stands at that moment.
 */
package app.common

import api.session.EventApi
import api.session.TokenApi
import app.model.Event
import app.model.Session
import app.model.Token
import app.model.UserSession
import app.result.Result
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.setMain
import org.junit.rules.TestWatcher
import org.junit.runner.Description

/**
 * Puts Dispatchers.Main on a test dispatcher that runs each launch at once, for the view models under test. After
 * the test, Main goes to a fresh dispatcher of its own rather than back to none: a use case still on
 * Dispatchers.Default when the test ends (an analytics event the view model sent on the side) comes back there,
 * instead of into a missing main dispatcher, which fails whichever test runs next.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MainDispatcherRule : TestWatcher() {
    /**
     * Each test gets a new dispatcher, so nothing queued by an earlier test carries over.
     */
    override fun starting(description: Description) = Dispatchers.setMain(UnconfinedTestDispatcher())
    override fun finished(description: Description) = Dispatchers.setMain(UnconfinedTestDispatcher())
}

/** The app's dispatchers, all on the test's main dispatcher. */
object TestDispatchers : DispatcherProvider {
    /**
     * Main, io and default all resolve to the unconfined test dispatcher, so work a view model
     * moves off the main thread still runs at once inside the test.
     */
    override fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.Main
    override fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Main
}

val testSession = Session("01712345678", "token", "finger", "sim")

/** A session store that answers every fetch with one result (the test session unless told otherwise). */
class FakeSessions(var result: Result<UserSession> = Result.Success(testSession)) : TokenApi {
    // The stored token is always null here; the fake answers only for the session.
    override suspend fun fetchToken(): Result<Token?> = Result.Success(null)
    // The result is read on each call, so a test can swap it between fetches to make a later call
    // fail or return another session.
    override suspend fun fetchSession(): Result<UserSession> = result
    override suspend fun saveToken(token: Token) {}
}

/** An analytics sink that drops every event. */
object NoEvents : EventApi {
    override suspend fun sendEvent(event: Event) {}
    override suspend fun sendEventImmediately(event: Event) {}
}

/** An implementation of T whose every call fails, for the members a fake does not override. */
inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T

/** An update time as the back end writes it (5 Jan 2025, 15:30 on this machine's clock), and as the app shows it. */
val backEndUpdateTime: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)
    .format(Calendar.getInstance().apply { set(2025, Calendar.JANUARY, 5, 15, 30, 0); set(Calendar.MILLISECOND, 0) }.time)
/**
 * The same moment as backEndUpdateTime in the app's display form: 12-hour clock with am or pm, day
 * before month, two-digit year, so hour 15 and minute 30 show as 03:30pm.
 */
const val shownUpdateTime = "03:30pm 05/01/25"
