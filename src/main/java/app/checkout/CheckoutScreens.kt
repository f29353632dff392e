/*
 * Defines the checkout screen's contract: the events the UI sends in, a State snapshot it renders,
 * and one-shot effects for navigation and errors. The sealed hierarchies let a `when` over events
 * or effects cover every case without an else branch.
 */
package app.checkout

import app.error2.ApiException
import app.finance.Product
import app.home3.Option
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import widget.Widget

class CheckoutScreens {

    sealed class CheckoutEffect:UiEffect{
        /**
         * Close and Back carry no data, so each is a single object instance.
         */
        sealed class NavigationEffect:CheckoutEffect(){
            object Close:NavigationEffect()
            object Back:NavigationEffect()
            data class ToProductScreen(val products: List<Product>,val scheme: Map<String,String>):NavigationEffect()

        }
        data class GenericError(val exception: ApiException):CheckoutEffect()
    }
    sealed class CheckoutEvent:UiEvent{
        object Confirm:CheckoutEvent()
        object Reset:CheckoutEvent()
        object Proceed:CheckoutEvent()
        data class InitData(val sessionId:String,val selectedSchemeId:String,val widgets:List<Widget>):CheckoutEvent()
        data class DropDownInput(val widget: Widget,val option: Option):CheckoutEvent()
    }
    /**
     * A default State is not loading, cannot proceed, and holds empty input and option maps.
     */
    data class State(
        val isLoading:Boolean=false,
        val canProceed:Boolean=false,
        val genericInputMap:Map<String,String> = mutableMapOf(),
        val widgetOptionsMap:Map<String,List<Option>> = mutableMapOf(),
    ):UiState
}
