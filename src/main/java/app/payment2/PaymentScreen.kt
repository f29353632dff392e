package app.payment2

import app.error2.ApiException
import app.model.Charge
import app.pages2.ProductsPage
import app.model.Organization
import app.model.Product
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class PaymentScreen {

    /**
     * Every field has a default, so State() is the empty starting state: no products, nothing
     * loading, and a total of 0.0.
     */
    data class State constructor(
        val products: List<Product> = emptyList(),
        val isLoading: Boolean = false,
        val isPageSettingsLoaded: Boolean = false,
        val productsPage: ProductsPage = ProductsPage("", "", "", "", "", "", "", "", ""),
        val totalAmount: Double = 0.0,
        val enabled: Boolean = false,
        val seeMore: Boolean = false
    ) : UiState

    /**
     * Sealed, so a when that handles every Action needs no else branch.
     */
    sealed class Action : UiEvent {
        object Dismiss : Action()
        object Retry : Action()
        object Confirm : Action()
        object Cancel : Action()
        object Continue : Action()
        data class ChangeAmount constructor(val product: Product) : Action()
        data class SelectOrUnselectProduct constructor(
            val isSelected: Boolean,
            val product: Product,
        ) : Action()
    }

    /**
     * Sealed, so an exhaustive when over Event must cover every Navigation subtype and
     * GenericError.
     */
    sealed class Event : UiEffect {
        sealed class Navigation : Event() {

            object GoBack : Navigation()

            object Close : Navigation()

            data class ToPinInput constructor(
                val organization: Organization,
                val charge: Charge
            ) : Navigation()

            data class ToProductDetails constructor(
                val organization: Organization,
                val availableBalance: Double,
                val productId: String,
            ) : Navigation()
        }

        data class GenericErrorEvent constructor(

            val exception: ApiException
        ) : Event()
    }
}
