/*
 * Drives the promo banner details screen by reporting each incoming event for analytics on the IO
 * dispatcher, then handling it. Cancel emits a dismiss effect. Proceed loads URL prefixes from the
 * account repository and passes them, with the banner, to the resolver delegated to
 * DefaultPromoBannerActionResolver, then turns its result into a navigation effect. The state
 * stays Idle throughout.
 */
package promobanner

import androidx.lifecycle.viewModelScope
import api.session.AccountRepository
import api.session.EventApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.promo.PromoBanner
import com.prinonia.businessapp.shared.domain.PromoBannerAction
import com.prinonia.businessapp.shared.util.PromoBannerEventType
import kotlinx.coroutines.launch
import logging.Logger
import promobanner.PromoBannerContract.Effect
import promobanner.PromoBannerContract.Event
import promobanner.PromoBannerContract.Idle
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class PromoBannerDetailsViewModel @Inject constructor(
    private val eventRepository: EventApi,
    private val appSettingsRepository: AccountRepository,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<Event, Idle, Effect>(
    dispatcherProvider.mainDispatcher()
), PromoBannerActionResolver by DefaultPromoBannerActionResolver() {

    override fun createInitialState(): Idle {
        return Idle
    }

    override fun handleEvent(event: Event) {
        // Tracking runs in its own coroutine, so the analytics send is neither awaited nor ordered
        // against the effect set below.
        trackEvents(event)
        when (event) {
            is Event.Cancel -> setEffect { Effect.Navigation.Dismiss }
            is Event.Proceed -> handlePromoBannerActionResult(event.promoBanner)
        }
    }

    private fun handlePromoBannerActionResult(promoBanner: PromoBanner) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // The returned list serves as the whitelist of URL prefixes; a web link matching none
            // of them opens in the default browser.
            val whiteListUrls = appSettingsRepository.fetchSuggestions()
            resolveAction(
                promoBanner = promoBanner,
                whitelistedUrlPrefixes = whiteListUrls,
                isEnabled = true
            ) { actionResult ->
                when (actionResult.action) {
                    PromoBannerAction.APP_FEATURE -> setEffect {
                        Effect.Navigation.LaunchFeature(actionResult.path)
                    }

                    PromoBannerAction.INTERNAL_BROWSER -> setEffect {
                        Effect.Navigation.LaunchInternalBrowser(actionResult.path)
                    }

                    PromoBannerAction.DEFAULT_BROWSER -> setEffect {
                        Effect.Navigation.LaunchDefaultBrowser(actionResult.path)
                    }

                    else -> {
                        Logger.i("No action required")
                    }
                }
            }
        }
    }

    private fun trackEvents(event: Event) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is Event.Cancel ->
                    eventRepository.sendEvent(app.model.Event(PromoBannerEventType.ClosePromoBanner.toString()))

                is Event.Proceed ->
                    eventRepository.sendEvent(app.model.Event(PromoBannerEventType.ProceedPromoBanner.toString()))
            }
        }
    }
}
