/*
 * Drives the GardaLin screen. On creation it reads the organization from the saved-state
 * arguments, loads that organization's page, and keeps the page and the cached aggregator in
 * state. User actions arrive at handleEvent, which records an analytics event on the IO dispatcher
 * and then emits an effect or starts a balance lookup. A successful lookup becomes an effect that
 * carries the organization and its available balance. Page, balance and argument failures all
 * surface as GenericError effects.
 */
package gardalin

import app.result.Result
import api.session.SessionStore
import app.common.DispatcherProvider
import app.common.GsonHelper
import javax.inject.Inject
import app.domain.usecases.GetBalanceUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.microfinance.pages.GetGardaLinPageUseCase
import app.model.Event
import app.qualifiers.GenericErrorMessage
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.microfinance.utils.MicrofinanceEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule
import app.model.Organization
import java.util.Locale

@AssistedModule
internal class GardaLinViewModel @Inject constructor(
  private val getGardaLinPageUseCase: GetGardaLinPageUseCase,
  private val aggregatorCacheRepository: SessionStore,
  private val getBalanceUseCase: GetBalanceUseCase,
  private val setEventUseCase: SetEventUseCase,
  private val dispatcherProvider: DispatcherProvider,
  @GenericErrorMessage private val genericErrorMessage: String,
  savedStateHandle: SavedStateHandle,
) : BaseViewModel<GardaLin.Action, GardaLin.State, GardaLin.Failure>(
  dispatcher = dispatcherProvider.mainDispatcher()
) {

  /**
   * Set once in init. Both the page fetch and the Proceed tracking read its id and name.
   */
  private lateinit var _organization: Organization

  init {
    try {
      // Either !! throws when the "organization" argument is missing or does not parse, and the
      // catch turns that into a GenericError effect. No fetch starts then, and _organization
      // stays unset, so any later read of it throws.
      _organization = GsonHelper.fromJson(savedStateHandle.get<String>("organization")!!, Organization::class.java)!!
      fetchPageSettingsAndCustomerInfo()
    } catch (e: Exception) {
      setEffect {
        GardaLin.Failure.GenericError(
          exception = ApiException(message = genericErrorMessage, desc = genericErrorMessage)
        )
      }
    }
  }

  /**
   * The cached aggregator is read only on success, so both it and isPageSettingsLoaded change in
   * the same state update as the page. On failure, state stays at its initial values and only the
   * error effect is sent.
   */
  private fun fetchPageSettingsAndCustomerInfo() {
    viewModelScope.launch(context = dispatcherProvider.mainDispatcher()) {
      val response = getGardaLinPageUseCase(_organization.id)
      when (response) {
        is Result.Success -> updateState {
          copy(
            gardaLinPage = response.data,
            isPageSettingsLoaded = true,
            aggregator = aggregatorCacheRepository.get(),
          )
        }
        is Result.Failure -> {
          setEffect {
            GardaLin.Failure.GenericError(exception = response.error)
          }
        }
      }
    }
  }

  /**
   * isLoading is reset on both branches, so the loading flag cannot stay on after the call
   * returns. A successful balance is delivered as the ProductFailure.ToProduct effect, not stored
   * in state.
   */
  private fun getAvailableBalanceAndHandleResult() {
    viewModelScope.launch(context = dispatcherProvider.mainDispatcher()) {
      updateState { copy(isLoading = true) }
      // With Locale.ROOT the result is always "MICROFINANCE", whatever the device locale's casing
      // rules are.
      val response = getBalanceUseCase("microfinance".uppercase(Locale.ROOT))

      when (response) {
        is Result.Success -> {
          updateState { copy(isLoading = false) }
          setEffect { GardaLin.Failure.ProductFailure.ToProduct(getOrganization(), response.data.availableBalance) }
        }
        is Result.Failure -> {
          updateState { copy(isLoading = false) }
          setEffect { GardaLin.Failure.GenericError(exception = response.error) }
        }
      }
    }
  }

  /**
   * This runs in its own coroutine on the IO dispatcher, so the recorded event and the effect that
   * handleEvent emits are not ordered against each other.
   */
  private fun trackEvent(event: GardaLin.Action) {
    viewModelScope.launch(context = dispatcherProvider.ioDispatcher()) {
      when (event) {
        is GardaLin.Action.Back -> {
          setEventUseCase(
            Event(
              type = MicrofinanceEventType.NavigateBack.toString(),
              data = emptyMap()
            )
          )
        }
        is GardaLin.Action.Retry -> {
          setEventUseCase(
            Event(
              type = MicrofinanceEventType.OpenDrawer.toString(),
              data = emptyMap()
            )
          )
        }
        is GardaLin.Action.Proceed -> {
          setEventUseCase(
            Event(
              type = MicrofinanceEventType.Proceed.toString(),
              data = buildMap {
                put("partner", _organization.name)
              }
            )
          )
        }
      }
    }
  }

  /**
   * Back maps to the NoProducts effect and Retry maps to NoOrganizations. Only Proceed starts
   * network work, through the balance lookup.
   */
  override fun handleEvent(event: GardaLin.Action) {
    trackEvent(event)
    when (event) {
      is GardaLin.Action.Back -> {
        setEffect { GardaLin.Failure.ProductFailure.NoProducts }
      }
      is GardaLin.Action.Retry -> {
        setEffect { GardaLin.Failure.ProductFailure.NoOrganizations }
      }
      is GardaLin.Action.Proceed -> {
        getAvailableBalanceAndHandleResult()
      }
    }
  }

  override fun createInitialState(): GardaLin.State = GardaLin.State()

  fun getOrganization(): Organization {
    return _organization
  }
}
