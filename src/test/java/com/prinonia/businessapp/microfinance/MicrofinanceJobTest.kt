package com.prinonia.businessapp.microfinance

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.test.core.app.ApplicationProvider
import app.common.GsonHelper
import app.model.Geofence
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
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mr.ProcessingContract.ProcessingEffect
import mr.ProcessingViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import receipt.ReceiptScreenViewModel

/**
 * J22 microfinance installment collection, from MicrofinanceActivity as RouteHandler starts it, on the
 * back-end stand-in: the organisations are listed, the member typed on the customer screen is looked up, the
 * preview shows them, the products screen offers their installments (the mandatory loan selected with its late
 * fine) and proceeding asks the back end for the charge, which opens the PIN step. The payment is then made
 * the way the processing screen makes it (its view model, with the tap-and-hold step's arguments): the
 * member's dues go down and the receipts list the collection.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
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
            throw AssertionError("\"$text\" not shown; the screen shows: " + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
        }
    }

    private fun tap(text: String) {
        waitFor(text)
        compose.onNodeWithText(text).performClick()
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
        compose.onNode(hasSetTextAction()).performTextInput(MEMBER)
        tap("Next")
        waitFor("Rahima Khatun")
        assertTrue(calls.toString(), calls.any { it.startsWith("/api/microfinance/partners/GSS/installment-info ") && it.contains(MEMBER) })

        // Products: the mandatory loan comes selected for 1,200 + 50 fine; proceeding asks for the charge.
        tap("Confirm")
        waitFor("General loan")
        tap("Next")
        waitFor("Enter PIN")
        val charge = calls.last { it.startsWith("/api/microfinance/partners/GSS/transaction/pre-validation ") }
        assertTrue(charge, charge.contains("\"amount\":1250"))

        // Processing, with the tap-and-hold step's arguments: the payment goes through.
        val organization = Organization("GSS", "Green Savings Society", "", "")
        val args = bundleOf(
            "organization" to GsonHelper.toJson2(organization, Organization::class.java),
            "pinNonce" to "nonce",
            "encryptedPin" to "encrypted-pin",
            "geofence" to GsonHelper.toJson2(Geofence(0, 0.0, "N"), Geofence::class.java),
        )
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, args) }
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val processing = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[ProcessingViewModel::class.java]
        val effects = mutableListOf<ProcessingEffect>()
        scope.launch { processing.effects.collect { effects += it } }
        repeat(30) { if (effects.isEmpty()) AppDriver.idle() }
        assertTrue("effects: $effects", effects.singleOrNull() is ProcessingEffect.NavigateEffect.ToSuccess)
        assertEquals(0.0, backend.part(MicrofinanceRoutes::class.java).owed("GSS", MEMBER, "LOAN-01")!!, 0.001)
        assertEquals(200.0, backend.part(MicrofinanceRoutes::class.java).owed("GSS", MEMBER, "SAV-01")!!, 0.001)

        // Receipts: the collection is listed for the agent.
        val receipts = ViewModelProvider(activity)[ReceiptScreenViewModel::class.java]
        repeat(30) { if (receipts.state.value.receipts.isEmpty()) AppDriver.idle() }
        val receipt = receipts.state.value.receipts.single()
        assertEquals(1250.0, receipt.amount, 0.001)
        assertEquals("Rahima Khatun", receipt.memberName)
        assertEquals("Green Savings Society", receipt.orgName)
        scope.cancel()
    }
}
