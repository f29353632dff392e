/*
 * Drives a nominee information form by taking UI inputs through handleEvent and keeping two maps
 * up to date: the raw value for each widget's request key, and whether each widget id is valid.
 * After every value is entered, the form's canProceed flag is recomputed from the validity map.
 * Continue builds a summary request from the stored product, session id and raw values, then
 * fetches it on the IO dispatcher. The result becomes either a navigation effect or an error
 * effect. Every incoming event is also handed to trackEvents, which sends analytics for a few
 * event types.
 */
package app.di.dashboard

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.common.findDateFormat
import app.common.formatDate
import app.dashboard.params.SummaryParam
import app.di.dashboard.NomineeUiModels.NomineeEffect
import app.di.dashboard.NomineeUiModels.NomineeInput
import app.di.dashboard.NomineeUiModels.NomineeInput.BackEvent
import app.di.dashboard.NomineeUiModels.NomineeInput.ContinueEvent
import app.di.dashboard.NomineeUiModels.NomineeInput.DateInput
import app.di.dashboard.NomineeUiModels.NomineeInput.DismissEvent
import app.di.dashboard.NomineeUiModels.NomineeInput.DropDownInput
import app.di.dashboard.NomineeUiModels.NomineeInput.RetryEvent
import app.di.dashboard.NomineeUiModels.NomineeInput.InitData
import app.di.dashboard.NomineeUiModels.NomineeInput.TextInput
import app.di.dashboard.NomineeUiModels.NomineeState
import app.finance.Product
import logging.Logger.Companion.i
import app.model.Event
import app.result.Result
import app.session.api.SummarySource
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.savings.utils.SavingsEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseViewModel
import widget.DatePickerWidget
import widget.InputBoxWidget
import widget.Widget

@HiltViewModel
class NomineeInformationViewModel @Inject constructor(
    private val summaryRepository: SummarySource,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<NomineeInput, NomineeState, NomineeEffect>(dispatcherProvider.mainDispatcher()) {

    private var product: Product? = null
    private var sessionId: String? = null
    private lateinit var widgets: List<Widget>
    /**
     * Keyed by requestKey and holding submitted values (a yyyyMMdd date, a dropdown option value,
     * or typed text); this map is sent unchanged as the nominee field of the request.
     */
    private val inputValues: MutableMap<String, String> = mutableMapOf()
    /**
     * Keyed by widget id rather than requestKey; a single false entry is enough to block
     * proceeding.
     */
    private val widgetValidity: MutableMap<String, Boolean> = mutableMapOf()

    override fun handleEvent(event: NomineeInput) {
        // Tracking is launched in its own coroutine before the event is handled, so it neither
        // delays nor depends on the handling below.
        trackEvents(event)
        when (event) {
            is InitData -> doOnInitialize {
                sessionId = event.sessionId
                product = event.product
                widgets = event.widgets
                onWidgetsLoaded()
            }
            is BackEvent -> setEffect { NomineeEffect.NavigationEffect.NavigateHome }
            is ContinueEvent -> submitNomineeInformation()
            is DateInput -> {
                // The request always gets a yyyyMMdd value, while the screen shows the date in the
                // picker's own format.
                val businessDate = event.date.formatDate(DateFormat.YYYYMMDD)
                val registerDate = event.date.formatDate(
                    (event.widget as DatePickerWidget).dateFormat.findDateFormat(),
                )
                genericInput(event.widget, businessDate, registerDate)
            }
            is DropDownInput -> {
                // The option's value is what gets submitted; its name is what the user sees.
                genericInput(
                    event.widget,
                    event.option.value,
                    event.option.name,
                )
            }
            is TextInput -> {
                genericInput(event.widget, event.input, event.input)
            }
            is DismissEvent -> setEffect { NomineeEffect.NavigationEffect.NavigateBack }
            else -> i("$event is not required to handle")
        }
    }

    private fun updateFormValidity() {
        // all on an empty map returns true, so with no widgets, or before InitData seeds the map,
        // the form can proceed. The flag is set in place rather than through updateState.
        uiState.value.canProceed.value = widgetValidity.values.all { it }
    }

    private fun genericInput(widget: Widget, value: String, displayValue: String) {
        // Order matters: the value is stored and shown first, then validated, and only then is the
        // form validity recomputed.
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            inputValues[widget.requestKey] = value
            updateState {
                copy(genericInputMap = uiState.value.genericInputMap.plus(widget.requestKey to displayValue))
            }
            validateWidget(widget, value)
            updateFormValidity()
        }
    }

    override fun createInitialState(): NomineeState {
        return NomineeState()
    }

    private fun onWidgetsLoaded() {
        // Mandatory widgets start out invalid until a value is entered.
        widgets.forEach {
            // Optional widgets count as valid from the start.
            widgetValidity[it.id] = !it.mandatory
        }
        updateFormValidity()
    }

    private fun submitNomineeInformation() {
        // Continue is silently ignored until InitData has supplied both the product and the
        // session id.
        if (product == null || sessionId == null) return

        val summaryParam = SummaryParam(
            sessionId = sessionId as String,
            productId = (product as Product).productId,
            organizationCode = (product as Product).organizationCode,
            nominee = inputValues,
        )

        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // The loading flag is cleared on both result branches.
            updateState { copy(isLoading = true) }

            val result =
                withContext(dispatcherProvider.ioDispatcher()) {
                    summaryRepository.fetchSummary(summaryParam = summaryParam)
                }
            when (result) {
                is Result.Success -> {
                    updateState { copy(isLoading = false) }
                    setEffect {
                        // The summary screen gets display values, such as option names and
                        // formatted dates, not the raw values that were sent in the request.
                        NomineeEffect.NavigationEffect.ToSummaryScreen(
                            summary = result.data.content,
                            nomineeInfo = uiState.value.genericInputMap,
                        )
                    }
                }
                is Result.Failure -> {
                    updateState { copy(isLoading = false) }
                    setEffect { NomineeEffect.GenericError(result.exception) }
                }
            }
        }
    }

    private fun trackEvents(event: NomineeInput) {
        // RetryEvent is tracked here even though handleEvent only logs it.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is BackEvent ->
                    eventRepository.sendEvent(Event(SavingsEventType.NavigateBack.toString()))
                is DismissEvent ->
                    eventRepository.sendEvent(Event(SavingsEventType.OpenDrawer.toString()))
                is ContinueEvent ->
                    eventRepository.sendEvent(Event(SavingsEventType.Proceed.toString()))
                is RetryEvent ->
                    eventRepository.sendEvent(Event(SavingsEventType.ShowNomineeGuideline.toString()))
                else -> i("$event is not required to track")
            }
        }
    }

    private fun validateWidget(widget: Widget, value: String) {
        when (widget) {
            is InputBoxWidget -> {
                // A non-blank value must match the validator pattern in full. A blank value counts
                // as valid only when the widget is not mandatory.
                widgetValidity[widget.id] =
                    if (value.isNotBlank()) {
                        // matches requires the whole string to fit; with a validator of [0-9]{10},
                        // "0123456789" passes but "0123456789x" fails.
                        value.matches(widget.validator.toRegex())
                    } else {
                        !widget.mandatory
                    }
            }
            else -> widgetValidity[widget.id] = true
        }
    }
}
