/*
 * Models the partners screen as nested types in one holder class. State holds the partner list, a
 * load status, a loading flag and an optional selected country. User actions and one-shot effects
 * implement the base UI event and effect interfaces.
 */
package app.remittance.partners

import com.prinonia.businessapp.remittance.domain.entities.Country
import com.prinonia.businessapp.remittance.ui.partners.DataState
import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import remit.model.Partner

class PartnersContract {
    data class State(
        val partners: List<Partner> = emptyList(),
        val dataState : DataState = DataState.INITIAL,
        val isLoading : Boolean = false,
        val selectedCountry : Country? = null
    ) : UiState

    sealed class PartnersAction : UiEvent {
        object Retry : PartnersAction()
        object Back : PartnersAction()
        data class ShowTermsAndConditions(val url: String) : PartnersAction()
        data class SelectCountry(val country: Country) : PartnersAction()
    }

    sealed class PartnersEffect : UiEffect {
        /**
         * The nav graph maps each of these three subtypes to a back pop, a drawer open or a
         * browser route.
         */
        sealed class NavigationEffect : PartnersEffect() {
            data class ToTermsAndConditions(val url: String) : NavigationEffect()
            object NavigateBack : NavigationEffect()
            object OpenDrawer : NavigationEffect()
        }
        data class GenericError(val exception: ApiException) : PartnersEffect()
    }
}
