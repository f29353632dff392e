/*
 * Runs the statement download history screen. Each user action passed to handleEvent is first sent
 * as an analytics event on the IO dispatcher, then turned into a state update or a one-off effect.
 * Pages of history come from loadData, and the delegated pagination controller merges them into
 * the list, loading and paging fields of the state. An initial load can also start a background
 * metadata fetch. Both paths end in updateRequestStatus, whose result CreateRequest uses to either
 * open the bottom sheet or retry the metadata fetch in the foreground.
 */
package app.download.history

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.result.Result
import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.download.history.StatementContract.StatementAction
import app.download.history.StatementContract.StatementEffect
import app.download.history.StatementContract.StatementEffect.Navigation
import app.download.history.StatementContract.StatementState
import app.error2.ApiException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.model.Event
import app.pagination.PaginationController
import app.pagination.PaginationControllerImpl
import app.statement2.DownloadHistory
import app.statement2.DownloadMetadata
import com.prinonia.businessapp.statement.domain.enums.StatementType
import com.prinonia.businessapp.statement.ui.download.history.RequestStatus
import com.prinonia.businessapp.statement.utils.StatementEventType
import kotlin.properties.Delegates.notNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.annotation.VisibleForTesting
import logging.Logger
import params.DownloadHistoryParams
import ui.base.BaseViewModel
import app.statement.repository.DownloadMetadataRepository
import app.statement.repository.DownloadStatementRepository
import viewmodel.AssistedModule

@AssistedModule
class DownloadHistoryViewModel @Inject constructor(
    private val downloadMetadataRepository: DownloadMetadataRepository,
    private val downloadStatementRepository: DownloadStatementRepository,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<StatementAction, StatementState, StatementEffect>(
    dispatcherProvider.mainDispatcher()
),
    PaginationController<DownloadHistoryItem> by PaginationControllerImpl() {

    /**
     * Assigned only when a metadata fetch succeeds. updateRequestStatus checks isInitialized, so
     * the status stays FETCH_METADATA until then.
     */
    lateinit var metadata: DownloadMetadata
        private set
    /**
     * Set from every successful history page and read by fetchMetadata, so a metadata fetch needs
     * at least one successful history load first; reading it earlier makes the delegate throw
     * IllegalStateException.
     */
    private var metaDataVersion by notNull<Int>()
    /**
     * Copied from every successful page and checked first in updateRequestStatus, so a pending
     * request outranks every other status.
     */
    private var requestInProgress by notNull<Boolean>()
    @VisibleForTesting
    var fetchJob: Job? = null
    /**
     * Compose state, so screens reading it recompose on change. It stays UNDEFINED until the first
     * successful page or metadata fetch.
     */
    var requestStatus: RequestStatus by mutableStateOf(RequestStatus.UNDEFINED)
        private set


    /**
     * The screen starts in the loading state because Initialize starts a load straight away.
     */
    override fun createInitialState(): StatementState = StatementState(isLoading = true)

    /**
     * A null, finished or already cancelled job is left alone; only an active one is cancelled.
     */
    private fun cancelFetchJob() {
        fetchJob?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
    }

    override fun handleEvent(event: StatementAction) {
        // Tracking is launched before the action is dispatched, so every action is offered to
        // trackEvents, whichever branch runs.
        trackEvents(event)
        when (event) {
            is StatementAction.NavigateUp -> {
                setEffect { Navigation.NavigateUp }
            }

            is StatementAction.OpenDrawer -> {
                setEffect { Navigation.OpenDrawer }
            }

            is StatementAction.Initialize -> {
                // Only this path and a Retry carrying true ask loadData to also fetch metadata.
                doOnInitialize { loadData(true) }
            }

            is StatementAction.Retry -> {
                // The flag comes from the action, so a retry after a failed first load can still
                // fetch metadata.
                startInitialLoad(onLoad = { loadData(event.fetchMetadata) }) { isLoading ->
                    updateState { copy(isLoading = isLoading) }
                }
            }

            is StatementAction.LoadMore -> {
                // Paging and refreshing pass false, so they reuse whatever metadata is already
                // loaded.
                startPagination(onLoad = { loadData(false) }) { paginationState ->
                    updateState { copy(paginationState = paginationState) }
                }
            }

            is StatementAction.SwipeRefresh -> {
                startRefresh(onLoad = { loadData(false) }) { isRefreshing ->
                    updateState { copy(isRefreshing = isRefreshing) }
                }
            }

            is StatementAction.DownloadStatement -> {
                // The download URL is used as given; only the file name is derived.
                setEffect {
                    StatementEffect.Download(
                        url = event.item.url,
                        fileName = buildStatementFileName(event.item.type, event.item.dateRange)
                    )
                }
            }

            is StatementAction.CreateRequest -> {
                // When metadata is missing, any background fetch is cancelled and a foreground
                // fetch takes over. That fetch shows loading and then opens the sheet or shows an
                // error. Every other status, including IN_PROGRESS and LIMIT_EXCEED, opens the
                // sheet directly.
                if (requestStatus == RequestStatus.FETCH_METADATA) {
                    cancelFetchJob()
                    fetchMetadata(true)
                } else {
                    setEffect { StatementEffect.ShowBottomSheet }
                }
            }

            is StatementAction.SelectStatementType -> {
                // Reads the lateinit metadata, so this action relies on a metadata fetch having
                // succeeded earlier.
                setEffect {
                    Navigation.ToStatementRequest(
                        type = event.type,
                        remainingRequest = uiState.value.remainingRequest,
                        metadata = metadata
                    )
                }
            }
        }
    }

    private fun loadData(fetchMetadata: Boolean) {
        viewModelScope.launch {
            // While refreshing, the page token is null so the request starts from the first page;
            // otherwise the controller's current token continues the list.
            when (
                val result = downloadStatementRepository.getDownloadHistory(
                    DownloadHistoryParams(
                        pageToken = if (uiState.value.isRefreshing) null else currentPageToken
                    )
                )
            ) {
                is Result.Success -> {
                    val statements = result.data
                    // Stored before fetchMetadata is launched, because that coroutine reads
                    // metaDataVersion.
                    metaDataVersion = statements.versionCode
                    requestInProgress = statements.requestInProgress
                    // Launched before the page is applied. The returned Job is kept so
                    // CreateRequest can cancel it.
                    if (fetchMetadata) fetchJob = fetchMetadata(false)
                    applyPageResult(
                        isInitialLoad = uiState.value.isRefreshing,
                        pageToken = statements.pageToken,
                        data = statements.statements.mapToStatementItems()
                    ) { data, dataState, paginationState, isLoading, isRefreshing ->
                        updateState {
                            copy(
                                isLoading = isLoading,
                                isRefreshing = isRefreshing,
                                dataState = dataState,
                                paginationState = paginationState,
                                remainingRequest = statements.remainingRequest,
                                statementList = data,
                            )
                        }
                        // Called after updateState because the status check reads remainingRequest
                        // from uiState.
                        updateRequestStatus()
                    }
                }

                is Result.Failure -> {
                    // A failed refresh always shows a generic error. A failed fetch or page shows
                    // one only through handleRepositoryFailure. The search callback does nothing
                    // because this screen never searches.
                    reportPageError(isRefreshing = uiState.value.isRefreshing, forRefreshing = { isLoading, isRefreshing ->
                            updateState { copy(isLoading = isLoading, isRefreshing = isRefreshing) }
                            setEffect { StatementEffect.GenericError(exception = result.exception) }
                        }, forSearching = { _, _ -> },
                        forFetching = { dataState, paginationState, isLoading, isRefreshing ->
                            updateState {
                                copy(
                                    isLoading = isLoading,
                                    dataState = dataState,
                                    paginationState = paginationState,
                                )
                            }
                            handleRepositoryFailure(result.exception)
                        }
                    )
                }
            }
        }
    }

    /**
     * Returns the launched Job. With retryFetch true the fetch is user-driven: it shows loading,
     * then the bottom sheet or an error. With false it runs in the background and only logs
     * failures.
     */
    private fun fetchMetadata(retryFetch: Boolean) = viewModelScope.launch {
        if (retryFetch) updateState { copy(isLoading = true) }
        try {
            val result = downloadMetadataRepository.fetchMetadata(metaDataVersion)
            when (result) {
                is Result.Success -> {
                    metadata = result.data
                    // Recomputed now that metadata is set, so the status can move from
                    // FETCH_METADATA to PROCEED.
                    updateRequestStatus()
                    if (retryFetch) {
                        updateState { copy(isLoading = false) }
                        setEffect { StatementEffect.ShowBottomSheet }
                    }
                }

                is Result.Failure -> {
                    if (retryFetch) {
                        updateState { copy(isLoading = false) }
                        setEffect { StatementEffect.GenericError(exception = result.exception) }
                    } else {
                        Logger.error(result.exception)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from the repository call are logged here, so nothing is rethrown into
            // viewModelScope.
            Logger.error(e)
        }
    }

    /**
     * For example, DETAILED_STATEMENT with "1/2 - 3/4" drops the spaces to give "1/2-3/4". The
     * slashes then become dots, giving "1.2-3.4", so the result is
     * "Detailed_Statement_1.2-3.4.pdf".
     */
    private fun buildStatementFileName(type: StatementType, dateRange: String): String {
        // The when is exhaustive over StatementType, so adding a new type will not compile until
        // it gets a prefix here.
        val prefix = when (type) {
            StatementType.DETAILED_STATEMENT -> "Detailed_Statement"
            StatementType.SUMMARY_STATEMENT -> "Summary_Statement"
        }
        val date = dateRange.replace(" ", "").replace("/", ".")
        return "$prefix" + "_$date.pdf"
    }

    private fun handleRepositoryFailure(
        exception: ApiException
    ) {
        // Only access and availability failures reach the user. Any other ApiException is dropped,
        // leaving the state set by the fetching callback.
        when (exception) {
            is ForbiddenException, is UnauthorizedException, is ServiceUnavailableException -> {
                setEffect { StatementEffect.GenericError(exception = exception) }
            }

            else -> { /* Ignore */
            }
        }
    }

    /**
     * Copies each field one to one, renaming downloadUrl to url, downloadStatus to status and
     * statementType to type.
     */
    private fun List<DownloadHistory.Statement>.mapToStatementItems(): List<DownloadHistoryItem> =
        map { statement ->
            DownloadHistoryItem(
                requestTime = statement.requestTime,
                dateRange = statement.dateRange,
                remarks = statement.remarks,
                url = statement.downloadUrl,
                status = statement.downloadStatus,
                type = statement.statementType,
            )
        }

    private fun trackEvents(event: StatementAction) {
        // Runs in its own coroutine on the IO dispatcher, so event sending never delays handling
        // the action. Initialize and LoadMore fall to the else branch and are only logged.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is StatementAction.NavigateUp -> eventRepository.sendEvent(Event(StatementEventType.NavigateBack.toString()))
                is StatementAction.DownloadStatement -> eventRepository.sendEvent(Event(StatementEventType.DownloadStatement.toString()))
                is StatementAction.OpenDrawer -> eventRepository.sendEvent(Event(StatementEventType.OpenDrawer.toString()))
                is StatementAction.Retry -> eventRepository.sendEvent(Event(StatementEventType.Retry.toString()))
                is StatementAction.SwipeRefresh -> eventRepository.sendEvent(Event(StatementEventType.SwipeRefresh.toString()))
                is StatementAction.CreateRequest -> eventRepository.sendEvent(Event(StatementEventType.CreateRequest.toString()))
                is StatementAction.SelectStatementType -> eventRepository.sendEvent(
                    Event(
                        type = StatementEventType.SelectStatementType.toString(),
                        data = buildMap { put("statementType", event.type) }
                    )
                )

                else -> Logger.info("$event is not required to track")
            }
        }
    }


    /**
     * The order of the checks decides ties. For example, with requestInProgress false,
     * remainingRequest 0 and no metadata, the result is LIMIT_EXCEED, so CreateRequest opens the
     * sheet instead of fetching metadata.
     */
    private fun updateRequestStatus() {
        requestStatus = when {
            requestInProgress -> {
                RequestStatus.IN_PROGRESS
            }

            uiState.value.remainingRequest <= 0 -> {
                RequestStatus.LIMIT_EXCEED
            }

            !::metadata.isInitialized -> {
                RequestStatus.FETCH_METADATA
            }

            else -> {
                RequestStatus.PROCEED
            }
        }
    }
}
