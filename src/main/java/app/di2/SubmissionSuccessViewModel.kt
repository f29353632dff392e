/*
 * Drives the submission success screen: on creation it parses an organization from saved-state
 * JSON, loads that organization's page, and publishes it through state together with the cached
 * aggregator. A missing or unparseable organization, or a failed page load, becomes a GenericError
 * effect instead of an exception. The back-to-home action records an event on the IO dispatcher
 * and signals dismissal.
 */
package app.di2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.session.SessionStore
import app.common.DispatcherProvider
import app.common.GsonHelper
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.microfinance.pages.GetSubmissionSuccessPageUseCase
import app.model.Event
import app.model.Organization
import app.qualifiers.GenericErrorMessage
import app.result.Result
import com.prinonia.businessapp.microfinance.utils.MicrofinanceEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class SubmissionSuccessViewModel @Inject constructor(
    private val getSubmissionSuccessPageUseCase: GetSubmissionSuccessPageUseCase,
    private val aggregatorCacheRepository: SessionStore,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val genericErrorMessage: String,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<SubmissionSuccessContract.Action, SubmissionSuccessContract.State, SubmissionSuccessContract.Failure>(
    dispatcherProvider.mainDispatcher()
) {

    /**
     * Stays uninitialized if init fails to parse the organization, so reading organization
     * afterwards throws UninitializedPropertyAccessException.
     */
    private lateinit var _organization: Organization

    val organization: Organization
        get() = _organization

    init {
        try {
            // Either !! throws when the saved-state key is absent or parsing yields null, and the
            // catch below turns both cases into the generic error effect.
            _organization = GsonHelper.fromJson(
                savedStateHandle["organization"]!!, Organization::class.java
            )!!
            fetchPageSettingsAndAggregator()
        } catch (e: Exception) {
            setEffect {
                SubmissionSuccessContract.Failure.GenericError(
                    ApiException(message = genericErrorMessage, desc = genericErrorMessage)
                )
            }
        }
    }

    private fun fetchPageSettingsAndAggregator() {
        // Launched from init, so the page result arrives after construction and reaches the screen
        // through updateState or setEffect.
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // This is safe to read here because init assigns _organization before calling this
            // method.
            val result = getSubmissionSuccessPageUseCase(_organization.id)

            when (result) {
                is Result.Success -> updateState {
                    copy(
                        isPageSettingsLoaded = true,
                        submissionSuccessPage = result.data,
                        aggregator = aggregatorCacheRepository.get()
                    )
                }

                is Result.Failure -> setEffect {
                    SubmissionSuccessContract.Failure.GenericError(
                        result.exception
                    )
                }
                // A null result emits no effect and leaves the default state, with
                // isPageSettingsLoaded still false.
                null -> Unit
            }
        }
    }

    override fun createInitialState(): SubmissionSuccessContract.State = SubmissionSuccessContract.State()
    override fun handleEvent(event: SubmissionSuccessContract.Action) {
        when (event) {
            is SubmissionSuccessContract.Action.BackToHome -> viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                val event = Event(
                    MicrofinanceEventType.BackToHome.toString(), emptyMap()
                )
                setEventUseCase(event)
            }.run {
                setEffect { SubmissionSuccessContract.Failure.Dismissible.Dismissed }
            }
        }
    }
}
