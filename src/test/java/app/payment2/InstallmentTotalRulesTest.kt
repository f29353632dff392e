package app.payment2

import androidx.lifecycle.SavedStateHandle
import app.common.FakeSessions
import app.common.GsonHelper
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.di.factories.GetCustomerInfoStreamUseCase
import app.di.factories.GetCustomerSummaryUseCase
import app.di.factories.GetMicrofinanceChargeUseCase
import app.di.factories.ValidateCustomerUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.errors.ErrorDetails
import app.microfinance.pages.GetProductsPageUseCase
import app.model.Charge
import app.model.Organization
import app.model.Product
import app.model.Session
import app.pages2.ProductsPage
import app.payment2.PaymentScreen.Action
import app.payment2.PaymentScreen.Event as Effect
import app.result.Result
import app.store.CouponService
import app.store.ProductRepository
import app.store.TransactionGateway
import app.common.unused
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The installment list: the total of the selected products against the balance, the product toggles and the charge on Confirm (Robolectric: SavedStateHandle reads android.os.Build). */
@RunWith(RobolectricTestRunner::class)
class InstallmentTotalRulesTest {

    /**
     * Installs the test main dispatcher, so the work the view model starts has run by the time
     * each setEvent returns and the state can be read right away.
     */
    @get:Rule
    val main = MainDispatcherRule()

    private val organization = Organization("ORG1", "Partner", "", "")
    /**
     * Only the last two texts are read: the tests expect them as the messages of a refused
     * mandatory toggle and a refused change of amount.
     */
    private val page = ProductsPage("", "", "", "", "", "", "", "mandatory alert", "change alert")

    /**
     * The same amount fills three of the amount fields, so the totals below hold whichever of them
     * the view model sums.
     */
    private fun product(id: String, amount: Double, selected: Boolean, mandatory: Boolean = false, partial: Boolean = false) =
        Product(id, id, amount, 0.0, amount, 0.0, partial, mandatory, "", amount, selected)

    /** The customer's products, a toggle replacing the product in the list (as the repository's update does). */
    private class Products(initial: List<Product>, private val updateFails: Boolean = false) : ProductRepository by unused() {
        val list = MutableStateFlow(initial)
        var updates = 0
        var listResult: Result<SharedFlow<List<Product>>>? = null
        // A test sets listResult to make the product list fail; otherwise the live list is served.
        override suspend fun observeProducts(): Result<SharedFlow<List<Product>>> = listResult ?: Result.Success(list)
        override suspend fun isProductOwned(product: Product): Result<Boolean> {
            // Counts every attempt, failed ones too: aFailedToggleIsReported expects exactly one.
            updates++
            if (updateFails) return Result.Failure(ApiException(message = "update", desc = ""))
            // Replaces by id so the flow emits a new list and the total is worked out again from
            // it.
            list.value = list.value.map { if (it.id == product.id) product else it }
            return Result.Success(true)
        }
        override suspend fun getStoreStatus(): Result<Unit> = Result.Success(Unit)
    }

    /**
     * Counts fetches so a test can show that no page is requested without an organization.
     */
    private class Pages(val result: Result<ProductsPage>) : TransactionGateway by unused() {
        var calls = 0
        override suspend fun getOrderItems(code: String, session: Session): Result<ProductsPage> { calls++; return result }
    }

    private class Charges(val result: Result<Charge>) : CouponService {
        var amount: Double? = null
        override suspend fun redeemCoupon(session: Session, code: String, amount: Double): Result<Charge> {
            // Keeps the amount asked for, so a test can check that Confirm charges the selected
            // total.
            this.amount = amount
            return result
        }
    }

    /**
     * The balance goes in as a Float; 500f is exact, so it reaches navigation as 500.0.
     */
    private fun viewModel(
        products: Products,
        pages: Pages = Pages(Result.Success(page)),
        charges: Charges = Charges(Result.Success(Charge(550.0, 5.0, 555.0))),
        args: Map<String, Any?> = mapOf(
            "organization" to GsonHelper.toJson2(organization, Organization::class.java),
            "availableBalance" to 500f,
        ),
    ): ProductsViewModel {
        val sessions = FakeSessions()
        return ProductsViewModel(
            GetProductsPageUseCase(sessions, pages, TestDispatchers),
            GetCustomerInfoStreamUseCase(products, TestDispatchers),
            ValidateCustomerUseCase(products, TestDispatchers),
            GetCustomerSummaryUseCase(products, TestDispatchers),
            GetMicrofinanceChargeUseCase(charges, sessions),
            SetEventUseCase(NoEvents),
            TestDispatchers,
            "Something went wrong",
            SavedStateHandle(args),
        )
    }

    private val ProductsViewModel.state get() = uiState.value

    @Test
    fun totalOfTheSelectedProductsMustBePositiveAndWithinTheBalance() {
        val products = Products(listOf(product("A", 200.0, true), product("B", 350.5, true)))
        val vm = viewModel(products)
        // 200 + 350.5 = 550.5 is over the 500 balance, so the list starts disabled.
        assertEquals(550.5, vm.state.totalAmount, 0.0)
        assertFalse(vm.state.enabled)
        assertTrue(vm.state.isPageSettingsLoaded)

        vm.setEvent(Action.SelectOrUnselectProduct(false, products.list.value[1]))
        // Without B, 200 is within 500: enabled.
        assertEquals(200.0, vm.state.totalAmount, 0.0)
        assertTrue(vm.state.enabled)

        vm.setEvent(Action.SelectOrUnselectProduct(false, products.list.value[0]))
        // Nothing selected gives 0, and a zero total is not enough to proceed.
        assertEquals(0.0, vm.state.totalAmount, 0.0)
        assertFalse(vm.state.enabled)
    }

    @Test
    fun aMandatoryProductCannotBeToggled() = runTest {
        val mandatory = product("M", 100.0, true, mandatory = true)
        val products = Products(listOf(mandatory))
        val vm = viewModel(products)

        // A mandatory product is refused before the repository: no update, and the total stays
        // 100.
        vm.setEvent(Action.SelectOrUnselectProduct(false, mandatory))

        val effect = vm.effects.first() as Effect.GenericErrorEvent
        assertEquals("mandatory alert", effect.exception.message)
        assertEquals(0, products.updates)
        assertEquals(100.0, vm.state.totalAmount, 0.0)
    }

    @Test
    fun aFailedToggleIsReported() = runTest {
        val products = Products(listOf(product("A", 100.0, true)), updateFails = true)
        val vm = viewModel(products)

        vm.setEvent(Action.SelectOrUnselectProduct(false, products.list.value[0]))

        assertEquals("update", (vm.effects.first() as Effect.GenericErrorEvent).exception.message)
        assertEquals(1, products.updates)
    }

    @Test
    fun changeAmountOpensTheDetailsOnlyForAPartialPaymentProduct() = runTest {
        val partial = product("P", 100.0, true, partial = true)
        val whole = product("W", 50.0, true)
        val vm = viewModel(Products(listOf(partial, whole)))

        vm.setEvent(Action.ChangeAmount(partial))
        // The details screen receives the balance and the product id.
        assertEquals(Effect.Navigation.ToProductDetails(organization, 500.0, "P"), vm.effects.first())

        vm.setEvent(Action.ChangeAmount(whole))
        assertEquals("change alert", (vm.effects.first() as Effect.GenericErrorEvent).exception.message)
    }

    @Test
    fun confirmAsksTheChargeForTheTotal() = runTest {
        val charges = Charges(Result.Success(Charge(300.0, 3.0, 303.0)))
        val vm = viewModel(Products(listOf(product("A", 200.0, true), product("B", 100.0, true))), charges = charges)

        vm.setEvent(Action.Confirm)

        assertEquals(Effect.Navigation.ToPinInput(organization, Charge(300.0, 3.0, 303.0)), vm.effects.first())
        // 200 + 100 = 300 is the amount sent to the charge service.
        assertEquals(300.0, charges.amount!!, 0.0)
        // Loading is off again after both a success and a failure.
        assertFalse(vm.state.isLoading)

        val failing = viewModel(Products(listOf(product("A", 200.0, true))),
            charges = Charges(Result.Failure(ErrorDetails(message = "no charge"))))
        failing.setEvent(Action.Confirm)
        assertEquals("no charge", (failing.effects.first() as Effect.GenericErrorEvent).exception.message)
        assertFalse(failing.state.isLoading)
    }

    @Test
    fun aMissingOrganizationIsAGenericErrorWithoutAFetch() = runTest {
        val pages = Pages(Result.Success(page))
        // Only the organization is left out of the arguments.
        val vm = viewModel(Products(emptyList()), pages = pages, args = mapOf("availableBalance" to 500f))

        assertEquals("Something went wrong", (vm.effects.first() as Effect.GenericErrorEvent).exception.message)
        // A missing organization stops the view model before the page fetch.
        assertEquals(0, pages.calls)
        assertFalse(vm.state.isPageSettingsLoaded)
    }

    @Test
    fun aPageFailureIsReportedBeforeAListFailure() = runTest {
        val products = Products(emptyList()).apply { listResult = Result.Failure(ErrorDetails(message = "list")) }
        val vm = viewModel(products, pages = Pages(Result.Failure(ErrorDetails(message = "page"))))
        assertEquals("page", (vm.effects.first() as Effect.GenericErrorEvent).exception.message)

        val listOnly = viewModel(Products(emptyList()).apply { listResult = Result.Failure(ErrorDetails(message = "list")) })
        assertEquals("list", (listOnly.effects.first() as Effect.GenericErrorEvent).exception.message)
        // A list failure alone also leaves the page settings unloaded.
        assertFalse(listOnly.state.isPageSettingsLoaded)
    }
}
