package gardalin

import app.model2.Aggregator
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import app.error2.ApiException
import app.model.Organization
import app.pages2.GardaLinPage

/**
 *  State, user actions and failures of the customer preview page
 */
class GardaLin {

    /**
     * @property gardaLinPage - the content of the customer preview page
     * @property isLoading - flag if loading is in progress
     * @property isPageSettingsLoaded - flag if the page was loaded successfully
     * @property isProceedButtonEnabled - flag if the proceed button is enabled
     * @property aggregator - the aggregated data passed on with navigation
     */
    data class State(
        val gardaLinPage: GardaLinPage = GardaLinPage(
            label = "",
            infoList = mutableListOf(),
            proceedBtnText = ""
        ),
        val isPageSettingsLoaded: Boolean = false,
        val isLoading: Boolean = false,
        val isProceedButtonEnabled: Boolean = true,
        val aggregator: Aggregator = Aggregator()
    ) : UiState

    /**
     * Holds all possible user actions that can be performed in the UI
     */
    sealed class Action : UiEvent {
        /** Represents a user action to go back to the previous screen */
        object Back : Action()

        /**  Represents a user action to retry the page loading */
        object Retry : Action()

        /** Represents a user action to proceed */
        object Proceed : Action()
    }

    /**
     * Represents possible failures that can occur while using the application
     */
    sealed class Failure : UiEffect {

        /** Represents a generic failure event with the specified exception */
        data class GenericError(
            val exception: ApiException
        ) : Failure()

        /**
         * Groups the failures tied to products and organizations. Because it extends Failure, each
         * case is also a UiEffect, and a branch matching Failure catches them too. Being sealed, a
         * when over ProductFailure can list NoProducts, NoOrganizations and ToProduct with no else
         * branch, and adding a case makes such a when fail to compile until it is handled.
         * ToProduct is the only case that carries data.
         */
        sealed class ProductFailure : Failure() {
            /** Represents a failure event indicating that no products are available */
            object NoProducts : ProductFailure()
            /** Represents a failure event indicating that no organizations are available */
            object NoOrganizations : ProductFailure()
            /** Represents a failure event carrying the organization and its available balance */
            data class ToProduct(val organization: Organization, val availableBalance: Double) : ProductFailure()
        }
    }
}
