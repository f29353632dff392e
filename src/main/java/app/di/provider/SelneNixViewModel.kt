/*
 * Drives the SelneNix screen from four navigation arguments read out of the SavedStateHandle at
 * construction. Once they parse, it loads the page for the organization's id. On success it fills
 * the state with the page, a true load flag and the aggregator read from the session store; a
 * failure becomes a GenericError effect. Each user event is logged through SetEventUseCase on the
 * IO dispatcher and, separately, turned into a navigation effect, the forward one carrying the
 * same four arguments.
 */
package app.di.provider

import app.result.Result
import api.session.SessionStore
import app.common.DispatcherProvider
import app.common.GsonHelper
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.microfinance.pages.GetSelneNixPageUseCase
import app.model.Event
import app.model.Geofence
import app.qualifiers.GenericErrorMessage
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.microfinance.utils.MicrofinanceEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.model.Organization

@HiltViewModel
class SelneNixViewModel @Inject constructor(
    private val getSelneNixPageUseCase: GetSelneNixPageUseCase,
    private val aggregatorCacheRepository: SessionStore,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val genericErrorMessage: String,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<SelneNixContract.Event, SelneNixContract.State, SelneNixContract.Effect>(
        dispatcherProvider.mainDispatcher(),
    ) {
    private lateinit var _organization: Organization
    val organization: Organization
        get() = _organization
    private lateinit var _pinNonce: String
    private lateinit var _encryptedPin: String
    private lateinit var _geofence: Geofence

    init {
        try {
            // Organization and geofence arrive as JSON strings; a missing key or a null parse
            // result throws through the non-null assertion, which the catch below turns into a
            // GenericError effect.
            _organization = GsonHelper.fromJson(savedStateHandle.get<String>("organization")!!,Organization::class.java)!!
            _pinNonce = savedStateHandle.get<String>("pinNonce")!!
            _encryptedPin = savedStateHandle.get<String>("encryptedPin")!!
            _geofence = GsonHelper.fromJson(savedStateHandle.get<String>("geofence")!!,Geofence::class.java)!!

            // Called only after all four fields are set, because the fetch reads _organization.id;
            // if any assignment throws, no load starts and the state keeps its defaults.
            fetchPageSettingsAndAggregatorMap()
        } catch (exception: Exception) {
            // Missing or unreadable navigation arguments
            setEffect {
                SelneNixContract.Effect.GenericError(
                    ApiException(message = genericErrorMessage, desc = genericErrorMessage)
                )
            }
        }
    }


    override fun createInitialState(): SelneNixContract.State {
        return SelneNixContract.State()
    }

    private fun fetchPageSettingsAndAggregatorMap() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            when (val result =
                getSelneNixPageUseCase(_organization.id)) {
                is Result.Success -> {
                    updateState {
                        copy(
                            selneNixPage = result.data,
                            isPageSettingsLoaded = true,
                            aggregator = aggregatorCacheRepository.get()
                        )
                    }
                }

                is Result.Failure -> {
                    setEffect {
                        SelneNixContract.Effect.GenericError(
                            result.error
                        )
                    }
                }
                // A null result sets neither state nor effect, leaving isPageSettingsLoaded false.
                null -> Unit
            }
        }
    }

    private fun trackEvents(event: SelneNixContract.Event) {
        // Both branches log the event type with the organization name under the key partner; for
        // Close, for example, the map holds partner mapped to _organization.name.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is SelneNixContract.Event.Close -> {
                        setEventUseCase.invoke(
                            Event(
                                type = MicrofinanceEventType.Close.toString(),
                                buildMap {
                                    put("partner", _organization.name)
                                }
                            )
                        )
                }
                is SelneNixContract.Event.SelneNix -> {
                    setEventUseCase.invoke(
                        Event(
                            type = MicrofinanceEventType.SelneNix.toString(),
                            buildMap {
                                put("partner", _organization.name)
                            }
                        )
                    )
                }
            }
        }
    }

    override fun handleEvent(event: SelneNixContract.Event) {
        // Tracking is launched, not awaited, so the navigation effect below is set whether or not
        // logging finishes or succeeds; both steps read the lateinit fields, so they assume init
        // succeeded.
        trackEvents(event)
        when (event) {
            SelneNixContract.Event.Close -> setEffect { SelneNixContract.Effect.Navigation.Closed }
            SelneNixContract.Event.SelneNix -> setEffect {
                SelneNixContract.Effect.Navigation.ToProcessing(
                    _organization,
                    _pinNonce,
                    _encryptedPin,
                    _geofence
                )
            }
        }
    }
}
