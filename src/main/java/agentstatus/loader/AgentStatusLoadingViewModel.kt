/*
 * Reads an action link from saved state, refreshes the account repository and reports the outcome
 * as a one-shot effect. The screen sends DefaultIdle, handleEvent routes it to changeAgentStatus,
 * and the state stays Loading, since the code here emits only effects. A success effect carries
 * the action link for navigation, and a failure effect carries the repository's error.
 */
package agentstatus.loader

import agentstatus.AgentStatusContract as UiState
import app.result.Result
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.session.AccountRepository
import app.common.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger as ErrorLogger
import ui.base.BaseViewModel

@HiltViewModel
class AgentStatusLoadingViewModel @Inject constructor(
    private val appSettingsRepository: AccountRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<UiState.Idle, UiState.Loading, UiState.Result>(dispatcherProvider.mainDispatcher()) {

    override fun handleEvent(event: UiState.Idle) {
        when (event) {
            is UiState.Idle.DefaultIdle -> changeAgentStatus()
        }
    }

    override fun createInitialState(): UiState.Loading = UiState.Loading

    private fun changeAgentStatus() {
        // A missing argument is logged and replaced by an empty link
        val actionLink = try {
            savedStateHandle.get<String>("action_link")!!
        } catch (e: Exception) {
            ErrorLogger.log(e)
            ""
        }
        viewModelScope.launch(context = dispatcherProvider.mainDispatcher()) {
            val response: Result<Unit> = appSettingsRepository.refresh()
            when(response) {
                is Result.Success -> {
                    // An empty link from the fallback above is passed on in the success effect
                    // like any other value, so the screen still navigates with it.
                    setEffect { UiState.Result.SuccessResult.Success(actionLink) }
                }
                is Result.Failure -> setEffect {
                    UiState.Result.ErrorResult(response.error)
                }
            }
        }
    }
}
