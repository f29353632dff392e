/*
 * Turns scanner screen events into state changes and one-off results. handleEvent first passes
 * every event to trackEvents, which launches a coroutine on the IO dispatcher to record an
 * analytics Event for three event kinds. It then branches on the same event to update the
 * showScanner flag or emit a DispatchResult effect. Because tracking runs in its own launched
 * coroutine, it is not ordered against the state updates that follow it.
 */
package app.scanner2

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.domain.usecases.SetScreenNameUseCase
import app.model.Event
import app.scanner2.ScannerContract.DispatchResult
import app.scanner2.ScannerContract.ScanEvent
import app.scanner2.ScannerContract.State as ScannerState
import com.prinonia.businessapp.scanner.util.ScannerEventType
import kotlinx.coroutines.launch
import logging.Logger
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class ScannerViewModel @Inject constructor(
    private val setScreenNameUseCase: SetScreenNameUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<ScanEvent, ScannerState, DispatchResult>(dispatcherProvider.defaultDispatcher()) {

    /**
     * Starts from a default ScannerState, which the branches below change through updateState
     * copies.
     */
    override fun createInitialState() = ScannerState()

    private fun trackEvents(event: ScanEvent) {
        // Launched in viewModelScope, so handleEvent does not wait for the tracking call to
        // finish.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is ScanEvent.ProcessScannerData -> {
                    setEventUseCase(
                        Event(
                            type = ScannerEventType.ScanSuccess.toString()
                        )
                    )
                }

                is ScanEvent.ScanRetryEvent -> {
                    setEventUseCase(
                        Event(
                            type = ScannerEventType.ShowScanner.toString()
                        )
                    )
                }

                is ScanEvent.ScreenEnteredEvent -> {
                    setEventUseCase(
                        Event(
                            type = ScannerEventType.QrCameraPermissionNotGranted.toString()
                        )
                    )
                }

                else -> {
                    // Events with no analytics type are only logged.
                    Logger.i("$event no need to track")
                }
            }
        }
    }

    override fun handleEvent(event: ScanEvent) {
        trackEvents(event)
        when (event) {
            is ScanEvent.ScreenExitedEvent -> {
                doOnInitialize {
                    setScreenNameUseCase("QrScannerScreen")
                }
            }

            is ScanEvent.ProcessScannerData -> {
                // Hides the scanner before handing the scanned barcode out as a DispatchScanResult
                // effect.
                updateState {
                    copy(showScanner = false)
                }
                setEffect { DispatchResult.DispatchScanResult(event.barcode) }
            }

            is ScanEvent.ScanRetryEvent -> {
                // Retrying brings the scanner back by setting showScanner to true again.
                updateState {
                    copy(showScanner = true)
                }
            }

            is ScanEvent.ScreenEnteredEvent -> {
                setEffect {
                    DispatchResult.DispatchIdle
                }
            }
        }
    }
}
