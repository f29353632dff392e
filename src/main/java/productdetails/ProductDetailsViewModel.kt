/*
 * Reads an organization (as JSON), a product id and a balance from saved state, then loads the
 * page settings and the product and marks the state loaded only when both succeed. Amount text is
 * parsed and checked against the product minimum and the balance, and the result is exposed as a
 * derived Compose state. Each user event is first handed to tracking on the IO dispatcher and then
 * turned into an update call or a screen effect. The init block has to finish reading saved state
 * before the fetch begins, because the fetch coroutine reads the organization id.
 */
package productdetails

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.common.GsonHelper
import javax.inject.Inject
import app.di.factories.GetCustomerInfoByKeyUseCase
import app.di.factories.ValidateCustomerUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import logging.Logger
import app.model.Organization
import app.model.Product
import app.microfinance.pages.GetProductDetailsPageUseCase
import app.model.Event
import app.pages2.ProductDetailsPage
import app.qualifiers.GenericErrorMessage
import app.result.Result
import com.prinonia.businessapp.microfinance.utils.MicrofinanceEventType
import kotlinx.coroutines.launch
import productdetails.ViewStates.InputState
import productdetails.ViewStates.State as PageSettingsUiState
import productdetails.ViewStates.ScreenError
import productdetails.ViewStates.ScreenError.GenericError
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class ProductDetailsViewModel @Inject constructor(
    private val getProductDetailsPageUseCase: GetProductDetailsPageUseCase,
    private val getProductUseCase: GetCustomerInfoByKeyUseCase,
    private val updateProductUseCase: ValidateCustomerUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val errorMessage: String,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<InputState, PageSettingsUiState, ScreenError>(
    dispatcher = dispatcherProvider.mainDispatcher()
) {
    /**
     * Assigned only when both loads succeed, so reading it before isPageSettingsLoaded is true
     * throws UninitializedPropertyAccessException.
     */
    lateinit var productDetailsPage: ProductDetailsPage
        private set
    /**
     * Read by validateAmount, trackEvents and updateProductAndHandleResult, so amount, confirm and
     * update paths rely on a successful load.
     */
    lateinit var product: Product
        private set
    /**
     * Set in init from the "organization" argument; if that step failed, the organization getter
     * throws.
     */
    private lateinit var _organization: Organization
    val organization: Organization
        get() = _organization
    private lateinit var _productId: String
    /**
     * After any InputAmount event this holds text that parses as a Double: either the accepted
     * input or "0".
     */
    var amount = ""
        private set
    private val amountValidState = mutableStateOf(value = false)
    /**
     * Reads amountValidState through isAmountValid, so Compose readers of hasValidAmount recompose
     * only when the flag actually flips.
     */
    private val amountValidDerived = derivedStateOf { isAmountValid }
    /**
     * Inclusive upper bound for a valid amount; stays 0.0 if init fails before the balance is
     * read.
     */
    var availableBalance = 0.0
        private set

    private val isAmountValid: Boolean
        get() = amountValidState.value

    val hasValidAmount: Boolean
        get() = amountValidDerived.value

    init {
        // A missing argument (the !! checks) or a failed parse drops into the catch, which emits a
        // generic error built from the injected message and skips the fetch.
        try {
            _organization = GsonHelper.fromJson(
                savedStateHandle.get<String>("organization")!!,
                Organization::class.java
            )!!
            _productId = savedStateHandle.get<String>("productId")!!
            // The balance arrives as a Float argument.
            availableBalance =
                savedStateHandle.get<Float>("availableBalance")!!.toDouble()
            // Called last so that _organization is already assigned when the coroutine reads its
            // id.
            fetchProductDetailsAndPageSettings(id = _productId)
        } catch (e: Exception) {
            setEffect {
                GenericError(
                    ApiException(
                        message = errorMessage,
                        desc = errorMessage
                    )
                )
            }
        }
    }

    override fun createInitialState(): PageSettingsUiState =
        PageSettingsUiState()

    private fun fetchProductDetailsAndPageSettings(id: String) {
        viewModelScope.launch(context = dispatcherProvider.mainDispatcher()) {
            // The page settings call completes before the product call starts, because the two
            // calls run one after the other in this coroutine.
            val pageSettingsResult = getProductDetailsPageUseCase(
                params = _organization.id
            )

            val productResult = getProductUseCase(params = id)

            // Both results must succeed; otherwise neither lateinit property is assigned and the
            // state stays not loaded.
            if (pageSettingsResult is Result.Success && productResult is Result.Success) {
                productDetailsPage = pageSettingsResult.data
                product = productResult.data
                updateState {
                    copy(isPageSettingsLoaded = true)
                }
            } else {
                handleResults(
                    pageSettingsResult = pageSettingsResult,
                    productResult = productResult
                )
            }
        }
    }

    private fun handleResults(
        pageSettingsResult: Result<ProductDetailsPage>,
        productResult: Result<Product>
    ) {
        // If both results fail, only the page settings error is emitted; if neither is a Failure,
        // no effect is emitted.
        when {
            pageSettingsResult is Result.Failure -> {
                setEffect { GenericError(exception = pageSettingsResult.error) }
            }

            productResult is Result.Failure -> {
                setEffect { GenericError(exception = productResult.error) }
            }
        }
    }

    private fun onAmountChanged(value: String) {
        try {
            // Example: with minimum 100 and balance 200, "150" is accepted and marked valid, while
            // "abc" stores "0" and validates 0.0, which is invalid.
            val amount = value.toDouble()
            validateAmount(amount = amount)
            // Stored only after validateAmount returns, so any exception from it also lands in the
            // catch.
            this.amount = value
        } catch (e: Exception) {
            this.amount = "0"
            validateAmount(amount = 0.0)
        }
    }

    private fun validateAmount(amount: Double) {
        // Both ends are inclusive: with minimum 100 and balance 500, the values 100 and 500 pass
        // and 99.5 fails.
        val isValid = amount >= product.minimumAmount && amount <= availableBalance
        setAmountValid(isValid)
    }

    private fun setAmountValid(isValid: Boolean) {
        amountValidState.value = isValid
    }

    private fun trackEvents(event: InputState) {
        // Runs on the IO dispatcher, separately from the handling in handleEvent; only the Proceed
        // event carries a payload (partner and product names), and InputAmount reaches the else
        // branch, where it is only logged.
        viewModelScope.launch(context = dispatcherProvider.ioDispatcher()) {
            when (event) {
                is InputState.ConfirmedInput -> setEventUseCase(
                    params = Event(
                        type = MicrofinanceEventType.Proceed.toString(),
                        buildMap {
                            put("partner", _organization.name)
                            put("product", product.name)
                        }
                    )
                )

                is InputState.CancelledInput -> setEventUseCase(
                    params = Event(
                        type = MicrofinanceEventType.OpenDrawer.toString(),
                        emptyMap()
                    )
                )

                is InputState.SubmittingInput -> setEventUseCase(
                    params = Event(
                        type = MicrofinanceEventType.NavigateBack.toString(),
                        emptyMap()
                    )
                )

                else -> Logger.i(message = "$event is not required to track")
            }
        }
    }

    private fun updateProductAndHandleResult() {
        viewModelScope.launch(context = dispatcherProvider.mainDispatcher()) {
            // Sends a copy that carries the amount; the stored product keeps its earlier amount.
            val productWithAmount = product.copy(amount = amount.toDouble())
            val result = updateProductUseCase(params = productWithAmount)
            when {
                result is Result.Success -> {
                    setEffect { ScreenError.SpecificError.RetryableError }
                }

                result is Result.Failure -> {
                    setEffect { GenericError(exception = result.error) }
                }
            }
        }
    }

    override fun handleEvent(event: InputState) {
        // Tracking is launched before the action, so every event is tracked whatever the action's
        // outcome.
        trackEvents(event = event)
        when (event) {
            is InputState.ConfirmedInput -> updateProductAndHandleResult()

            is InputState.CancelledInput -> {
                setEffect { ScreenError.SpecificError.TimeoutError }
            }

            is InputState.SubmittingInput -> {
                setEffect { ScreenError.SpecificError.FatalError }
            }

            is InputState.InputAmount -> {
                onAmountChanged(value = event.inputAmount)
            }
        }
    }
}
