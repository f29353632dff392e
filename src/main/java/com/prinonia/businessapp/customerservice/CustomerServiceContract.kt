/*
 * Declares the customer service screen's contract: a single stateless UI state, one back-press
 * event, and an effect type with no subclasses.
 */
package com.prinonia.businessapp.customerservice

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

object CustomerServiceContract {

    object CustomerServiceState : UiState

    sealed class CustomerServiceEvent : UiEvent {
        object BackPressEvent : CustomerServiceEvent()
    }

    sealed class CustomerServiceEffect : UiEffect
}
