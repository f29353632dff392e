/*
 * Declares the screen's contract: Action subclasses are UiEvent inputs, Effect subclasses are
 * UiEffect outputs, and State is a single UiState object with no fields.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

import app.error2.ApiException
import com.prinonia.businessapp.inbox.domain.enums.TradeLetterState
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class TradeLetterDetailsContract {

    sealed class Action : UiEvent {

        data object DownloadTradeLetter : Action()

        data object NavigateUp : Action()

        data class UpdateState(val tradeLetterState: TradeLetterState) : Action()

        data class OpenTermsAndConditions(val url: String) : Action()
    }

    sealed class Effect : UiEffect {

        /**
         * Because this subgroup is sealed, a when can handle navigation effects apart from the
         * other effects.
         */
        sealed class NavigationEffect : Effect() {

            data object NavigateUp : NavigationEffect()

            data class LaunchDefaultBrowser(val url: String) : NavigationEffect()
        }

        data object SubmissionSuccess : Effect()

        data object Download : Effect()

        /**
         * Carries the ApiException to whichever code handles effects.
         */
        data class GenericError(val exception: ApiException) : Effect()
    }

    data object State : UiState
}
