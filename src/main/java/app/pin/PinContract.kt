package app.pin

import app.error2.ApiException
import app.model.Geofence
import app.model.Organization
import app.model2.Aggregator
import app.pages2.PinInputPage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.detail.DetailSection
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/**
 * The microfinance PIN step: the page and the aggregator it shows, the pre-init and loading flags,
 * the digits typed so far (a flow inside the state) and whether four or more allow proceeding.
 */
class PinContract {

    /**
     * digitCount is a mutable flow inside a data class. copy() shares the same flow, and equality
     * compares the flow instance rather than its count.
     */
    data class PinState(
        val isLoading: Boolean = false,
        val isPreInitSuccess: Boolean = false,
        val isPageSettingsLoaded: Boolean = false,
        val pinInputPage: PinInputPage? = null,
        val aggregator: Aggregator? = null,
        val digitCount: MutableStateFlow<Int> = MutableStateFlow(0),
        val canProceed: Boolean = false,
        val isGeofenceRequired: Boolean = false
    ) : UiState {
        /** The PIN screen's preview state: typed digits, proceed flag, the page as a section, the responses. */
        constructor(
            inputLength: MutableStateFlow<Int>, isProceedEnabled: Boolean, isGeofenceRequired: Boolean,
            showErrorMessage: Boolean, details: DetailSection, response: Aggregator,
        ) : this(
            isPageSettingsLoaded = true, aggregator = response, digitCount = inputLength, canProceed = isProceedEnabled,
            pinInputPage = PinInputPage(details.title, details.responses.toMutableList(), details.buttonText),
            isGeofenceRequired = isGeofenceRequired && !showErrorMessage,
        )

        /** The digits typed so far, as the PIN view model reads them. */
        fun readDigitCount(): MutableStateFlow<Int> = digitCount

        /** The same state under the names the PIN screen reads. */
        val showContent: Boolean get() = isPageSettingsLoaded
        /**
         * This is a read-only view of the same flow. Writes go through digitCount or
         * readDigitCount().
         */
        val inputLength: StateFlow<Int> get() = digitCount
        val isProceedEnabled: Boolean get() = canProceed
        /**
         * When no aggregator is set, every read builds a new default Aggregator.
         */
        val response: Aggregator get() = aggregator ?: Aggregator()
        /**
         * Before the page loads, the section has an empty title, an empty list and empty button
         * text.
         */
        val details: DetailSection
            get() = DetailSection(pinInputPage?.label ?: "", pinInputPage?.infoList ?: emptyList(), pinInputPage?.proceedBtnText ?: "")
    }

    sealed class PinEvent : UiEvent {
        /**
         * Proceed and Done both carry the user's geofence choice on to the view model.
         */
        data class Proceed(val enableGeofence: Boolean) : PinEvent()
        object Back : PinEvent()
        object Cancel : PinEvent()
        object Dismiss : PinEvent()

        sealed class PinInput : PinEvent() {
            data class InputPin(val digit: String) : PinInput()
            object Clear : PinInput()
            data class Done(val enableGeofence: Boolean) : PinInput()
        }
    }

    sealed class PinFailure : UiEffect {
        data class GenericError(val exception: ApiException) : PinFailure()

        sealed class PinWarning : PinFailure() {
            object Retry : PinWarning()
            object Abort : PinWarning()
            /**
             * Carries everything the tap-and-hold navigation needs: the organization, the nonce
             * id, the encrypted PIN and the geofence.
             */
            data class SelneNix(
                val organization: Organization,
                val nonceId: String,
                val encryptedPin: String,
                val geofence: Geofence
            ) : PinWarning()
        }
    }
}
