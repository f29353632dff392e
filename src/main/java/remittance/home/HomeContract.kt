package remittance.home

import app.error2.ApiException
import com.prinonia.businessapp.remittance.domain.entities.Country
import com.prinonia.businessapp.remittance.ui.home.DataState
import remit.model.Partner
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/**
 * Contract of the remittance home (the partner list): names as [HomeViewModel] uses them.
 */
class HomeContract {

    /**
     * The names differ from what the buttons do. The comments on each one give its actual trigger.
     */
    sealed class DetailRequestEvent : UiEvent {
        /** The toolbar's drawer button. */
        object Refresh : DetailRequestEvent()

        /** The toolbar's back button. */
        object OpenItem : DetailRequestEvent()

        data class SelectPartner(val partner: Partner) : DetailRequestEvent()

        /** "Country wise remittance": loads the countries for the partners-by-country screen. */
        object OpenDrawer : DetailRequestEvent()

        data class Search(val query: String) : DetailRequestEvent()

        object Retry : DetailRequestEvent()

        /** The search box got the focus. */
        object SelectItem : DetailRequestEvent()
    }

    /**
     * Defaults: not loading, INITIAL data state, no partners.
     */
    data class ScreenState(
        val isLoading: Boolean = false,
        val dataState: DataState = DataState.INITIAL,
        val partners: List<Partner> = emptyList(),
    ) : UiState

    /**
     * onEffect sends every Navigation effect to the graph's handler, and Effects to the error
     * handler.
     */
    sealed class Effect : UiEffect {
        sealed class Navigation : Effect() {
            sealed class Drawer : Navigation() {
                object Open : Drawer()
            }

            sealed class Item : Navigation() {
                object Select : Item()
            }

            /**
             * Carries the partner that was chosen.
             */
            data class PartnerDetail(val partner: Partner) : Navigation()

            /**
             * Carries the countries for the partners-by-country screen.
             */
            data class CountriesLoaded(val countries: List<Country>) : Navigation()
        }

        /**
         * Carries the error that onEffect passes to onError.
         */
        data class Effects(val error: ApiException) : Effect()
    }
}
