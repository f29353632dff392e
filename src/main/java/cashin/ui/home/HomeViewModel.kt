/*
 * Drives the cash-in home screen by turning each CashInInput into state updates, one-shot effects
 * and analytics events. handleEvent first passes the input to trackEvents, which records an event
 * in its own IO coroutine, and then runs the matching branch. Balance and QR wallet lookups set
 * loading in the screen state, call use cases on the main dispatcher, and emit either a navigation
 * effect or GenericError. Contact loading and filtering go through the delegated
 * ContactManagerImpl. Its callbacks write three Compose state holders, which the screen reads
 * through the getters at the end. RefreshInput reuses the number stored by the last search that
 * produced a NotSavedContact.
 */
package cashin.ui.home

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import api.session.FlagStore
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.GetBalanceUseCase
import app.domain.usecases.GetWalletFromQRUseCase
import app.domain.usecases.SetEventUseCase
import app.model.Event
import cashin.ui.home.CashInContract.CashInEffect
import cashin.ui.home.CashInContract.CashInEffect.CashInNavigation
import cashin.ui.home.CashInContract.CashInInput
import cashin.ui.home.CashInContract.State as CashInState
import com.prinonia.businessapp.cashin.domain.entities.CashInType
import com.prinonia.businessapp.cashin.utils.CashInEventType
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import app.result.Result
import contact.ContactManager
import contact.ContactManagerImpl
import contact.composables.ContactSearchState
import domain.repository.PageRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import ui.base.BaseViewModel
import viewmodel.AssistedModule

/**
 * Contact calls such as fetchContacts, filterContacts and isContactsEmpty are served by a
 * ContactManagerImpl built from contactRepository.
 */
@AssistedModule
class HomeViewModel @Inject constructor(
    private val contactRepository: PageRepository,
    private val getBalanceUseCase: GetBalanceUseCase,
    private val getWalletFromQRUseCase: GetWalletFromQRUseCase,
    private val tooltipRepository: FlagStore,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<CashInInput, CashInState, CashInEffect>(dispatcherProvider.mainDispatcher()),
    ContactManager by ContactManagerImpl(contactRepository) {

    // Matches a search query made up of digits only
    private val regex: Regex = Regex("^\\d+$")
    /**
     * Assigned only when a search result is a NotSavedContact. Until then it is empty, so a
     * RefreshInput sent before such a search passes an empty wallet.
     */
    private var selectedContact: String = ""
    /**
     * Keeps the untrimmed query, so the digit check below sees surrounding spaces: " 123" fails
     * the regex even though "123" is what gets filtered.
     */
    var searchQuery: String = ""
        private set
    /**
     * These are Compose state holders, so a screen that reads them through the getters recomposes
     * when the contact callbacks change them.
     */
    private val isBalanceLoading = mutableStateOf(false)
    private val isContactsLoading = mutableStateOf(false)

    /**
     * Reports LoadingState until the first fetch or filter callback replaces it.
     */
    private val contactState =
        mutableStateOf<ContactSearchState>(ContactSearchState.LoadingState)

    override fun createInitialState(): CashInState =
        CashInState()

    override fun handleEvent(event: CashInInput) {
        // Tracking runs in a separately launched coroutine, so it neither waits for nor delays the
        // handling below.
        trackEvents(event)
        when (event) {
            is CashInInput.ConfirmInput -> {
                // Contacts are loaded here only when none are held yet, while OpenContactsInput
                // always reloads them.
                if (isContactsEmpty()) fetchContacts()
            }

            is CashInInput.ScanQrInput -> {
                // Closing the tooltip is also recorded as HideKeyboardTooltip by trackEvents.
                updateState { copy(tooltipState = TooltipState.CLOSE) }
            }

            is CashInInput.ProcessScannedQRData -> {
                fetchWallet(walletUrl = event.walletUrl)
            }

            is CashInInput.OpenContactsInput -> {
                fetchContacts()
            }

            is CashInInput.Search -> {
                onSearchQueryChanged(query = event.query)
            }

            is CashInInput.SelectContact -> {
                fetchBalanceData(
                    customerName = event.name,
                    customerWallet = event.phoneNumber,
                    cashInType = CashInType.CASH_IN
                )
            }

            is CashInInput.RefreshInput -> {
                // Refresh has no name to show, so only the stored number is sent as the wallet.
                fetchBalanceData(customerName = "", customerWallet = selectedContact, cashInType = CashInType.CASH_IN)
            }

            is CashInInput.DismissInput -> {
                setEffect { CashInNavigation.CloseNavigation }
            }

            is CashInInput.BackInput -> {
                // showTooltip suspends, so it runs inside the lambda given to doOnInitialize.
                doOnInitialize {
                    showTooltip()
                }
            }

            is CashInInput.RetryInput -> {
                setEffect {
                    CashInNavigation.ConfirmNavigation
                }
            }

            else -> {
                AppLogger.info("$event is not required to handle")
            }
        }
    }

    /**
     * Maps each tracked input to a fixed event type; for example, RetryInput is recorded as
     * OpenDrawer and RefreshInput as Proceed. ClearInput is recorded here even though handleEvent
     * logs it as unhandled.
     */
    private fun trackEvents(event: CashInInput) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is CashInInput.DismissInput -> {
                    setEventUseCase(
                        Event(
                            type = CashInEventType.NavigateBack.toString()
                        )
                    )
                }

                is CashInInput.RetryInput -> {
                    setEventUseCase(
                        Event(
                            type = CashInEventType.OpenDrawer.toString()
                        )
                    )
                }

                is CashInInput.ClearInput -> {
                    setEventUseCase(
                        Event(
                            type = CashInEventType.ContactPermissionNotGranted.toString()
                        )
                    )
                }

                is CashInInput.SelectContact -> {
                    setEventUseCase(
                        Event(
                            type = CashInEventType.SelectContact.toString()
                        )
                    )
                }

                is CashInInput.RefreshInput -> {
                    setEventUseCase(
                        Event(
                            type = CashInEventType.Proceed.toString()
                        )
                    )
                }

                is CashInInput.ChangeKeyboardType -> {
                    setEventUseCase(
                        Event(
                            type = CashInEventType.ChangeKeyboardType.toString(),
                            data = buildMap {
                                // This is the only event that carries extra data, under the key
                                // "keyboard_type".
                                put("keyboard_type", event.keyboardType)
                            }
                        )
                    )
                }

                is CashInInput.ScanQrInput -> {
                    setEventUseCase(
                        Event(
                            type = CashInEventType.HideKeyboardTooltip.toString()
                        )
                    )
                }

                else -> {
                    AppLogger.info("$event is not required to track")
                }
            }
        }
    }

    private fun fetchBalanceData(
        customerName: String,
        customerWallet: String,
        cashInType: CashInType,
    ) {
        // Loading is raised before the coroutine starts, so the screen shows it before the use
        // case answers.
        updateState { copy(loading = true) }
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // The balance query always takes the same argument; cashInType reaches only the
            // navigation effect.
            when (val result = getBalanceUseCase("CASH_IN")) {
                is Result.Success -> {
                    // On success the navigation effect is sent before loading is cleared. On
                    // failure loading is cleared first and the error follows.
                    setEffect {
                        CashInNavigation.ToAmountInput(
                            customerName = customerName,
                            customerWallet = customerWallet,
                            availableBalance = result.data.availableBalance,
                            cashInType = cashInType,
                        )
                    }
                    updateState { copy(loading = false) }
                }

                is Result.Failure -> {
                    updateState { copy(loading = false) }
                    setEffect { CashInEffect.GenericError(result.exception) }
                }
            }
        }
    }

    private fun fetchContacts() {
        // Inside the coroutine, fetchContacts with a lambda resolves to the delegated
        // ContactManager call, not to this method.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            fetchContacts { state ->
                setContactState(state)
                // Balance loading follows whether the whole query is digits: "0123" gives true,
                // while "" gives false because the pattern needs at least one digit.
                setBalanceLoading(searchQuery.matches(regex))
                setContactsLoading(state is ContactSearchState.NotSavedContact)
            }
        }
    }

    private fun fetchWallet(walletUrl: String) {
        // On success loading stays raised, and fetchBalanceData raises it again and clears it when
        // the balance result arrives. Only the failure branch clears it here.
        updateState { copy(loading = true) }
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            when (val walletDetailsResult = getWalletFromQRUseCase(walletUrl)) {
                is Result.Success -> {
                    val walletDetails = walletDetailsResult.data
                    fetchBalanceData(
                        customerName = "",
                        customerWallet = walletDetails.wallet,
                        cashInType = CashInType.CASH_IN_VIA_QR
                    )
                }

                is Result.Failure -> {
                    updateState { copy(loading = false) }
                    setEffect { CashInEffect.GenericError(walletDetailsResult.exception) }
                }
            }
        }
    }

    private fun onSearchQueryChanged(query: String) {
        searchQuery = query
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // The filter receives the trimmed query, but the digit check below uses the raw stored
            // one.
            filterContacts(query.trim()) { state ->
                setContactState(state)
                setBalanceLoading(searchQuery.matches(regex))
                // A NotSavedContact stores its number for RefreshInput and forces balance loading
                // on, overriding the digit check just above. Contacts loading becomes true only in
                // that case.
                setContactsLoading(
                    if (state is ContactSearchState.NotSavedContact) {
                        selectedContact = state.number
                        setBalanceLoading(true)
                        true
                    } else {
                        false
                    }
                )
            }
        }
    }

    /**
     * Shows the keyboard tooltip only while the stored flag is not true, so a null or false flag
     * opens it. The flag is then set on the IO dispatcher, so later BackInputs return early.
     */
    private suspend fun showTooltip() {
        val isDismissed = tooltipRepository.getFlag("pref.cash_in_keyboard_tooltip_status")
        if (isDismissed == true) return
        updateState { copy(tooltipState = TooltipState.OPEN) }
        withContext(dispatcherProvider.ioDispatcher()) {
            tooltipRepository.setFlag(
                "pref.cash_in_keyboard_tooltip_status",
                true
            )
        }
    }

    private fun setContactState(state: ContactSearchState) {
        contactState.value = state
    }

    private fun setContactsLoading(value: Boolean) {
        isContactsLoading.value = value
    }

    private fun setBalanceLoading(value: Boolean) {
        isBalanceLoading.value = value
    }

    /**
     * These getters give read-only access to the values written by the contact callbacks.
     */
    fun contactStateValue(): ContactSearchState = contactState.value
    fun isContactsLoading(): Boolean = isContactsLoading.value
    fun isBalanceLoading(): Boolean = isBalanceLoading.value
}
