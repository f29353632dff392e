/*
 * Drives a checkout form built from widgets: it tracks which widgets still block proceeding, which
 * dropdown options are offered, and the values the user picked, then requests products with those
 * values. Every event passes through handleEvent, which first logs tracked events on the IO
 * dispatcher and then dispatches. InitData must arrive first, because the lateinit session, scheme
 * and widget fields are read by Confirm and by dropdown handling. Dropdown picks update the shared
 * maps and the screen state, then recompute canProceed.
 */
package app.checkout

import app.result.Result
import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.dashboard.params.ProductParam
import app.home3.Option
import app.model.Event
import app.session.api.ProductSource
import com.prinonia.businessapp.savings.utils.SavingsEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseViewModel
import widget.DropDownWidget
import widget.InputBoxWidget
import widget.Widget

@HiltViewModel
class SchemeViewModel @Inject constructor(
    private val productRepository: ProductSource,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<CheckoutScreens.CheckoutEvent,
        CheckoutScreens.State,
        CheckoutScreens.CheckoutEffect>(dispatcherProvider.mainDispatcher()) {

    /**
     * These three are set only by InitData; reading them earlier, for example on Confirm, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _sessionId: String
    private lateinit var _selectedSchemeId: String
    private lateinit var _widgets: List<Widget>
    /**
     * Keyed by widget id; true means the widget does not block proceeding. Optional widgets start
     * true, and mandatory ones start false until they get a valid value.
     */
    private var widgetEnabled = mutableMapOf<String, Boolean>()
    /**
     * Keyed by requestKey and holding each option's value, which is what the product request
     * sends. The state's genericInputMap holds option names instead.
     */
    private var widgetValues = mutableMapOf<String, String>()
    /**
     * Maps a parent widget id to the ids of widgets whose dependsOn names that parent.
     */
    private var widgetDependencies = mutableMapOf<String, List<String>>()

    override fun createInitialState() =
        CheckoutScreens.State()

    override fun handleEvent(event: CheckoutScreens.CheckoutEvent) {
        // Tracking runs for every event before it is handled.
        trackEvents(event)
        when (event) {
            is CheckoutScreens.CheckoutEvent.InitData -> doOnInitialize {
                _sessionId = event.sessionId
                _selectedSchemeId = event.selectedSchemeId
                _widgets = event.widgets
                updateWidgets(event.widgets)
            }

            is CheckoutScreens.CheckoutEvent.Proceed -> {
                setEffect { CheckoutScreens.CheckoutEffect.NavigationEffect.Back }
            }

            is CheckoutScreens.CheckoutEvent.Reset -> {
                setEffect { CheckoutScreens.CheckoutEffect.NavigationEffect.Close }
            }

            is CheckoutScreens.CheckoutEvent.Confirm -> {
                fetchSavingsProducts(_sessionId, _selectedSchemeId)
            }

            is CheckoutScreens.CheckoutEvent.DropDownInput -> {
                // The order matters: dependents are cleared and reset first, then the picked
                // widget's validity is set, so canProceed reflects both.
                viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                    applyDependentWidgetValue(event.widget, event.option)
                    onWidgetTextChanged(event.widget, event.option.value)
                    checkProceedButtonStatus()
                }
            }
        }
    }

    private fun checkProceedButtonStatus() {
        updateState {
            copy(
                canProceed = widgetEnabled.all { it.value }
            )
        }
    }

    private fun fetchSavingsProducts(
        sessionId: String,
        id: String
    ) {

        val productParam = ProductParam(
            sessionId = sessionId,
            selectedSchemeId = id,
            params = widgetValues
        )

        // The loading flag is set on the main dispatcher, the fetch runs on IO, and the result is
        // handled back on main.
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            updateState {
                this.copy(isLoading = true)
            }
            val productResponse = withContext(dispatcherProvider.ioDispatcher()) {
                productRepository.fetchProducts(productParam)
            }

            if (productResponse is Result.Success) {
                updateState {
                    this.copy(isLoading = false)
                }
                // Navigation carries the fetched data together with the display names the user
                // picked.
                setEffect {
                    CheckoutScreens.CheckoutEffect.NavigationEffect.ToProductScreen(
                        productResponse.data,
                        uiState.value.genericInputMap
                    )
                }
            } else if (productResponse is Result.Failure) {
                updateState {
                    this.copy(isLoading = false)
                }
                setEffect {
                    CheckoutScreens.CheckoutEffect.GenericError(
                        productResponse.exception
                    )
                }
            }
        }
    }

    // Collects every widget id that depends on rootKey, directly or through other widgets.
    private fun collectDependents(
        dependencyMap: Map<String, List<String>>,
        rootKey: String
    ): Set<String> {
        val result = mutableSetOf<String>()
        // Recurses depth first. For example, with A→[B] and B→[C], a call for A returns {B, C},
        // and a widget with no children gives an empty set.
        if (dependencyMap.containsKey(rootKey)) {
            val children = dependencyMap[rootKey].orEmpty()
            result.addAll(children)
            for (child in children) {
                result.addAll(collectDependents(dependencyMap, child))
            }
        }

        return result
    }

    private fun updateWidgets(widgets: List<Widget>) {
        val dropDownWidgetOptionMap: MutableMap<String, List<Option>> = mutableMapOf()
        for (widget in widgets) {
            // Each widget's enabled flag is reset to its optional status.
            widgetEnabled[widget.id] = !widget.mandatory
            if (widget is DropDownWidget) {

                dropDownWidgetOptionMap[widget.id] = widget.options

                val dependInKey = widget.dependsOn
                if (!dependInKey.isNullOrBlank()) {
                    // The dropdown is registered as a child of the widget it depends on.
                    widgetDependencies[dependInKey] = mutableListOf(widget.id)
                }
            }
        }

        // At start every dropdown offers its full option list; narrowing happens only when a
        // parent is picked.
        updateState {
            copy(widgetOptionsMap = dropDownWidgetOptionMap)
        }
        checkProceedButtonStatus()
    }

    private fun trackEvents(event: CheckoutScreens.CheckoutEvent) {
        // Runs on IO. Only Proceed, Reset and Confirm send an event, and every other event is just
        // logged.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            if (event is CheckoutScreens.CheckoutEvent.Proceed) {
                eventRepository.sendEvent(Event(SavingsEventType.NavigateBack.toString()))
            } else if (event is CheckoutScreens.CheckoutEvent.Reset) {
                eventRepository.sendEvent(Event(SavingsEventType.OpenDrawer.toString()))
            } else if (event is CheckoutScreens.CheckoutEvent.Confirm) {
                eventRepository.sendEvent(Event(SavingsEventType.Proceed.toString()))
            } else {
                timber.log.Timber.i("$event is not required to track")
            }
        }
    }

    private fun applyDependentWidgetValue(
        widget: Widget,
        value: Option
    ) {
        val userInputs = uiState.value.genericInputMap
        var dependentWidgetOptionMap: Map<String, List<Option>> =
            uiState.value.widgetOptionsMap

        // Picking the option already shown does nothing, so dependents keep their inputs.
        if (value.name != userInputs[widget.requestKey]) {
            val newUserInputs = userInputs.plus(widget.requestKey to value.name)
            var filteredInputs = newUserInputs
            // This is the same map object as widgetValues, so the next line writes the new value
            // straight into it.
            val newWidgetValues = widgetValues
            newWidgetValues[widget.requestKey] = value.value

            // Dependent widgets lose their input and fall back to their initial enabled state.
            val widgetsToFilter = collectDependents(widgetDependencies, widget.id)
            if (widgetsToFilter.isNotEmpty()) {
                // Inputs and values are keyed by requestKey, so the dependents' keys are dropped.
                val keysToFilter = _widgets.filter { it.id in widgetsToFilter }.map { it.requestKey }
                // For example, if B depends on A and A changes, B's requestKey is removed from
                // both the displayed inputs and the values sent.
                filteredInputs =
                    newUserInputs.filterKeys { !keysToFilter.contains(it) }
                widgetValues = newWidgetValues.filterKeys { !keysToFilter.contains(it) }.toMutableMap()
                widgetsToFilter.forEach { key ->
                    val dependentWidget = _widgets.find { it.id == key }
                    if (dependentWidget != null) {
                        // A mandatory dependent becomes blocking again until the user picks for it
                        // anew.
                        widgetEnabled[dependentWidget.id] = !dependentWidget.mandatory
                    }
                }
            }

            // Only direct children get their options narrowed; deeper descendants were cleared
            // above but keep their old option lists.
            val childWidgetKeys = widgetDependencies[widget.id]
            if (!childWidgetKeys.isNullOrEmpty()) {
                childWidgetKeys.forEach { key ->
                    val dropDownWidget = _widgets.find { it.id == key }
                    if (dropDownWidget is DropDownWidget) {
                        dependentWidgetOptionMap =
                            dependentWidgetOptionMap.plus(
                                key to dropDownWidget.options.filter { option -> value.id in option.parentIds }
                            )
                    }
                }

                updateState {
                    copy(
                        genericInputMap = filteredInputs,
                        widgetOptionsMap = dependentWidgetOptionMap
                    )
                }
            } else {
                updateState {
                    copy(genericInputMap = filteredInputs.plus(widget.requestKey to value.name))
                }
            }
        }
    }

    private fun onWidgetTextChanged(
        widget: Widget,
        value: String?
    ) {
        // An input box with non-blank text must match its validator regex in full. Blank input and
        // every non-input widget, such as a dropdown, count as valid.
        val validation = if (widget is InputBoxWidget && !value.isNullOrBlank()) {
            val regex = Regex(widget.validator)
            regex.matches(value)
        } else {
            true
        }

        // The validity result decides whether this widget blocks canProceed on the next check.
        widgetEnabled[widget.id] = validation
    }

}
