package amount

import amount.PaymentInputScreen.Effect
import amount.PaymentInputScreen.InputEvent
import androidx.lifecycle.SavedStateHandle
import app.checkout2.AmountInputPage
import app.common.FakeSessions
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.unused
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.model.Charge
import app.model.Session
import app.model.UserSession
import app.result.Result
import app.widgets.InputBoxWidget
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remit.model.Customer
import remit.model.Partner
import remit.model.Secret
import remittance.usecases.GetAmountInputPageUseCase
import remittance.usecases.GetRemittanceChargeUseCase
import repository.ChargeRepository
import repository.PageSettingsRepository

/** The remittance amount page: the server's amount, secret and input rules, and the charge request (Robolectric: SavedStateHandle reads android.os.Build). */
@RunWith(RobolectricTestRunner::class)
class AmountInputRulesTest {

    @get:Rule
    val main = MainDispatcherRule()

    /**
     * Accepts 50 up to 50000 inclusive, with at most two decimals.
     * amountOutsideItsRuleKeepsProceedOff checks both ends.
     */
    private val amountRule = AmountInputPage.Amount("number", "Amount", "", true, "\\d+(\\.\\d{1,2})?", 8, 50, 50000)
    /**
     * Six digits exactly. The mask "xx-xx-xx" turns 123456 into 12-34-56, as the charge test
     * expects.
     */
    private val secretRule = AmountInputPage.PartnerSecret("number", "Secret", "", true, "\\d{6}", 6, "xx-xx-xx")
    private val mandatoryBox = box("sender", "senderName", mandatory = true)
    private val optionalBox = box("note", "remarks", mandatory = false)

    /**
     * Both boxes take three or more letters or spaces; they differ only in the mandatory flag.
     */
    private fun box(id: String, requestKey: String, mandatory: Boolean) =
        InputBoxWidget(id, 1, "text", id, "", mandatory, "[A-Za-z ]{3,}", "", requestKey, 30, true)

    private val page = AmountInputPage("Customer", "Partner", secretRule, amountRule, listOf(mandatoryBox, optionalBox), "", "Proceed")

    private class Pages(private val page: AmountInputPage) : PageSettingsRepository by unused() {
        override suspend fun getAmountInputPage(session: UserSession, partnerCode: String): Result<AmountInputPage> =
            Result.Success(page)
    }

    private class Charges(private val answer: Result<Charge>) : ChargeRepository {
        var optional: Map<String, Any>? = null
        var amount: Double? = null
        override suspend fun getRemittanceCharge(
            session: Session, partnerCode: String, customerWallet: String, amount: Double,
            partnerSecret: String, remittanceSessionId: String, optional: Map<String, Any>
        ): Result<Charge> {
            this.optional = optional
            this.amount = amount
            return answer
        }
    }

    /**
     * Charge(1000.0, 10.0, 1010.0): 1000 plus a charge of 10 makes 1010.
     */
    private fun viewModel(charges: Charges = Charges(Result.Success(Charge(1000.0, 10.0, 1010.0)))): AmountInputViewModel {
        val sessions = FakeSessions()
        return AmountInputViewModel(
            GetAmountInputPageUseCase(sessions, Pages(page), TestDispatchers),
            GetRemittanceChargeUseCase(charges, sessions),
            SetEventUseCase(NoEvents),
            TestDispatchers,
            "Something went wrong",
            SavedStateHandle(mapOf("partnerCode" to "P1")),
        ).apply {
            // Partner, customer and remittance session id are set before any event, because the
            // charge request sends all three.
            setPartner(Partner("P1", "Partner", "", ""))
            setCustomer(Customer("01712345678", "1234567890"))
            setRemittanceSessionId("RS1")
        }
    }

    private fun AmountInputViewModel.fillValid() {
        setEvent(InputEvent.InputSecret(secretRule, "123456"))
        setEvent(InputEvent.GenericInput(mandatoryBox, "Rahim"))
        setEvent(InputEvent.InputAmount(amountRule, "50"))
    }

    private val AmountInputViewModel.enabled get() = uiState.value.enableNext

    @Test
    fun amountOutsideItsRuleKeepsProceedOff() {
        val vm = viewModel()
        vm.fillValid()
        assertTrue(vm.enabled)

        // Each value breaks a different part of the rule: below 50, above 50000, empty, three
        // decimals, not a number.
        for (amount in listOf("49.99", "50001", "", "50.001", "abc")) {
            vm.setEvent(InputEvent.InputAmount(amountRule, amount))
            assertFalse(amount, vm.enabled)
        }
        // The upper bound itself is accepted.
        vm.setEvent(InputEvent.InputAmount(amountRule, "50000"))
        assertTrue(vm.enabled)
    }

    @Test
    fun secretAndMandatoryBoxesMustPassButAnOptionalBoxNeverBlocks() {
        val vm = viewModel()
        vm.setEvent(InputEvent.InputAmount(amountRule, "50"))
        assertFalse(vm.enabled)
        vm.setEvent(InputEvent.InputSecret(secretRule, "12345"))
        vm.setEvent(InputEvent.GenericInput(mandatoryBox, "Rahim"))
        assertFalse(vm.enabled)
        // Surrounding spaces are trimmed before the secret is checked and stored.
        vm.setEvent(InputEvent.InputSecret(secretRule, " 123456 "))
        assertEquals("123456", vm.secretInput)
        assertTrue(vm.enabled)

        // "1" fails the box pattern, yet an optional box never turns Proceed off.
        vm.setEvent(InputEvent.GenericInput(optionalBox, "1"))
        assertTrue(vm.enabled)
        // "R1" fails [A-Za-z ]{3,} because a digit is not allowed.
        vm.setEvent(InputEvent.GenericInput(mandatoryBox, "R1"))
        assertFalse(vm.enabled)
        vm.setEvent(InputEvent.GenericInput(mandatoryBox, " Karim "))
        assertTrue(vm.enabled)
        // Values are keyed by each box's request key and trimmed. The optional value is kept even
        // though it failed its pattern.
        assertEquals(mapOf("senderName" to "Karim", "remarks" to "1"), vm.fieldValues)
    }

    @Test
    fun chargeLeadsToThePinWithTheSecretMasked() = runTest {
        val charges = Charges(Result.Success(Charge(1000.0, 10.0, 1010.0)))
        val vm = viewModel(charges)
        vm.fillValid()
        vm.setEvent(InputEvent.GenericInput(optionalBox, " thanks "))
        // The padded amount reaches the charge call trimmed and parsed as 1000.5.
        vm.setEvent(InputEvent.InputAmount(amountRule, " 1000.5 "))

        vm.setEvent(InputEvent.Refresh)

        assertEquals(
            Effect.Navigation.ToPinInput(Charge(1000.0, 10.0, 1010.0), Secret("123456", "12-34-56")),
            vm.effects.first()
        )
        assertFalse(vm.uiState.value.isLoading)
        assertEquals(1000.5, charges.amount)
        // Only the boxes go into optional, by request key; the secret and the amount travel as
        // their own arguments.
        assertEquals(mapOf("senderName" to "Rahim", "remarks" to "thanks"), charges.optional)
    }

    @Test
    fun chargeFailureIsAGenericErrorWithLoadingCleared() = runTest {
        val error = ApiException(message = "limit", desc = "limit")
        val vm = viewModel(Charges(Result.Failure(error)))
        vm.fillValid()

        vm.setEvent(InputEvent.Refresh)

        // A failed charge passes the ApiException itself into GenericError, and loading is
        // cleared.
        assertEquals(Effect.GenericError(error), vm.effects.first())
        assertFalse(vm.uiState.value.isLoading)
    }
}
