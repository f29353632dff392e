/*
 * Home-screen view model that turns incoming events into navigation effects, reports
 * bottom-navigation taps as analytics events and decides whether the bottom bar is shown.
 * handleEvent is the single entry point: it first hands every event to trackEvents and then
 * branches on the event type. Scanner URLs are classified asynchronously before a navigation
 * effect is emitted, and deeplinks are routed by notification type and action link. When no
 * notification type is given, the routing falls back to a fetched account. All navigation leaves
 * through setEffect from BaseViewModel, while bottom-bar visibility lives in a Compose state that
 * the UI observes.
 */
package com.prinonia.businessapp.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import ui.base.BaseViewModel
import app.browser.BrowserRequest
import com.prinonia.businessapp.composables.HomeContract.Event as Effect
import com.prinonia.businessapp.composables.HomeContract.NavigationEvent
import com.prinonia.businessapp.composables.HomeContract.NoOp
import com.prinonia.businessapp.composables.utils.HomeEventType
import com.prinonia.businessapp.core.domain.entities.UrlType
import app.common.Destination
import app.common.DispatcherProvider
import app.common.substringBeforeQuestion
import dagger.hilt.android.lifecycle.HiltViewModel
import app.home.navgraph.HomeRoute
import app.inbox.ui.InboxRoute
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.Event
import app.model.EventRequest
import app.base2.NavItem
import api.session.AccountRepository
import api.session.EventApi
import api.session.ScreenApi
import app.result.Result
import timber.log.Timber
import app.domain.usecases.GetUrlTypeUseCase
import app.di.providers2.BrowserRoute

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val screenNameRepository: ScreenApi,
    private val appSettingsRepository: AccountRepository,
    private val eventRepository: EventApi,
    private val getUrlTypeUseCase: GetUrlTypeUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<Effect, NoOp, NavigationEvent>(dispatcherProvider.mainDispatcher()) {

    /**
     * Backing Compose state for the bottom bar; it starts visible so the bar shows before any
     * route has been reported.
     */
    private val isBottomBarVisible = mutableStateOf(true)

    /**
     * The derived value is the isBottomBarVisible object itself, so this property returns that
     * same MutableState and writes to its value change the backing state directly.
     */
    val bottomBarVisible: MutableState<Boolean> by derivedStateOf {
        isBottomBarVisible
    }

    /**
     * Each route is trimmed with substringBeforeQuestion, and updateBottomBarVisibility matches
     * only by exact equality, so callers must pass a route in this same trimmed form.
     */
    private val bottomBarHiddenRoutes = listOf(
        InboxRoute.TradeLetterDetails.route.substringBeforeQuestion(),
        HomeRoute.Tab.route.substringBeforeQuestion(),
        BrowserRoute.BrowserWithArgsRoute.route.substringBeforeQuestion()
    )


    /**
     * Reads the flag straight from the account repository on each call; nothing is cached here.
     */
    fun isSettingEnabled(): Boolean {
        return appSettingsRepository.isActive
    }

    /**
     * Runs the use case inside a coroutine and emits a navigation effect only after classification
     * returns. The when has no else branch, so the compiler requires every UrlType to be covered.
     * A wallet URL goes to CashIn under "extra_wallet_url", a whitelisted URL opens the internal
     * browser with an empty title, and an unknown URL goes to the external browser under
     * "scanned_url".
     */
    private fun processScannerResult(url: String) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            val urlType = getUrlTypeUseCase.invoke(url)
            val routeValue = when (urlType) {
                UrlType.WALLET -> {
                    EventRequest(
                        route = Destination.CashIn.name,
                        data = mapOf("extra_wallet_url" to url)
                    )
                }

                UrlType.WHITELISTED -> {
                    EventRequest(
                        route = Destination.InternalBrowser.name,
                        data = mapOf(
                            "browser-request" to BrowserRequest(
                                title = "",
                                url = url,
                            )
                        )
                    )
                }

                UrlType.UNKNOWN -> {
                    EventRequest(
                        route = Destination.ExternalBrowser.name,
                        data = mapOf(
                            "scanned_url" to url
                        )
                    )
                }
            }

            setEffect {
                NavigationEvent.Navigate.NavigateTo(routeValue)
            }
        }
    }

    /**
     * Launched on the IO dispatcher apart from the navigation handling, so sending the event never
     * delays the effect. Only TrackEvent sends anything, and the event name comes from the
     * destination. For example, a destination equal to NavItem.InboxNavItem.route is sent as
     * HomeEventType.Inbox.toString(), while an unmatched destination is sent as the raw string.
     */
    private fun trackEvents(event: Effect) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is Effect.TrackEvent -> {
                    val eventName = when (event.destination) {
                        NavItem.HomeNavItem.route -> HomeEventType.Home.toString()
                        NavItem.InboxNavItem.route -> HomeEventType.Inbox.toString()
                        NavItem.ScannerNavItem.route -> HomeEventType.ScanQR.toString()
                        NavItem.StatementsNavItem.route -> HomeEventType.Statement.toString()
                        NavItem.CampaignNavItem.route -> HomeEventType.Campaign.toString()
                        else -> event.destination
                    }
                    eventRepository.sendEvent(Event(eventName))
                }

                else -> {
                    Timber.i("$event is not required to track")
                }
            }
        }
    }

    /**
     * This screen keeps no UI state, so the state type is the NoOp singleton.
     */
    override fun createInitialState(): NoOp {
        return NoOp
    }

    override fun handleEvent(event: Effect) {
        // Tracking is called before the branch for every event type, and it returns at once
        // because it only launches a coroutine.
        trackEvents(event)
        when (event) {
            is Effect.None -> {
                // None is treated as a request to go back.
                setEffect {
                    NavigationEvent.NavigateUp
                }
            }

            is Effect.ProcessScannerResult -> {
                processScannerResult(event.url)
            }

            is Effect.Deeplink -> {
                // A non-blank notification type selects a routing branch, and any unrecognised
                // type is only logged.
                if (event.notificationType.isNotBlank()) {
                    when (event.notificationType) {
                        "transaction" -> {
                            // A transaction navigates only when the action link names the Inbox
                            // destination, opening tab 0; any other link produces no effect.
                            if (event.actionLink == Destination.Inbox.name) {
                                setEffect {
                                    NavigationEvent.Navigate.NavigateTo(
                                        EventRequest(
                                            route = Destination.Inbox.name,
                                            data = mapOf(
                                                "selected_tab" to 0
                                            )
                                        )
                                    )
                                }
                            }
                        }

                        "promotion" -> {
                            // For a promotion, "trade-letter" opens the trade letter details with
                            // the payload, and any other non-blank link is used as the route
                            // itself. A blank link opens Inbox on tab 1.
                            if (event.actionLink.isNotBlank()) {
                                if (event.actionLink == "trade-letter") {
                                    setEffect {
                                        NavigationEvent.Navigate.NavigateTo(
                                            EventRequest(
                                                route = Destination.TradeLetterDetails.name,
                                                data = mapOf(
                                                    "payload" to event.payload
                                                )
                                            )
                                        )
                                    }
                                } else {
                                    setEffect {
                                        NavigationEvent.Navigate.NavigateTo(
                                            EventRequest(
                                                route = event.actionLink
                                            )
                                        )
                                    }
                                }
                            } else {
                                setEffect {
                                    NavigationEvent.Navigate.NavigateTo(
                                        EventRequest(
                                            route = Destination.Inbox.name,
                                            data = mapOf(
                                                "selected_tab" to 1
                                            )
                                        )
                                    )
                                }
                            }
                        }

                        else -> {
                            Timber.i("no need to handle unknown notification type")
                        }
                    }
                } else {
                    // Without a notification type, inactive agents are sent to the agent status screen
                    viewModelScope.launch {
                        // The account fetch runs in viewModelScope without the provider's
                        // dispatcher. A non-success result or an active agent emits nothing.
                        val appSettings = appSettingsRepository.fetchAccount()
                        if (appSettings is Result.Success) {
                            if (!appSettings.data.agentStatus) {
                                setEffect {
                                    NavigationEvent.Navigate.NavigateTo(
                                        EventRequest(
                                            route = Destination.AgentStatus.name
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                Timber.i("$event is not required to handle")
            }
        }
    }

    /**
     * A route in the hidden list hides the bar and any other route shows it. For example, the
     * trimmed TradeLetterDetails route gives false, but the same route with its query still
     * attached is not equal and gives true.
     */
    fun updateBottomBarVisibility(route: String) {
        bottomBarVisible.value = when (route) {
            in bottomBarHiddenRoutes -> {
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * The screen name is stored on the IO dispatcher, and the log line is written only after the
     * repository call returns.
     */
    fun setScreenName(screenName: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            screenNameRepository.setScreenName(screenName)
            Timber.i("ScreenName -> $screenName")
        }
    }
}
