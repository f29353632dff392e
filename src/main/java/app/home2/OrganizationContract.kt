/*
 * Declares the contract for an organization screen: UI events come in as OrganizationEvent, the
 * screen is drawn from an immutable State snapshot, and one-off outcomes such as errors and
 * navigation leave as OrganizationEffect.
 */
package app.home2

import app.error2.ApiException
import app.model.Organization
import com.prinonia.businessapp.microfinance.ui.home.DataState
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

object OrganizationContract {
    sealed class OrganizationEvent: UiEvent {
        object LoadOrganizations : OrganizationEvent()
        object Retry : OrganizationEvent()
        object ClearSearch : OrganizationEvent()
        object GoBack : OrganizationEvent()
        object Confirm : OrganizationEvent()
        object OpenDrawer : OrganizationEvent()
        object ReceiptsClicked : OrganizationEvent()
        /**
         * Carries the query text as given; any trimming or filtering is left to whoever handles
         * the event.
         */
        data class Search(val query: String) : OrganizationEvent()
        data class SelectOrganization(val organization: Organization) : OrganizationEvent()
    }

    /**
     * The defaults describe the first frame: no organizations, the INITIAL data state and no
     * loading indicator.
     */
    data class State(
        val organizations: List<Organization> = listOf(),
        val dataState: DataState = DataState.INITIAL,
        val isLoading: Boolean = false,
    ) : UiState

    sealed class OrganizationEffect : UiEffect {

        data class GenericError(val exception: ApiException) : OrganizationEffect()

        /**
         * Nesting navigation under its own sealed parent lets a handler match every navigation
         * outcome with one branch, apart from GenericError.
         */
        sealed class NavigationEffect : OrganizationEffect() {
            object NavigateBack : NavigationEffect()
            object NavigateHome : NavigationEffect()
            /**
             * Passes the chosen organization forward so the next screen receives it.
             */
            data class ToCustomerInput(val organization: Organization) : NavigationEffect()

            object ToReceipt : NavigationEffect()
        }
    }
}
