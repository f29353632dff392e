/*
 * Runs a QR code screen: a Dismiss action loads the user's name and number aliases and the QR
 * image URL in two separate main-dispatcher coroutines, each writing its fields into screen state.
 * Other actions navigate back or download the image. handleEvent first passes every action to
 * trackEvents, which records Retry and DownloadQr as events on the IO dispatcher, separately from
 * the handling that follows. A failed QR fetch turns download off and emits a failure effect.
 * User-data and download failures are only logged.
 */
package app.qrcode

import androidx.lifecycle.viewModelScope
import api.session.IdentityApi
import app.common.DispatcherProvider
import app.common.FileDownloaderService
import app.result.Result
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import logging.Logger
import app.model.Event
import home.domain.QrCodeRepository
import com.prinonia.businessapp.home.utils.HomeEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class QrCodeViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val userRepository: IdentityApi,
    private val qrCodeRepository: QrCodeRepository,
    private val fileDownloaderService: FileDownloaderService,
    private val dispatcherProvider: DispatcherProvider,
) :
    BaseViewModel<QrCodeContract.Action, QrCodeContract.State, QrCodeContract.Effect>(
        dispatcherProvider.mainDispatcher(),
    ) {

    /**
     * The two loads are independent coroutines, so name/number and image URL can reach state in
     * either order.
     */
    private fun loadInitialData() {
        loadUserData()
        fetchQrCodeData()
    }

    private fun fetchQrCodeData() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // isLoading is set before the request, and both branches below clear it.
            updateState { copy(isLoading = true) }
            when (val result = qrCodeRepository.getQrCode()) {
                is Result.Success -> updateState {
                    copy(isLoading = false, downloadEnabled = true, imageUrl = result.data)
                }

                is Result.Failure -> {
                    // On failure imageUrl keeps whatever value it had, while downloadEnabled is
                    // turned off and the error goes out as an effect.
                    updateState { copy(isLoading = false, downloadEnabled = false) }
                    setEffect { QrCodeContract.Effect.GenericFailure(result.error) }
                }
            }
        }
    }

    private fun initialize() = doOnInitialize {
        loadInitialData()
    }

    private fun loadUserData() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // A failure here changes no state and emits no effect, so name and number keep their
            // earlier values.
            when (val result = userRepository.fetchDeviceStatus()) {
                is Result.Success -> updateState {
                    copy(
                        name = result.data.nameAlias,
                        number = result.data.numberAlias,
                    )
                }

                is Result.Failure -> Logger.error(result.error)
            }
        }
    }

    private fun trackEvents(event: QrCodeContract.Action) {
        // Tracking runs in its own IO coroutine, so it does not hold up handleEvent's handling of
        // the same action.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // Retry is recorded as NavigateBack because handleEvent answers Retry with a back
            // navigation. Dismiss falls to else and is only logged.
            when (event) {
                is QrCodeContract.Action.Retry -> setEventUseCase(
                    Event(HomeEventType.NavigateBack.toString()),
                )

                is QrCodeContract.Action.DownloadQr -> setEventUseCase(
                    Event(HomeEventType.Download.toString()),
                )

                else -> Logger.info("$event is not required to track")
            }
        }
    }

    override fun createInitialState(): QrCodeContract.State {
        return QrCodeContract.State()
    }

    override fun handleEvent(event: QrCodeContract.Action) {
        trackEvents(event)
        when (event) {
            is QrCodeContract.Action.Dismiss -> initialize()
            is QrCodeContract.Action.Retry -> setEffect {
                QrCodeContract.Effect.NavigationEffect.NavigateBack
            }

            is QrCodeContract.Action.DownloadQr -> {
                // The download uses the URL and message carried by the action, not imageUrl from
                // state, and saves under a fixed file name.
                viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                    val result = fileDownloaderService.downloadFile(
                        url = event.imageUrl,
                        fileName = "example_agent_qrCode.jpeg",
                        message = event.message,
                    )
                    // Neither outcome changes state or emits an effect; the result is only logged.
                    when (result) {
                        is Result.Failure -> Logger.error(result.error)
                        is Result.Success -> Logger.info("File download successful")
                    }
                }
            }
        }
    }
}
