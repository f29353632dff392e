package customerinput

import androidx.lifecycle.SavedStateHandle
import app.common.FakeSessions
import app.common.GsonHelper
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.unused
import app.di.factories.GetCustomerInfoByKeyUseCase
import app.di.factories.GetCustomerInfoUseCase
import app.di.factories.ValidateCustomerUseCase
import app.domain.usecases.SetEventUseCase
import app.microfinance.pages.GetCustomerInputPageUseCase
import app.microfinance.pages.GetProductDetailsPageUseCase
import app.model.Organization
import app.model.Product
import app.model.Session
import app.pages2.CustomerInputPage
import app.pages2.ProductDetailsPage
import app.result.Result
import app.store.ProductRepository
import app.store.TransactionGateway
import app.widget2.InputBoxWidget
import customerinput.CustomerInputContract.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productdetails.ProductDetailsViewModel
import productdetails.ViewStates.InputState

/** The microfinance member's input page (mandatory and optional fields against their validators) and the partial amount of a product (Robolectric: SavedStateHandle reads android.os.Build). */
@RunWith(RobolectricTestRunner::class)
class MemberInputRulesTest {

    @get:Rule
    val main = MainDispatcherRule()

    private val organization = Organization("ORG1", "Partner", "", "https://terms")
    /**
     * The organization travels as JSON under "organization", as the screen's arguments carry it.
     */
    private val args = mapOf("organization" to GsonHelper.toJson2(organization, Organization::class.java))

    /**
     * The validator takes exactly five digits.
     */
    private fun field(id: String, mandatory: Boolean) =
        InputBoxWidget(id, 1, "number", id, "", mandatory, "\\d{5}", "", "key_$id", 5, false, "", "")

    private val memberId = field("member", mandatory = true)
    private val reference = field("reference", mandatory = false)

    /**
     * The page use cases read through these two calls; !! fails any case that reaches a page it
     * did not set.
     */
    private class Pages(
        val input: CustomerInputPage? = null,
        val details: ProductDetailsPage? = null,
    ) : TransactionGateway by unused() {
        override suspend fun getOrderSummary(code: String, session: Session) = Result.Success(input!!)
        override suspend fun getOrderRefund(code: String, session: Session) = Result.Success(details!!)
    }

    private fun inputViewModel(vararg fields: InputBoxWidget): CustomerInputViewModel {
        val sessions = FakeSessions()
        val page = CustomerInputPage("Member", fields.toList(), "", "Proceed")
        return CustomerInputViewModel(
            GetCustomerInputPageUseCase(sessions, Pages(input = page), TestDispatchers),
            GetCustomerInfoUseCase(sessions, unused<ProductRepository>(), TestDispatchers),
            SetEventUseCase(NoEvents),
            TestDispatchers,
            "Something went wrong",
            SavedStateHandle(args),
        )
    }

    private val CustomerInputViewModel.enabled get() = uiState.value.guidelineEnabled

    /** Types each value into its field in turn: the page's Proceed must then be on or off as paired. */
    private fun CustomerInputViewModel.typing(field: InputBoxWidget, vararg values: Pair<String, Boolean>) {
        for ((value, enabled) in values) {
            setEvent(Event.ScreenLoadedEvent(field, value))
            assertEquals("'$value'", enabled, uiState.value.guidelineEnabled)
        }
    }

    @Test
    fun aMandatoryFieldMustMatchItsValidatorAfterTrim() {
        val vm = inputViewModel(memberId)
        assertTrue(vm.uiState.value.screenLoaded)
        assertFalse(vm.enabled)
        // Values are trimmed before matching, so " 12345 " passes, while an empty mandatory field
        // turns Proceed off.
        vm.typing(memberId, "1234" to false, " 12345 " to true, "12345a" to false, "" to false)
    }

    @Test
    fun aBlankOptionalFieldIsValidButAFilledOneMustMatch() {
        val vm = inputViewModel(memberId, reference)
        vm.typing(memberId, "12345" to true)
        // An optional field holding only spaces counts as empty and is valid; filled, it must
        // match the validator.
        vm.typing(reference, "12" to false, "   " to true, "54321" to true)
    }

    @Test
    fun aPageWithNoFieldsIsEnabled() {
        assertTrue(inputViewModel().enabled)
        // With no fields, or with only an empty optional field, Proceed starts on.
        assertTrue(inputViewModel(reference).enabled)
    }

    @Test
    fun aPartialAmountLiesBetweenTheProductsMinimumAndTheBalance() {
        val product = Product("P1", "Loan", 300.0, 0.0, 300.0, 100.0, true, false, "")
        val products = object : ProductRepository by unused() {
            override suspend fun getProductById(id: String): Result<Product> = Result.Success(product)
        }
        // The available balance is passed as a Float, 500f.
        val vm = ProductDetailsViewModel(
            GetProductDetailsPageUseCase(FakeSessions(), Pages(details = ProductDetailsPage("", "", "", "", "", "", "")), TestDispatchers),
            GetCustomerInfoByKeyUseCase(products, TestDispatchers),
            ValidateCustomerUseCase(products, TestDispatchers),
            SetEventUseCase(NoEvents),
            TestDispatchers,
            "Something went wrong",
            SavedStateHandle(args + mapOf("productId" to "P1", "availableBalance" to 500f)),
        )
        assertTrue(vm.uiState.value.isPageSettingsLoaded)

        // Both bounds are inclusive: 100 and 500 pass and 99.99 and 500.01 fail, while empty or
        // non-numeric text is never valid.
        for (ok in listOf("100", "500", "250.5")) {
            vm.setEvent(InputState.InputAmount(ok))
            assertTrue(ok, vm.hasValidAmount)
        }
        for (bad in listOf("99.99", "500.01", "", "abc")) {
            vm.setEvent(InputState.InputAmount(bad))
            assertFalse(bad, vm.hasValidAmount)
        }
    }
}
