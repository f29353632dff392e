/*
 * Groups this screen's effect, state and event types; the state and event are singletons that
 * carry no data.
 */
package cashmanagement

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class CashManagementContract {

    sealed class CashManagementBaseEvent : UiEffect

    object CashManagementUiState : UiState

    object CashManagementIdleEvent : UiEvent
}
