/*
 * Loads settings and the summary for today's date in parallel when the home screen is initialized
 * or retried, and turns the outcome into loading, success or failure state plus a separate summary
 * state holding the display date, submission count and commission. Settings from a successful load
 * are cached and gate navigation to the dashboard and to the two service flows. Every incoming
 * event is first handed to tracking on the IO dispatcher and then handled. Forbidden,
 * unauthorized, service-unavailable and connectivity errors become a GenericError effect, while
 * any other error is only logged.
 */
package accountregistration.ui.home

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.common.formatDate
import app.common.reformatDateString
import javax.inject.Inject
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.model.Event
import app.remote.api.ApplicationHistoryService
import app.remote.api.SettingsApi
import app.result.Result
import com.prinonia.businessapp.accountregistration.ui.home.DataState
import com.prinonia.businessapp.accountregistration.utils.AccountRegistrationEventType
import com.prinonia.businessapp.core.utils.DateFormat
import dashboard.SummaryPageState
import home.HomeContract
import java.util.Calendar
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import summary.MetadataResult
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class HomeViewModel @Inject constructor(
  private val dashboardRepository: ApplicationHistoryService,
  private val metadataRepository: SettingsApi,
  private val eventRepository: EventApi,
  private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<HomeContract.HomeEvent, HomeContract.HomeState, HomeContract.HomeEffect>(
  dispatcherProvider.mainDispatcher()
) {

  /**
   * Kept apart from the HomeState changed through updateState: this flow carries the formatted
   * summary values, while HomeState carries loading, dataState and homePage.
   */
  private val stateFlow =
    MutableStateFlow(HomeContract.SummaryState())
  val state: StateFlow<HomeContract.SummaryState>
    get() = stateFlow

  /**
   * Assigned only after both requests succeed and a summary item exists, so readers check
   * isInitialized first; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var _metadata: MetadataResult

  /**
   * Handed to dashboard navigation; it stays the default SummaryPageState until the first
   * successful load.
   */
  private var formState = SummaryPageState()

  private fun fetchRequiredData() {
    viewModelScope.launch {
      updateState { copy(isLoading = true) }

      // Both requests start at once, but the summary result is awaited only when the settings
      // request succeeded.
      val metadataResultDeferred = async { metadataRepository.getSettings() }
      val summaryResultDeferred = async { dashboardRepository.fetchSummary(formatCurrentDate()) }

      when (val metadataResult = metadataResultDeferred.await()) {
        is Result.Success -> {
          val result = summaryResultDeferred.await()
          when (result) {
            is Result.Success -> {
              val summary = result.data

              // Only the first entry is used, and an empty list is reported as FAILED even though
              // both calls succeeded.
              val summaryItem = summary.second.summaryDataList.firstOrNull()
              if (summaryItem != null) {
                // Set only here, so a later failed retry keeps the settings from an earlier
                // success.
                _metadata = metadataResult.data
                stateFlow.update {
                  // summary.first comes back in the dd_MM_yyyy pattern used by formatCurrentDate
                  // and is reformatted with the MMMdyyyy pattern for display.
                  it.copy(
                    date = summary.first.reformatDateString(
                      DateFormat.dd_MM_yyyy,
                      DateFormat.MMMdyyyy
                    ),
                    totalSubmissionCount = summaryItem.total.toString(),
                    totalCommission = summaryItem.commission
                  )
                }

                // The summary was fetched for today's date, so this page state allows stepping
                // back but not forward.
                formState = SummaryPageState(
                  hasPrevious = true,
                  hasNext = false,
                  summaryDate = summary.first,
                  summary = summary.second
                )
                updateState {
                  copy(
                    isLoading = false,
                    dataState = DataState.SUCCESS,
                    homePage = _metadata.pages.homePage
                  )
                }
              } else {
                updateState {
                  copy(
                    isLoading = false,
                    dataState = DataState.FAILED
                  )
                }
              }
            }

            is Result.Failure -> {
              // Loading is cleared before the error is routed, so the screen leaves the loading
              // state in both branches below.
              updateState { copy(isLoading = false, dataState = DataState.FAILED) }
              // Recoverable errors are shown to the user; anything else is only logged.
              when (val ex = result.exception) {
                is ForbiddenException, is UnauthorizedException,
                is ServiceUnavailableException, is ConnectivityException -> {
                  setEffect { HomeContract.HomeEffect.GenericError(ex) }
                }

                else -> Logger.e(ex, "handleUnrecoverableException -> ${ex::class.java.simpleName}: $ex")
              }
            }
          }
        }

        is Result.Failure -> {
          updateState { copy(isLoading = false, dataState = DataState.FAILED) }
          // Settings failures are classified the same way as summary failures.
          when (val ex = metadataResult.exception) {
            is ForbiddenException, is UnauthorizedException,
            is ServiceUnavailableException, is ConnectivityException -> {
              setEffect { HomeContract.HomeEffect.GenericError(ex) }
            }

            else -> Logger.e(ex, "handleUnrecoverableException -> ${ex::class.java.simpleName}: $ex")
          }
        }
      }
    }
  }

  /**
   * Calendar.getInstance uses the device's default time zone, so "today" is the device's local
   * date.
   */
  private fun formatCurrentDate(): String {
    val currentDate = Calendar.getInstance().time
    return currentDate.formatDate(DateFormat.dd_MM_yyyy)
  }

  private fun trackEvents(event: HomeContract.HomeEvent) {
    // Tracking runs in its own coroutine on the IO dispatcher, so sending an event does not delay
    // handleEvent; events not listed are only logged at info level.
    viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
      when (event) {
        is HomeContract.HomeEvent.NavigateUp -> eventRepository.sendEvent(
          Event(
            AccountRegistrationEventType.NavigateBack.toString()
          )
        )

        is HomeContract.HomeEvent.OpenDrawer -> eventRepository.sendEvent(
          Event(
            AccountRegistrationEventType.OpenDrawer.toString()
          )
        )

        is HomeContract.HomeEvent.ViewFullReport -> eventRepository.sendEvent(
          Event(
            AccountRegistrationEventType.ViewFullReport.toString()
          )
        )

        is HomeContract.HomeEvent.Retry -> eventRepository.sendEvent(
          Event(
            AccountRegistrationEventType.Retry.toString()
          )
        )

        is HomeContract.HomeEvent.SelectService -> eventRepository.sendEvent(
          Event(
            AccountRegistrationEventType.SelectService.toString(),
            mapOf("serviceType" to event.selectedItem.id)
          )
        )

        else -> Logger.i("${event} is not required to track")
      }
    }
  }

  override fun handleEvent(event: HomeContract.HomeEvent) {
    // Launched for every event before it is handled, including InitData, which reaches the logging
    // branch.
    trackEvents(event)
    when (event) {
      is HomeContract.HomeEvent.InitData -> doOnInitialize {
        fetchRequiredData()
      }

      is HomeContract.HomeEvent.Retry -> fetchRequiredData()
      is HomeContract.HomeEvent.NavigateUp -> setEffect { HomeContract.HomeEffect.Navigation.NavigateUp }
      is HomeContract.HomeEvent.OpenDrawer -> setEffect { HomeContract.HomeEffect.Navigation.OpenDrawer }
      is HomeContract.HomeEvent.ViewFullReport -> {
        // Before the first successful load this event produces no effect.
        if (::_metadata.isInitialized) {
          setEffect {
            HomeContract.HomeEffect.Navigation.ToDashboard(
              dashboardPage = _metadata.pages.dashboardPage,
              summaryPageState = formState
            )
          }
        }
      }

      is HomeContract.HomeEvent.SelectService -> {
        if (::_metadata.isInitialized) {
          // Ids other than these two produce no effect.
          when (event.selectedItem.id) {
            "ACCOUNT_REGISTRATION" -> setEffect {
              HomeContract.HomeEffect.Navigation.ToRegistrationType(
                metadata = _metadata,
                service = event.selectedItem
              )
            }

            "INFORMATION_UPDATE" -> setEffect { HomeContract.HomeEffect.Navigation.ToInformationUpdate }
          }
        }
      }

      else -> {}
    }
  }

  /**
   * Initial value of the base class state; the summary values start from SummaryState in stateFlow
   * instead.
   */
  override fun createInitialState() = HomeContract.HomeState()
}
