/*
 * Declares the referral screen's UI types: one back-press event, a dataless singleton state, and
 * an effect type with no subclasses.
 */
package com.prinonia.businessapp.referral

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class ReferralContract {
    sealed class ReferralEvent : UiEvent {
        data object BackPress : ReferralEvent()
    }

    object ReferralState : UiState

    sealed class ReferralEffect : UiEffect
}
