/*
 * Drives the summary screen by turning its events into state changes and effects. Every event is
 * first handed to trackEvents, which sends an analytics event on the IO dispatcher, and is then
 * handled on the main dispatcher. Back and drawer events map straight to navigation effects.
 * Confirm sets the loading flag around the account-creation call, then turns the result into a
 * success effect or, through handleResult, an error or failure effect. Scheme-visibility changes
 * are only tracked and otherwise just logged.
 */
package savings.summary

import app.mongo.CreateAccountUseCase
import androidx.lifecycle.viewModelScope
import ui.base.BaseViewModel
import com.prinonia.businessapp.savings.utils.SavingsEventType
import app.common.DispatcherProvider
import app.common.reformatDateString as formatUpdateTime
import dagger.hilt.android.lifecycle.HiltViewModel
import app.errors.GatewayError
import app.errors.ServiceError
import api.session.EventApi
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.Event
import app.result.Result
import savings.summary.SummaryContract.State
import savings.summary.SummaryContract.SummaryEffect
import savings.summary.SummaryContract.SummaryEvent
import timber.log.Timber

@HiltViewModel
class SummaryViewModel @Inject constructor(
    private val createAccountUseCase: CreateAccountUseCase,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<SummaryEvent, State, SummaryEffect>(
    dispatcher = dispatcherProvider.mainDispatcher()
) {

    /**
     * A fresh State starts with isLoading false.
     */
    override fun createInitialState(): State = State()

    /**
     * trackEvents launches its own coroutine and returns at once, so analytics sending neither
     * blocks nor is ordered against the handling below.
     */
    override fun handleEvent(event: SummaryEvent) {
        this.trackEvents(event)
        when (event) {
            is SummaryEvent.BackPressed -> setEffect { SummaryEffect.Outcome.NavigateBack }
            is SummaryEvent.DrawerOpened -> setEffect { SummaryEffect.Outcome.OpenDrawer }
            is SummaryEvent.Confirm -> {
                viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                    updateState { copy(isLoading = true) }
                    // result.data is passed unchanged into ToSuccess, so it must be the
                    // Map<String, String> that effect expects.
                    val result = createAccountUseCase(event.sessionId)
                    when (result) {
                        is Result.Success -> {
                            // isLoading is cleared in both the Success and Failure branches before
                            // the effect is emitted, so the screen leaves its loading state first.
                            updateState { copy(isLoading = false) }
                            setEffect { SummaryEffect.Outcome.ToSuccess(result.data) }
                        }

                        is Result.Failure -> {
                            updateState { copy(isLoading = false) }
                            handleResult(result)
                        }
                    }
                }
            }

            else -> Timber.i("$event is not required to handle")
        }

    }

    /**
     * The listed transport and service exceptions pass through unchanged as a generic error. A
     * GatewayError is rewrapped into an ApiException that keeps only its message and desc. Any
     * other exception becomes ToFail, carrying its reformatted updateTime under the "updateTime"
     * key.
     */
    private fun handleResult(result: Result.Failure) {
        when (result.exception) {
            is ForbiddenException,
            is UnauthorizedException,
            is ServiceUnavailableException,
            is ConnectivityException,
            is ServiceError -> {
                setEffect {
                    SummaryEffect.GenericError(
                        result.exception
                    )
                }
            }

            is GatewayError -> setEffect {
                SummaryEffect.GenericError(
                    ApiException(
                        message = result.exception.message,
                        desc = result.exception.desc
                    )
                )

            }
            else -> {
                setEffect {
                    SummaryEffect.Outcome.ToFail(
                        mapOf(
                            "updateTime" to result.exception.updateTime.formatUpdateTime()
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps each of the four event types to one analytics event. Unlike handleEvent,
     * UpdateSchemeDetailsVisibility is tracked here, as ShowSchemeDetails or HideSchemeDetails
     * depending on isVisible.
     */
    private fun trackEvents(event: SummaryEvent) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is SummaryEvent.DrawerOpened -> {
                    eventRepository.sendEvent(Event(SavingsEventType.OpenDrawer.toString()))
                }

                is SummaryEvent.BackPressed -> {
                    eventRepository.sendEvent(Event(SavingsEventType.NavigateBack.toString()))
                }

                is SummaryEvent.Confirm -> {
                    eventRepository.sendEvent(Event(SavingsEventType.Confirm.toString()))
                }

                is SummaryEvent.UpdateSchemeDetailsVisibility -> {
                    val sendEventData = if (event.isVisible) {
                        Event(SavingsEventType.ShowSchemeDetails.toString())
                    } else {
                        Event(SavingsEventType.HideSchemeDetails.toString())
                    }
                    eventRepository.sendEvent(sendEventData)
                }
            }
        }
    }
}
