package app.payment2

import app.result.Result
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.common.roundToTwoDecimals
import app.di.factories.GetCustomerInfoStreamUseCase
import app.di.factories.GetCustomerSummaryUseCase
import app.di.factories.GetMicrofinanceChargeUseCase
import app.di.factories.ValidateCustomerUseCase
import app.error2.ApiException
import app.errors.ErrorDetails
import logging.Logger
import app.model.Organization
import app.model.Product
import app.microfinance.pages.GetProductsPageUseCase
import app.domain.usecases.SetEventUseCase
import app.model.Charge
import app.model.Event
import app.pages2.ProductsPage
import app.payment.params.ChargeParam
import app.payment2.PaymentScreen.Action
import app.payment2.PaymentScreen.Event as Effect
import app.payment2.PaymentScreen.State as ScreenState
import app.qualifiers.GenericErrorMessage
import androidx.annotation.RestrictTo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.microfinance.utils.MicrofinanceEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseViewModel

@HiltViewModel
internal class ProductsViewModel @Inject constructor(
    private val getProductsPageUseCase: GetProductsPageUseCase,
    private val getProductListUseCase: GetCustomerInfoStreamUseCase,
    private val updateProductUseCase: ValidateCustomerUseCase,
    private val resetProductListUseCase: GetCustomerSummaryUseCase,
    private val getMicrofinanceChargeUseCase: GetMicrofinanceChargeUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val genericErrorMessage: String,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<Action, ScreenState, Effect>(dispatcherProvider.mainDispatcher()) {

    private lateinit var _organization: Organization
    val organization: Organization
        get() = _organization

    var availableBalance: Double = 0.0
        private set

    init {
        try {
            // A missing or unparsable "organization" or "availableBalance" lands in the catch
            // below, so no fetch starts and the screen only receives the generic error effect.
            _organization = GsonHelper.fromJson(savedStateHandle.get<String>("organization")!!, Organization::class.java)!!
            // The balance is saved as a Float and widened to Double here, so it may carry float
            // precision error.
            availableBalance = savedStateHandle.get<Float>("availableBalance")!!.toDouble()
            fetchPageSettingsAndProducts()
        } catch (e: Exception) {
            // The same generic text serves as both the title and the message.
            setEffect { Effect.GenericErrorEvent(ApiException(message = genericErrorMessage, desc = genericErrorMessage)) }
        }
    }

    private fun fetchPageSettingsAndProducts() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // Both calls finish one after the other, and both must succeed before the product list
            // is collected.
            val productsPageResult = getProductsPageUseCase(_organization.id)
            val productListResult = getProductListUseCase(Unit)

            if (productsPageResult is Result.Success && productListResult is Result.Success) {
                // The collection below never returns while the flow is live, so this coroutine
                // keeps running on the main dispatcher until viewModelScope is cancelled.
                withContext(dispatcherProvider.mainDispatcher()) {
                    handleProductsFlowAndState(productsPageResult, productListResult)
                }
            } else {
                handleFetchResults(productsPageResult, productListResult)
            }
        }
    }

    private fun getChargeAndHandleResult() {
        updateState { copy(isLoading = true) }
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // The charge is requested for the total held in the state at the moment of Confirm.
            val result = getMicrofinanceChargeUseCase(ChargeParam(_organization, uiState.value.totalAmount))
            // Loading is cleared before the result is handled, so it ends on success and on
            // failure alike.
            updateState { copy(isLoading = false) }
            if (result is Result.Success) showProductDetails(result.data)
            else if (result is Result.Failure) setEffect { Effect.GenericErrorEvent(result.exception) }
        }
    }

    private fun calculateTotalAmount(products: List<Product>): Double {
        // Unselected products add 0.0, so an empty list or an empty selection totals 0.0.
        val cost = products.sumOf { if (it.isSelected) it.amount else 0.0 }
        return cost.roundToTwoDecimals()
    }

    private fun handleChangeAmount(action: Action.ChangeAmount) {
        // Only products that allow partial payment open the details screen. Others get the alert
        // text from the page settings.
        if (action.product.isPartialPaymentAllowed) showProductSummary(action.product)
        else showError(uiState.value.productsPage.changeAmountAlertMessage)
    }

    private fun handleFetchResults(
        productsPageResult: Result<ProductsPage>?,
        productListResult: Result<Flow<List<Product>>>
    ) {
        // A page failure takes precedence, so at most one error effect is sent even when both
        // calls fail.
        if (productsPageResult is Result.Failure) {
            setEffect { Effect.GenericErrorEvent(productsPageResult.exception) }
        } else if (productListResult is Result.Failure) {
            setEffect { Effect.GenericErrorEvent(productListResult.exception) }
        }
    }

    private fun showError(message: String) {
        setEffect { Effect.GenericErrorEvent(ErrorDetails(message = message)) }
    }

    private fun handleProductSelection(action: Action.SelectOrUnselectProduct) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // Mandatory products cannot be toggled. The state is never changed here, and products
            // in the state are only replaced when the list flow emits.
            if (action.product.isMandatory) showError(uiState.value.productsPage.mandatoryProductAlertMessage
)
            else {
                val product = action.product.copy(isSelected = action.isSelected)
                val result = updateProductUseCase(product)
                if (result is Result.Success) {
                    Logger.d("product successfully updated")
                } else if (result is Result.Failure) {
                    setEffect { Effect.GenericErrorEvent(result.exception) }
                }
            }
        }
    }

    private suspend fun handleProductsFlowAndState(
        productsPageResult: Result.Success<ProductsPage>,
        productListResult: Result.Success<Flow<List<Product>>>
    ) {
        val productsPage = productsPageResult.data
        val products = productListResult.data

        // The product list flow never completes, so this keeps updating the state until cancelled
        products.collect {
            val cost = calculateTotalAmount(it)
            // Confirm stays enabled only for a positive total within the balance. Example: with a
            // balance of 500.0 and selected amounts 200.0 and 350.5, the total is 550.5, so it is
            // disabled. An empty selection totals 0.0 and is also disabled.
            val enabled = (cost <= availableBalance && cost > 0)
            updateState {
                copy(
                    products = it.toImmutableList(),
                    isPageSettingsLoaded = true,
                    productsPage = productsPage,
                    totalAmount = cost,
                    enabled = enabled
                )
            }
        }
    }

    private fun showProductDetails(charge: Charge) {
        setEffect {
            Effect.Navigation.ToPinInput(
                organization = _organization, charge = charge
            )
        }
    }

    private fun showProductSummary(product: Product) {
        setEffect {
            Effect.Navigation.ToProductDetails(
                organization = _organization,
                availableBalance = availableBalance,
                productId = product.productId
            )
        }
    }

    override fun handleEvent(event: Action) {
        // Tracking runs in its own coroutine, so its order relative to the handling below is not
        // fixed.
        trackEvents(event)
        when (event) {
            is Action.Dismiss -> setEffect { Effect.Navigation.Close }
            is Action.Retry -> setEffect { Effect.Navigation.GoBack }
            is Action.ChangeAmount -> handleChangeAmount(event)
            is Action.SelectOrUnselectProduct -> handleProductSelection(event)
            is Action.Continue -> updateState { copy(seeMore = true) }
            is Action.Cancel -> updateState { copy(seeMore = false) }
            is Action.Confirm -> getChargeAndHandleResult()
        }
    }

    private fun trackEvents(action: Action){
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when(action){
                is Action.Dismiss -> setEventUseCase(Event(MicrofinanceEventType.NavigateBack.toString(), emptyMap()))
                is Action.Retry -> setEventUseCase(Event(MicrofinanceEventType.OpenDrawer.toString(), emptyMap()))
                is Action.ChangeAmount -> {
                    val data = buildMap {
                        put("partner", _organization.name)
                        put("product", action.product.productId)
                        put("isPartialPaymentAllowed", action.product.isPartialPaymentAllowed.toString())
                    }
                    setEventUseCase(Event(MicrofinanceEventType.ChangeAmount.toString(), data))
                }
                is Action.SelectOrUnselectProduct -> {
                    val event = if (action.isSelected) MicrofinanceEventType.SelectProduct.toString()
                    else MicrofinanceEventType.UnselectProduct.toString()
                    val data = buildMap {
                        put("partner", _organization.name)
                        put("product", action.product.productId)
                        put("isMandatory", action.product.isMandatory.toString())
                    }
                    setEventUseCase(Event(event, data))
                }
                is Action.Continue -> {
                    val data = buildMap { put("partner", _organization.name) }
                    setEventUseCase(Event(MicrofinanceEventType.SeeMore.toString(), data))
                }
                is Action.Cancel -> {

                    val data = buildMap { put("partner", _organization.name) }
                    setEventUseCase(Event(MicrofinanceEventType.SeeLess.toString(), data))
                }
                is Action.Confirm -> {
                    val data = buildMap { put("partner", _organization.name) }
                    setEventUseCase(Event(MicrofinanceEventType.Proceed.toString(), data))
                }
            }
        }
    }

    override fun createInitialState(): ScreenState = ScreenState()

    @RestrictTo(RestrictTo.Scope.TESTS)
    public override fun onCleared() {
        super.onCleared()
        // viewModelScope is already cancelled during onCleared, so a new scope is needed for the
        // reset to run at all.
        CoroutineScope(dispatcherProvider.ioDispatcher()).launch { resetProductListUseCase(Unit) }
    }
}
