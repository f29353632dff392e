package com.prinonia.businessapp.microfinance

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.common.GsonHelper
import app.microfinance.nav.MicrofinanceRoute
import app.model.Organization
import app.model.Token
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.HomeRoutes
import com.prinonia.businessapp.backend.MicrofinanceRoutes
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import core.di.CoreEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import receipt.ReceiptScreenViewModel

/**
 * J22 microfinance installment collection, from MicrofinanceActivity as RouteHandler starts it, on the
 * back-end stand-in: the organisations are listed, the member ID typed key by key on the customer screen shows
 * in its field and enables Next, the member is looked up and the preview shows them, the products screen offers
 * their installments (the mandatory loan selected with its late fine), the loan's amount is changed to 700 (the
 * field shows it after the taka sign) and proceeding asks the back end for the charge, which opens the PIN step
 * with the member's name. The agent's PIN is typed on the pad and the tap-and-hold confirms: the payment goes
 * through, the member's dues go down and the receipts list the collection.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MicrofinanceJobTest {

    companion object {
        private const val AGENT = "01711000001"
        private const val MEMBER = "100234"

        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend()
            HomeRoutes.record(AGENT, "AddMoney", 7, "CBL", 50_000.0, true)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The agent as the login screen leaves things: wallet and token saved, the session open. */
    private fun logIn() {
        backend.registerWallet(AGENT, "12345")
        val token = backend.openSession(AGENT)
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppDriver.setDeviceAndroidId()
        val core = EntryPointAccessors.fromApplication(app, CoreEntryPoint::class.java)
        core.getCorePreference().setWallet(AGENT)
        core.getSessionPreference().setToken(Token(token, Date(), Date(System.currentTimeMillis() + 600_000)))
    }

    private fun waitFor(text: String) {
        try {
            compose.waitUntil(20_000) {
                AppDriver.idle()
                compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
            }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("\"$text\" not shown; back-end calls: " + backend.part(MicrofinanceRoutes::class.java).calls()
                + "; the screen shows: " + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
        }
    }

    private fun tap(text: String) {
        waitFor(text)
        compose.onAllNodesWithText(text)[0].performClick()
        compose.mainClock.advanceTimeBy(400)
        AppDriver.idle()
    }

    @Test
    fun collectsAnInstallmentAndListsItsReceipt() {
        logIn()
        val app = ApplicationProvider.getApplicationContext<BKashApplication>()
        val activity = AppDriver.start(MicrofinanceActivity.createIntent(app, false)) as ComponentActivity
        val calls = backend.part(MicrofinanceRoutes::class.java).calls()

        // Organisations -> customer input (the partner's page settings) -> preview of the member.
        tap("Green Savings Society")
        waitFor("Member of Green Savings Society")
        compose.onNodeWithText("Next").assertIsNotEnabled()
        // A key at a time, as a person types: each key goes through the view model and back into the field.
        MEMBER.forEach { compose.onNode(hasSetTextAction()).performTextInput(it.toString()); AppDriver.idle() }
        compose.onNode(hasSetTextAction()).assert(hasText(MEMBER))
        compose.onNodeWithText("Next").assertIsEnabled()
        AppDriver.savePng(activity, File("target/microfinance-member.png"))
        tap("Next")
        waitFor("Rahima Khatun")
        assertTrue(calls.toString(), calls.any { it.startsWith("/api/microfinance/partners/GSS/installment-info ") && it.contains(MEMBER) })

        // Products: the mandatory loan comes selected for 1,200 + 50 fine; its amount is changed to 700, typed a
        // key at a time into the amount field, which shows it after the taka sign. Proceeding asks for the charge.
        tap("Confirm")
        waitFor("General loan")
        tap("Change amount")
        waitFor("Changed amount")
        "700".forEach { compose.onNodeWithTag("tag_input_amount").performTextInput(it.toString()); AppDriver.idle() }
        compose.onNodeWithTag("tag_input_amount").assert(hasText("\u09F3700"))
        AppDriver.savePng(activity, File("target/microfinance-amount.png"))
        tap("Save")
        waitFor("Amount: \u09F3700.00")
        tap("Next")
        waitFor("Enter PIN")
        val charge = calls.last { it.startsWith("/api/microfinance/partners/GSS/transaction/pre-validation ") }
        assertTrue(charge, charge.contains("\"amount\":700"))
        // The PIN step shows the member found at the member step.
        waitFor("Rahima Khatun")
        compose.onNodeWithText("Rahima Khatun").performScrollTo()
        AppDriver.savePng(activity, File("target/microfinance-pin.png"))

        // PIN on the pad (its keys come from the back end's pre-init), then tap and hold: the payment goes through.
        AppDriver.idle()
        "12345".forEach { digit -> compose.onNodeWithTag("tag_pin_digit_$digit").performClick() }
        compose.onNodeWithTag("tag_pin_done_button").performClick()
        waitFor("Tap and hold to collect")
        // Held until the hold completes: the screen moves on to the payment.
        compose.onNodeWithTag("tag_arc_button_canvas", useUnmergedTree = true).performTouchInput { down(center) }
        compose.mainClock.advanceTimeBy(1_500)
        waitFor("Installment collected")
        assertEquals(550.0, backend.part(MicrofinanceRoutes::class.java).owed("GSS", MEMBER, "LOAN-01")!!, 0.001)
        assertEquals(200.0, backend.part(MicrofinanceRoutes::class.java).owed("GSS", MEMBER, "SAV-01")!!, 0.001)

        // Receipts: the collection is listed for the agent.
        val receipts = ViewModelProvider(activity)[ReceiptScreenViewModel::class.java]
        repeat(30) { if (receipts.state.value.receipts.isEmpty()) AppDriver.idle() }
        val receipt = receipts.state.value.receipts.single()
        assertEquals(700.0, receipt.amount, 0.001)
        assertEquals("Rahima Khatun", receipt.memberName)
        assertEquals("Green Savings Society", receipt.orgName)
    }

    @Test
    fun refreshLoadsTheOrganisationsAgain() {
        logIn()
        val app = ApplicationProvider.getApplicationContext<BKashApplication>()
        AppDriver.start(MicrofinanceActivity.createIntent(app, false))
        val calls = backend.part(MicrofinanceRoutes::class.java).calls()
        fun partnerLoads() = calls.count { it.startsWith("/api/microfinance/partners ") }
        waitFor("Green Savings Society")
        val loads = partnerLoads()

        // The toolbar's refresh asks the back end for the organisations again.
        compose.onNodeWithContentDescription("Refresh").performClick()
        runCatching { compose.waitUntil(10_000) { AppDriver.idle(); partnerLoads() > loads } }
        waitFor("Green Savings Society")
        assertEquals(calls.toString(), loads + 1, partnerLoads())
    }

    /** An organisation whose name and logo address hold an ampersand reaches the member step whole. */
    @Test
    fun anOrganisationNamedWithAnAmpersandReachesTheMemberStepWhole() {
        val nav = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "start") {
                composable("start") {}
                composable(MicrofinanceRoute.CustomerInputRoute.instance.route) {}
            }
        }
        val organization = Organization("ASHA", "Asha & Partners", "https://cdn.example/asha.png?w=64&h=64", "https://asha.example/terms")
        nav.navigate(MicrofinanceRoute.CustomerInputRoute.instance.buildUrl(organization))
        val json = nav.currentBackStackEntry!!.arguments!!.getString("organization")!!
        assertEquals(organization, GsonHelper.fromJson(json, Organization::class.java))
    }
}
