/*
 * Holds an Aggregator in a StateFlow, with add and remove methods that copy its requests and
 * responses maps, and passes the repository's account flow through as the settings stream.
 */
package app.shared.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.model.AppSettings
import api.session.AccountRepository
import app.model2.Aggregator

@HiltViewModel
class SharedViewModel @Inject constructor(private val appSettingsRepository: AccountRepository) : ViewModel() {

    private var mutableState = MutableStateFlow(Aggregator())
    val state = mutableState.asStateFlow()

    fun observeSettings(): Flow<AppSettings> = appSettingsRepository.observeAccount()

    /**
     * Map plus lets incoming keys win: requests {a=1} plus {a=2, b=3} becomes {a=2, b=3}, and
     * update retries the copy if another writer changed the state first.
     */
    fun addRequests(requests: Map<String, Any>) =
        mutableState.update { it.copy(requests = it.requests + requests) }

    /**
     * Removing a key that is not in the map leaves its entries as they were.
     */
    fun removeRequest(requestKey: String) =
        mutableState.update { it.copy(requests = it.requests.filterKeys { it != requestKey }) }

    fun addResponses(responses: Map<String, Any>) =
        mutableState.update { it.copy(responses = it.responses + responses) }

    fun removeResponse(responseKey: String) =
        mutableState.update { it.copy(responses = it.responses.filterKeys { it != responseKey }) }

}
