/*
 * Drives the business home screen: it receives HomeAction events through handleEvent, logs most of
 * them as analytics events, and turns them into state updates or one-off HomeEffect navigation and
 * error effects. Screen data is split across three state flows (promo banners, the balance header
 * and the recent-transaction list), and each is changed by its own coroutines through
 * copy-on-update. InitDataAction starts the banner load, the first transaction load and feedback
 * listening, while later actions such as refresh, balance taps and tooltip requests reuse the same
 * flows. Most repository calls return Result values, and each Failure branch either raises a
 * GenericErrorEffect or is only logged.
 */
package app.home.navgraph

import androidx.lifecycle.viewModelScope
import api.session.AccountRepository
import api.session.FlagStore
import api.session.IdentityApi
import api.session.NotificationService
import app.b2b.ack.B2bAcknowledgement
import app.common.DispatcherProvider
import app.common.FormatUtils
import app.result.Result
import app.di.factory2.RecentTransactionHistoryUseCase
import app.domain.usecases.GetBalanceUseCase
import app.domain.usecases.SetEventUseCase
import app.feature.Feature
import app.feature.FeatureSettings
import app.header.HeaderState as BalanceHeaderState
import app.repository.FeatureRepository
import app.home.data.PromoBannerRepository
import home.domain.RecentTransactionsRepository
import app.home.toTransactionItems
import app.home.navgraph.HomeUiStates.BannerState
import app.home.navgraph.HomeUiStates.HeaderState
import app.home.navgraph.HomeUiStates.HomeAction
import app.home.navgraph.HomeUiStates.HomeEffect
import app.home.navgraph.HomeUiStates.TransactionState
import app.model.Event
import app.model.Feedback
import app.promo.ActionResult
import app.promo.PromoBanner
import app.transactions.TransactionHistoryParams
import com.prinonia.businessapp.home.ui.DataState
import com.prinonia.businessapp.home.utils.HomeEventType
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import com.prinonia.businessapp.shared.domain.PromoBannerAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import promobanner.DefaultPromoBannerActionResolver
import promobanner.PromoBannerActionResolver
import timber.log.Timber
import ui.base.BaseViewModel

/**
 * Hilt-injected; the provider's main dispatcher is handed to BaseViewModel, and the class also
 * serves as a PromoBannerActionResolver by forwarding to its own resolver instance.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val getBalanceUseCase: GetBalanceUseCase,
    private val recentTransactionHistoryUseCase: RecentTransactionHistoryUseCase,
    private val appSettingsRepository: AccountRepository,
    private val userRepository: IdentityApi,
    private val featureRepository: FeatureRepository,
    private val promoBannerRepository: PromoBannerRepository,
    private val tooltipRepository: FlagStore,
    private val b2bNotificationRepository: NotificationService,
    private val recentTransactionsRepository: RecentTransactionsRepository,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<HomeAction, HomeUiStates.IdleState, HomeEffect>(
    dispatcherProvider.mainDispatcher()
), PromoBannerActionResolver {

    /**
     * Held privately so that resolveAction at the end of the class can delegate to it.
     */
    private val promoBannerHandler = DefaultPromoBannerActionResolver()

    /**
     * Each flow starts from its default-constructed state and is only changed through update with
     * copy. Because update is an atomic compare-and-set, coroutines that change different fields
     * of the same state do not overwrite each other.
     */
    private val mutableHomeDataState = MutableStateFlow(BannerState())
    private val mutableBalanceState = MutableStateFlow(HeaderState())
    private val mutableTransactionsState = MutableStateFlow(TransactionState())
    /**
     * Read-only views that expose the same flow instances, so collectors observe the state but
     * cannot assign values through these properties.
     */
    val homeDataState: StateFlow<BannerState> get() = mutableHomeDataState
    val balanceFlow: StateFlow<HeaderState> get() = mutableBalanceState
    val transactionsFlow: StateFlow<TransactionState> get() = mutableTransactionsState

    /**
     * These getters query the repositories on every access and cache nothing, so each read returns
     * whatever the repository currently holds.
     */
    val featureConfig: FeatureSettings get() = featureRepository.getFeatureState()
    val features: List<Feature> get() = featureRepository.getFeatureItems()
    val userName: String get() = userRepository.getDeviceId()

    /**
     * Returns the fixed IdleState object; the screen's actual data lives in the three flows above,
     * not in the base-class state.
     */
    override fun createInitialState(): HomeUiStates.IdleState {
        return HomeUiStates.IdleState
    }

    private fun checkAgentStatusAndProceed(featureLink: String) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // Fetches the account before opening a tapped feature. An active agent gets
            // LaunchFeatureEffect, and an inactive one gets ShowAgentStatusEffect carrying the
            // same link; a failed fetch only raises an error effect.
            when (val agentStatus = appSettingsRepository.fetchAccount()) {
                is Result.Failure -> {
                    setEffect { HomeEffect.GenericErrorEffect(agentStatus.exception) }
                }
                is Result.Success -> {
                    if (agentStatus.data.agentStatus) {
                        setEffect { HomeEffect.NavigationEffect.LaunchFeatureEffect(featureLink) }
                    } else {
                        setEffect { HomeEffect.NavigationEffect.ShowAgentStatusEffect(featureLink) }
                    }
                }
            }
        }
    }

    private fun fetchBalance() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // Marks the header Tapped before the request so the UI can show progress. Success
            // replaces it with the formatted availableBalance, and failure resets it to Idle so
            // the user can tap again.
            mutableBalanceState.update {
                it.copy(
                    balanceEvent = BalanceHeaderState.Tapped
                )
            }
            // The string argument is passed to the use case exactly as written.
            when (val result = getBalanceUseCase("TAP_FOR_BALANCE")) {
                is Result.Success -> {
                    mutableBalanceState.update {
                        it.copy(
                            balanceEvent = BalanceHeaderState.ShowBalance(
                                FormatUtils.formatWithCommas(result.data.availableBalance)
                            )
                        )
                    }
                }
                is Result.Failure -> {
                    mutableBalanceState.update {
                        it.copy(
                            balanceEvent = BalanceHeaderState.Idle
                        )
                    }
                    setEffect { HomeEffect.GenericErrorEffect(result.exception) }
                }
            }
        }
    }

    private fun fetchInitialData() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // fetchLatestTransactions launches its own coroutine, so the banner request below does
            // not wait for it and both loads run side by side. Transactions load only when
            // enableRecentTransaction is set.
            if (featureRepository.getFeatureState().enableRecentTransaction)
                fetchLatestTransactions()
            when (val result = promoBannerRepository.fetchPromoBanners()) {
                is Result.Success -> {
                    mutableHomeDataState.update {
                        it.copy(
                            bannerDataState = DataState.SUCCESS,
                            banners = result.data.toImmutableList()
                        )
                    }
                }
                is Result.Failure -> {
                    // A failure keeps any banners loaded earlier and only switches bannerDataState
                    // to FAILED.
                    mutableHomeDataState.update {
                        it.copy(bannerDataState = DataState.FAILED)
                    }
                    setEffect { HomeEffect.GenericErrorEffect(result.exception) }
                }
            }
        }
    }

    private fun fetchLatestTransactions(isRefresh: Boolean = false) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // The animation flag is raised before the request and lowered again in every outcome
            // branch below.
            mutableTransactionsState.update {
                it.copy(showTransactionAnimation = true)
            }
            // isRefresh goes into the params; handleEvent passes true only for an explicit
            // refresh.
            when (val result = recentTransactionHistoryUseCase(
                TransactionHistoryParams(
                    isRefresh
                )
            )) {
                is Result.Success -> {
                    val transactions = result.data.transactions.toTransactionItems()
                    // Worked case: if the list showed 5 items and a refresh returns 0, the state
                    // becomes EMPTY, but copy leaves the old 5 in transactions. The UI therefore
                    // has to decide what to show from transactionDataState.
                    if (transactions.isEmpty()) {
                        mutableTransactionsState.update {
                            it.copy(
                                transactionDataState = DataState.EMPTY,
                                showTransactionAnimation = false
                            )
                        }
                    } else {
                        mutableTransactionsState.update {
                            it.copy(
                                transactionDataState = DataState.SUCCESS,
                                showTransactionAnimation = false,
                                transactions = transactions.toImmutableList()
                            )
                        }
                    }
                }
                is Result.Failure -> {
                    // On failure, transactionDataState and the list stay as they were; only the
                    // animation stops.
                    mutableTransactionsState.update {
                        it.copy(
                            showTransactionAnimation = false
                        )
                    }
                    setEffect { HomeEffect.GenericErrorEffect(result.exception) }
                }
            }
        }
    }

    private fun initialize() {
        // fetchInitialData returns at once because it only launches work. Listening then starts,
        // and collect suspends for as long as the notification flow runs, so code placed after
        // collect would wait on it.
        doOnInitialize {
            fetchInitialData()
            b2bNotificationRepository.startListening()
            b2bNotificationRepository.observeNotifications()
                .catch {
                    Timber.e("No need to handle this exception $it")
                }.collect { handleNavigationResult(it) }
        }
    }

    private fun handleNavigationResult(feedback: Feedback) {
        // Acknowledgement packs title, body and notice into a B2bAcknowledgement, while Rating
        // passes its fields directly. Both keep trxId, and Empty is only logged.
        when (feedback) {
            is Feedback.Acknowledgement -> {
                setEffect {
                    HomeEffect.NavigationEffect.ShowB2bAcknowledgementEffect(
                        B2bAcknowledgement(
                            title = feedback.title,
                            body = feedback.body,
                            notice = feedback.notice
                        ),
                        feedback.trxId
                    )
                }
            }
            is Feedback.Rating -> {
                setEffect {
                    HomeEffect.NavigationEffect.ShowB2bRatingEffect(
                        feedback.title,
                        feedback.body,
                        feedback.trxId
                    )
                }
            }
            is Feedback.Empty -> Timber.d("Nothing to handle")
        }
    }

    private fun handlePromoBannerActionResult(promoBanner: PromoBanner) {
        // Launched without an explicit dispatcher, so it runs on viewModelScope's default, the
        // main-immediate dispatcher.
        viewModelScope.launch {
            // A banner with a bottom modal shows the modal and skips URL resolution entirely.
            if (promoBanner.isBottomModalAvailable) {
                setEffect { HomeEffect.NavigationEffect.ShowPromoBannerEffect(promoBanner) }
                return@launch
            }
            // The fetchSuggestions result is used as the list of allowed URL prefixes given to the
            // resolver, with forceAction false.
            val whitelistedUrlPrefixes = appSettingsRepository.fetchSuggestions()
            resolveAction(
                promoBanner,
                whitelistedUrlPrefixes,
                false,
            ) { actionResult: ActionResult ->
                when (actionResult.action) {
                    PromoBannerAction.APP_FEATURE -> setEffect {
                        HomeEffect.NavigationEffect.LaunchFeatureEffect(
                            actionResult.path
                        )
                    }
                    PromoBannerAction.INTERNAL_BROWSER -> setEffect {
                        HomeEffect.NavigationEffect.LaunchInternalBrowserEffect(
                            actionResult.path
                        )
                    }
                    PromoBannerAction.DEFAULT_BROWSER -> setEffect {
                        HomeEffect.NavigationEffect.LaunchDefaultBrowserEffect(
                            actionResult.path
                        )
                    }
                    PromoBannerAction.UNKNOWN -> Timber.i("No action required")
                    else -> {
                        Unit
                    }
                }
            }
        }
    }

    // Opens the recent-transaction tooltip once, for an active agent with no pending notifications.
    private fun showTooltip() {
        // The feature check runs before launching, so when the feature is disabled, neither the
        // flag store nor the network is touched.
        if (featureRepository.getFeatureState().enableRecentTransaction.not())
            return
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            val alreadyShown = tooltipRepository.getFlag("pref.home_transaction_tooltip_status")
            // Comparing with true treats a missing (null) flag as not yet shown.
            if (alreadyShown == true) return@launch
            // Notifications are fetched before the account. A failure of either is only logged and
            // leaves the flag unset, so a later ShowTooltipAction tries again.
            when (val result = b2bNotificationRepository.fetchNotifications()) {
                is Result.Failure -> {
                    Timber.d("Nothing to handle")
                }
                is Result.Success -> {
                    when (val resultPrm = appSettingsRepository.fetchAccount()) {
                        is Result.Success -> {
                            if (resultPrm.data.agentStatus && result.data.isEmpty()) {
                                mutableTransactionsState.update {
                                    it.copy(tooltipState = TooltipState.OPEN)
                                }
                                // The flag is written only after the tooltip opens, which is what
                                // keeps it to a single showing.
                                tooltipRepository.setFlag("pref.home_transaction_tooltip_status", true)
                            }
                        }
                        is Result.Failure -> {
                            Timber.d("Nothing to handle")
                        }
                    }
                }
            }
        }
    }

    private fun trackEvents(event: HomeAction) {
        // Tracking runs in a separate IO coroutine, so it does not delay the handling in
        // handleEvent, and its order relative to the effects raised there is not fixed.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is HomeAction.OpenDrawerAction -> {
                    setEventUseCase(Event(HomeEventType.OpenDrawer.toString()))
                }
                is HomeAction.SelectQrAction -> {
                    setEventUseCase(Event(HomeEventType.QrCode.toString()))
                }
                is HomeAction.FetchBalanceAction -> {
                    setEventUseCase(Event(HomeEventType.TapForBalance.toString()))
                }

                is HomeAction.RefreshTransactionsAction -> {
                    // Only explicit refreshes are tracked; with refresh false, handleEvent may not
                    // fetch at all.
                    if (event.refresh) {
                        setEventUseCase(Event(HomeEventType.RefreshTransactions.toString()))
                    }
                }
                is HomeAction.PromoBannerDetailsAction -> {
                    setEventUseCase(Event(HomeEventType.PromoBanner.toString()))
                }
                is HomeAction.HideTooltipAction -> {
                    setEventUseCase(Event(HomeEventType.HideLatestTransactionTooltip.toString()))
                }
                is HomeAction.TapFeatureAction -> {
                    // The tapped feature link is sent as the "feature" attribute of the event.
                    setEventUseCase(
                        Event(
                            HomeEventType.Feature.toString(),
                            buildMap { put("feature", event.featureLink) }
                        )
                    )
                }
                else -> Timber.i("$event is not required to track")
            }
        }
    }

    override fun handleEvent(event: HomeAction) {
        // Tracking is launched first for every action, before any state change or effect below.
        trackEvents(event)
        when (event) {
            is HomeAction.InitDataAction -> {
                initialize()
            }
            is HomeAction.OpenDrawerAction -> {
                setEffect { HomeEffect.NavigationEffect.OpenDrawerEffect }
            }
            is HomeAction.SelectQrAction -> {
                setEffect { HomeEffect.NavigationEffect.ToQrCodeEffect }
            }
            is HomeAction.FetchBalanceAction -> {
                fetchBalance()
            }
            is HomeAction.InvalidateBalanceAction -> {
                // Hides a shown balance by returning the header to Idle, with no network call.
                mutableBalanceState.update {
                    it.copy(
                        balanceEvent = BalanceHeaderState.Idle
                    )
                }
            }
            is HomeAction.PromoBannerDetailsAction -> {
                handlePromoBannerActionResult(event.banner)
            }
            is HomeAction.RefreshTransactionsAction -> {
                // A pull refresh always fetches with isRefresh true. Otherwise the fetch happens
                // only when the repository reports an expired cache, with isRefresh false; a fresh
                // cache leaves the state untouched.
                if (event.refresh) {
                    fetchLatestTransactions(isRefresh = true)
                } else {
                    if (recentTransactionsRepository.isCacheExpired()) {
                        fetchLatestTransactions()
                    }
                }
            }
            is HomeAction.TapFeatureAction -> {
                checkAgentStatusAndProceed(event.featureLink)
            }
            is HomeAction.ShowTooltipAction -> {
                showTooltip()
            }
            is HomeAction.HideTooltipAction -> {
                // Closing changes only the on-screen state; the stored flag written by showTooltip
                // stays set.
                mutableTransactionsState.update {
                    it.copy(tooltipState = TooltipState.CLOSE)
                }
            }
        }
    }

    override fun resolveAction(
        promoBanner: PromoBanner,
        whitelistedUrlPrefixes: List<String>,
        forceAction: Boolean,
        onSuccess: (ActionResult) -> Unit
    ) {
        // All four arguments, including the onSuccess callback, are forwarded unchanged to the
        // held resolver.
        promoBannerHandler.resolveAction(
            promoBanner,
            whitelistedUrlPrefixes,
            forceAction,
            onSuccess
        )
    }
}
