package ui.base

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import api.session.AccountRepository
import app.common.Destination
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.InternalServerException
import app.error2.NavigationArgsException
import app.error2.PreInitException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.model.AppInfo
import app.model.AppSettings
import app.model.EventRequest
import app.result.Result
import app.shared.ui.InactivityTimeoutHandler
import app.shared.ui.SharedViewModel
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** How every feature activity shows an error: dialog, logout, forbidden and maintenance routes, going back; its font scale cap. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    /** The navigation of a feature graph; only going up is counted. */
    class CountingNavController(context: Context) : NavController(context) {
        /**
         * Returns true without touching any back stack, so the count of calls is the only effect
         * and the tests can compare it exactly.
         */
        var ups = 0
        override fun navigateUp(): Boolean {
            ups++
            return true
        }
    }

    /**
     * A BaseActivity that draws nothing and records the name of every route it is asked to
     * navigate to.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
    class TestActivity : BaseActivity() {
        val routes = mutableListOf<String>()
        val nav by lazy { CountingNavController(this) }

        /**
         * SharedViewModel is built with the fixed Settings account. Every other view model must
         * have a no-argument constructor, or newInstance throws.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                if (modelClass == SharedViewModel::class.java) SharedViewModel(Settings) as T
                else modelClass.getDeclaredConstructor().newInstance()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so the handler is in place for all of the base class's
            // creation.
            inactivityTimeoutHandler = InactivityTimeoutHandler()
            super.onCreate(savedInstanceState)
        }

        /**
         * No graph is set up here; every navigation in these tests goes through nav.
         */
        override fun initNavigation(destination: NavDestination, arguments: Bundle?) {}

        @Composable
        override fun Body(
            navHostController: NavHostController,
            bottomSheetState: ModalBottomSheetState,
            bottomSheetNavigator: BottomSheetNavigator,
            drawerState: DrawerState,
            scope: CoroutineScope,
            toggleDrawer: (Boolean) -> Unit,
            builder: NavGraphBuilder.() -> Unit,
        ) {
        }

        override fun navigate2(context: Context, navController: NavController, appSettings: AppSettings, route: EventRequest) {
            // Recorded before the base class handles the route, so routes also lists the routes
            // the base class takes on its own, such as Logout, in call order.
            routes += route.name
            super.navigate2(context, navController, appSettings, route)
        }

        /**
         * The exception is handled in a coroutine on the main looper, so a test must settle()
         * before it asserts.
         */
        fun report(exception: ApiException) = lifecycleScope.launch { handleException(nav, exception) }

        fun route(name: String) = navigate2(this, nav, AppSettings(), EventRequest(name))

        val dialog get() = pendingDialog

        /**
         * Null when no dialog is pending.
         */
        val dialogText get() = pendingDialog?.holderView?.findViewById<TextView>(core.R.id.tv_description)?.text?.toString()
    }

    /**
     * A fixed, active account whose every call succeeds at once.
     */
    private object Settings : AccountRepository {
        override val isActive = true
        override val config = AppSettings()
        override suspend fun updateStatus(status: Boolean) {}
        override suspend fun fetchSuggestions(): List<String> = emptyList()
        override suspend fun fetchAccount(): Result<AppSettings> = Result.Success(config)
        override suspend fun fetchProfile(): Result<AppInfo?> = Result.Success(null)
        override suspend fun refresh(): Result<Unit> = Result.Success(Unit)
        override fun observeAccount(): Flow<AppSettings> = flowOf(config)
    }

    /**
     * Runs the main-looper tasks that fall due within the given span of fake time, 100 ms by
     * default.
     */
    private fun settle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * setup() drives the activity to resumed; settle() then runs the work that was posted while it
     * started.
     */
    private fun start(): TestActivity = Robolectric.buildActivity(TestActivity::class.java).setup().get().also { settle() }

    private fun closeDialog(activity: TestActivity) {
        activity.dialog!!.dismiss()
        // The second settle gives the dismissal's callbacks (logout route, going up) time to run
        // before the next assertion.
        settle(1_000)
    }

    @Test
    fun serverAndSessionErrorsShowTheirMessage() {
        val activity = start()
        // The dialog shows the message, not desc, and a server error takes no route.
        activity.report(InternalServerException(message = "Limit exceeded", desc = "limit"))
        settle()
        assertTrue(activity.dialog!!.isShowing)
        assertEquals("Limit exceeded", activity.dialogText)
        closeDialog(activity)
        assertEquals(emptyList<String>(), activity.routes)

        // A session error shows its dialog first and routes to Logout only once that dialog is
        // dismissed.
        activity.report(UnauthorizedException(message = "Session expired", desc = "2023", updateTime = "t"))
        settle()
        assertEquals("Session expired", activity.dialogText)
        assertEquals(emptyList<String>(), activity.routes)
        closeDialog(activity)
        assertEquals(listOf(Destination.Logout.name), activity.routes)
    }

    @Test
    fun forbiddenAndUnavailableRouteWithoutDialog() {
        val activity = start()
        // Both route at once with no dialog, and the routes come in the order the errors were
        // reported.
        activity.report(ForbiddenException(message = "Blocked", desc = "waf"))
        settle()
        activity.report(ServiceUnavailableException(message = "Down", desc = "503"))
        settle()
        assertEquals(null, activity.dialog)
        assertEquals(listOf(Destination.Forbidden.name, Destination.Maintenance.name), activity.routes)
    }

    @Test
    fun navigationErrorsGoBackPreInitOnlyOnDismiss() {
        val activity = start()
        // PreInitException goes up only when its dialog is dismissed.
        activity.report(PreInitException(message = "Keys expired"))
        settle()
        assertEquals("Keys expired", activity.dialogText)
        assertEquals(0, activity.nav.ups)
        closeDialog(activity)
        assertEquals(1, activity.nav.ups)

        activity.report(NavigationArgsException(message = "Missing customer"))
        settle()
        assertEquals("Missing customer", activity.dialogText)
        // NavigationArgsException goes up at once: the count is already 2 while its dialog is
        // still showing.
        assertEquals(2, activity.nav.ups)
    }

    @Test
    fun connectivityShowsTheFixedTextAndANewErrorReplacesTheDialog() {
        val activity = start()
        // The dialog shows fixed text whatever message the exception carries.
        activity.report(ConnectivityException(message = "Connectivity Issue"))
        settle()
        val first = activity.dialog!!
        assertEquals("No internet connection", activity.dialogText)

        activity.report(InternalServerException(message = "Second", desc = "x"))
        // The longer settle lets the first dialog finish detaching. The new error's dialog
        // replaces it rather than queuing behind it.
        settle(1_000)
        assertFalse(first.holderView.isAttachedToWindow)
        assertTrue(activity.dialog!!.holderView.isAttachedToWindow)
        assertEquals("Second", activity.dialogText)
    }

    @Test
    fun onlyHomeClosesTheActivity() {
        val activity = start()
        // Other routes leave the activity open. Routing to Home finishes it.
        activity.route(Destination.Referral.name)
        assertFalse(activity.isFinishing)
        activity.route(Destination.Home.name)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fontScaleIsCappedAt1point3() {
        // Scales above 1.3 are lowered to 1.3, and scales below it are kept. The second case also
        // puts the scale back to 1.0 for later tests.
        RuntimeEnvironment.setFontScale(1.5f)
        assertEquals(1.3f, start().resources.configuration.fontScale, 0f)
        RuntimeEnvironment.setFontScale(1.0f)
        assertEquals(1.0f, start().resources.configuration.fontScale, 0f)
    }
}
