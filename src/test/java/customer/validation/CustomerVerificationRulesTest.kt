package customer.validation

import androidx.lifecycle.SavedStateHandle
import app.checkout2.CustomerInputPage
import app.common.FakeSessions
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.unused
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.InternalServerException
import app.error2.UnauthorizedException
import app.model.Session
import app.model.UserSession
import app.payment3.CustomerValidation
import app.result.Result
import customer.validation.RemitStates.Effect
import customer.validation.RemitStates.Outcome
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remit.model.Customer
import remit.model.Partner
import remittance.usecases.GetCustomerInfoPageUseCase
import remittance.usecases.ValidateCustomerInfoUseCase
import repository.CustomerValidationRepository
import repository.PageSettingsRepository
import widget.InputBoxWidget

/** The remittance customer check: the page's wallet, NID and box rules, and what a failed check leads to (Robolectric: SavedStateHandle reads android.os.Build). */
@RunWith(RobolectricTestRunner::class)
class CustomerVerificationRulesTest {

    @get:Rule
    val main = MainDispatcherRule()

    /**
     * 01 followed by nine digits: exactly 11 characters.
     */
    private val walletRule = CustomerInputPage.Wallet("phone", "Wallet", "", true, "01\\d{9}", 11)
    /**
     * Ten or seventeen digits; the 11-digit NID below turns Proceed off.
     */
    private val nidRule = CustomerInputPage.Nid("number", "NID", "", true, "\\d{10}|\\d{17}", 17)
    private val mandatoryBox = box("relation", "relationship", mandatory = true)
    private val optionalBox = box("note", "remarks", mandatory = false)
    private val partner = Partner("P1", "Partner", "", "")

    private fun box(id: String, requestKey: String, mandatory: Boolean) =
        InputBoxWidget(id, 1, mandatory, true, requestKey, "text", id, "", "[A-Za-z]{3,}", "", 20, "text", true)

    private val page = CustomerInputPage("Partner", walletRule, nidRule, listOf(mandatoryBox, optionalBox), "Verify")

    /**
     * Only the page request is overridden, and it counts every call.
     */
    private class Pages(private val page: CustomerInputPage) : PageSettingsRepository by unused() {
        var requests = 0
        override suspend fun getCustomerInfoPage(session: UserSession, partnerCode: String): Result<CustomerInputPage> {
            requests++
            return Result.Success(page)
        }
    }

    private class Validations(private val answer: Result<CustomerValidation>) : CustomerValidationRepository {
        override suspend fun validateCustomer(
            session: Session, partnerCode: String, customerWallet: String, nid: String, optional: Map<String, Any>
        ) = answer
    }

    private fun viewModel(
        answer: Result<CustomerValidation> = Result.Success(CustomerValidation("T1", "RS1")),
        pages: Pages = Pages(page),
        arguments: Map<String, Any> = mapOf("partnerCode" to "P1"),
    ): CustomerValidationViewModel {
        val sessions = FakeSessions()
        // setPartner runs after construction; this partner is the one carried by the navigation
        // outcomes.
        return CustomerValidationViewModel(
            GetCustomerInfoPageUseCase(sessions, pages, TestDispatchers),
            ValidateCustomerInfoUseCase(sessions, Validations(answer)),
            SetEventUseCase(NoEvents),
            TestDispatchers,
            "Something went wrong",
            SavedStateHandle(arguments),
        ).apply { setPartner(partner) }
    }

    private val CustomerValidationViewModel.enabled get() = uiState.value.enableNext

    private fun CustomerValidationViewModel.fillValid() {
        // The spaces around the wallet are trimmed before the rule is checked and before the
        // Customer is sent on.
        setEvent(Effect.InputWallet(walletRule, " 01712345678 "))
        setEvent(Effect.InputNid(nidRule, "1234567890"))
        setEvent(Effect.GenericInput(mandatoryBox, "Brother"))
    }

    @Test
    fun proceedWaitsForWalletNidAndEveryMandatoryBox() {
        val vm = viewModel()
        vm.setEvent(Effect.InputWallet(walletRule, "01712345678"))
        vm.setEvent(Effect.InputNid(nidRule, "1234567890"))
        assertFalse(vm.enabled)
        vm.setEvent(Effect.GenericInput(mandatoryBox, " Brother "))
        assertTrue(vm.enabled)
        vm.setEvent(Effect.GenericInput(optionalBox, "1"))
        assertTrue(vm.enabled)
        // Values are keyed by each box's request key, not its id, and the mandatory value is
        // trimmed.
        assertEquals(mapOf("relationship" to "Brother", "remarks" to "1"), vm.fieldValues)

        // Ten digits, twelve digits or a start other than 01 each turn Proceed off.
        for (wallet in listOf("0171234567", "017123456789", "11712345678")) {
            vm.setEvent(Effect.InputWallet(walletRule, wallet))
            assertFalse(wallet, vm.enabled)
        }
        vm.setEvent(Effect.InputWallet(walletRule, " 01712345678 "))
        assertEquals("01712345678", vm.wallet)
        assertTrue(vm.enabled)
        vm.setEvent(Effect.InputNid(nidRule, "12345678901"))
        assertFalse(vm.enabled)
    }

    @Test
    fun successLeadsToTheAmountWithTheTrimmedCustomer() = runTest {
        val vm = viewModel()
        vm.fillValid()

        vm.setEvent(Effect.Retry)

        // first() suspends until the view model emits its first effect.
        assertEquals(
            Outcome.Navigation.ToAmountInput(Customer("01712345678", "1234567890"), partner, "T1", "RS1"),
            vm.effects.first()
        )
        assertFalse(vm.uiState.value.isLoading)
    }

    @Test
    fun badRequestShowsTheServersReason() = runTest {
        // Only a 400 leads to the failure screen with the server's message; 500, unauthorized and
        // connectivity errors become a GenericError carrying the same exception.
        val vm = viewModel(Result.Failure(InternalServerException(code = 400, message = "NID mismatch", desc = "nid_mismatch")))
        vm.fillValid()

        vm.setEvent(Effect.Retry)

        assertEquals(Outcome.Navigation.ToVerificationFailed(partner, "NID mismatch"), vm.effects.first())
    }

    @Test
    fun otherFailuresAreAGenericError() = runTest {
        for (error in listOf(
            UnauthorizedException(message = "expired", desc = "expired", updateTime = ""),
            InternalServerException(code = 500, message = "down", desc = "down"),
            ConnectivityException(),
        )) {
            val vm = viewModel(Result.Failure(error))
            vm.fillValid()

            vm.setEvent(Effect.Retry)

            assertSame(error, (vm.effects.first() as Outcome.GenericError).exception)
        }
    }

    @Test
    fun missingPartnerCodeIsAGenericErrorWithoutAPageRequest() = runTest {
        val pages = Pages(page)

        // Without partnerCode in the saved state, the result is a generic error with the
        // constructor's message, and the page is never requested.
        val vm = viewModel(pages = pages, arguments = emptyMap())

        assertEquals("Something went wrong", (vm.effects.first() as Outcome.GenericError).exception.message)
        assertEquals(0, pages.requests)
    }
}
