package app.checkout

import app.checkout.CheckoutScreens.CheckoutEffect
import app.checkout.CheckoutScreens.CheckoutEvent
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.dashboard.params.ProductParam
import app.error2.ApiException
import app.finance.Product
import app.home3.Option
import app.result.Result
import app.session.api.ProductSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import widget.DropDownWidget
import widget.InputBoxWidget

/** The savings scheme page: dependent dropdowns, the optional input's rule and the product request. */
class SchemeDropdownRulesTest {

    /**
     * Main is replaced for each test so the view model's launches finish before setEvent returns,
     * and uiState can be read straight after.
     */
    @get:Rule
    val main = MainDispatcherRule()

    private val monthly = Option(emptyList(), 1, "Monthly", "M")
    private val yearly = Option(emptyList(), 2, "Yearly", "Y")
    /**
     * The first list holds the frequency option ids a tenure is offered under: 1 year under 1, 2
     * years under 2, 3 years under both.
     */
    private val oneYear = Option(listOf(1), 11, "1 year", "12")
    private val twoYears = Option(listOf(2), 12, "2 years", "24")
    private val threeYears = Option(listOf(1, 2), 13, "3 years", "36")

    private val frequency = DropDownWidget("A", 1, true, true, "frequency", "dropdown", "Frequency", "", "", listOf(monthly, yearly))
    /**
     * The ninth argument "A" ties tenure to frequency: its options, keyed "B", are filtered by the
     * chosen frequency's id.
     */
    private val tenure = DropDownWidget("B", 2, true, true, "tenure", "dropdown", "Tenure", "", "A", listOf(oneYear, twoYears, threeYears))
    /**
     * Not mandatory, pattern exactly three digits: empty passes, "12" and "1234" fail, "500"
     * passes.
     */
    private val deposit = InputBoxWidget("C", 3, false, true, "deposit", "text", "Deposit", "", "\\d{3}", "", 3, "number", true)

    private val product = Product("7%", true, "ORG", "", "Bank", "bank", "PR1", 1070.0)

    private class Products(private val answer: Result<List<Product>>) : ProductSource {
        val requests = mutableListOf<Map<String, String>>()
        override suspend fun fetchProducts(productParam: ProductParam): Result<List<Product>> {
            // Copied so the recorded request stays as sent.
            requests += productParam.getParamMap().toMap()
            return answer
        }
    }

    private fun viewModel(products: Products) = SchemeViewModel(products, NoEvents, TestDispatchers).apply {
        setEvent(CheckoutEvent.InitData("S1", "SCHEME1", listOf(frequency, tenure, deposit)))
    }

    private fun SchemeViewModel.choose(widget: widget.Widget, option: Option) = setEvent(CheckoutEvent.DropDownInput(widget, option))

    /**
     * Typed text goes in as an option whose label and value are both the text.
     */
    private fun SchemeViewModel.type(text: String) = choose(deposit, Option(emptyList(), 0, text, text))

    private val SchemeViewModel.state get() = uiState.value

    @Test
    fun dependentDropdownFollowsItsParent() {
        val vm = viewModel(Products(Result.Success(emptyList())))
        assertFalse(vm.state.canProceed)

        vm.choose(frequency, monthly)
        assertEquals(listOf(oneYear, threeYears), vm.state.widgetOptionsMap["B"])
        assertFalse(vm.state.canProceed)
        vm.choose(tenure, oneYear)
        assertTrue(vm.state.canProceed)
        assertEquals(mapOf("frequency" to "Monthly", "tenure" to "1 year"), vm.state.genericInputMap)

        // Changing the parent drops the child's choice from the inputs, so Proceed is blocked
        // again.
        vm.choose(frequency, yearly)
        assertEquals(listOf(twoYears, threeYears), vm.state.widgetOptionsMap["B"])
        assertEquals(mapOf("frequency" to "Yearly"), vm.state.genericInputMap)
        assertFalse(vm.state.canProceed)
    }

    @Test
    fun optionalInputMustMatchOnlyWhenFilled() {
        val vm = viewModel(Products(Result.Success(emptyList())))
        vm.choose(frequency, monthly)
        vm.choose(tenure, threeYears)

        vm.type("12")
        assertFalse(vm.state.canProceed)
        vm.type("")
        assertTrue(vm.state.canProceed)
        vm.type("1234")
        assertFalse(vm.state.canProceed)
        vm.type("500")
        assertTrue(vm.state.canProceed)
    }

    @Test
    fun confirmAsksForProductsWithTheOptionValues() = runTest {
        val products = Products(Result.Success(listOf(product)))
        val vm = viewModel(products)
        vm.choose(frequency, monthly)
        vm.choose(tenure, oneYear)
        // Frequency is changed after a tenure was picked; only the final pair may reach the
        // request.
        vm.choose(frequency, yearly)
        vm.choose(tenure, twoYears)
        vm.type("500")

        vm.setEvent(CheckoutEvent.Confirm)

        assertEquals(
            CheckoutEffect.NavigationEffect.ToProductScreen(
                listOf(product),
                mapOf("frequency" to "Yearly", "tenure" to "2 years", "deposit" to "500")
            ),
            vm.effects.first()
        )
        // The request carries option values ("Y", "24") while the navigation carries labels
        // ("Yearly", "2 years").
        assertEquals(listOf(mapOf("frequency" to "Y", "tenure" to "24", "deposit" to "500")), products.requests)
        assertFalse(vm.state.isLoading)
    }

    @Test
    fun productFailureIsAGenericError() = runTest {
        val error = ApiException(message = "down", desc = "down")
        val vm = viewModel(Products(Result.Failure(error)))
        vm.choose(frequency, monthly)
        vm.choose(tenure, oneYear)

        vm.setEvent(CheckoutEvent.Confirm)

        // Any failed product fetch surfaces as a GenericError holding that same exception.
        assertEquals(CheckoutEffect.GenericError(error), vm.effects.first())
    }
}
