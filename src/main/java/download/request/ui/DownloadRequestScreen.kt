/*
 * Builds the screen where a user requests a statement download, showing a detailed or summary form
 * chosen by statement type. DownloadRequestScreen sends Initialize to the view model once, then
 * forwards the view model's error and navigation effects to the caller's callbacks. It reads the
 * loading flag from uiState and the request model and custom dates straight from the view model,
 * passing them to the stateless DownloadRequestScreenContent. User actions, including toolbar
 * clicks and the proceed button, go back to the view model only as DownloadEvent values through
 * setEvent.
 */
package download.request.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import app.common.parseDateOrNull
import app.config3.R
import app.error2.ApiException
import app.pin2.ProceedButton
import app.statement2.DownloadMetadata
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.statement.domain.enums.StatementType
import dy.DateRange
import dy.DetailedDownloadRequestUiModel
import dy.Duration
import dy.DownloadRequestUiModel
import com.prinonia.businessapp.statement.ui.download.request.models.DurationType
import dy.SummaryDownloadRequestUiModel
import download.request.ui.DownloadContract.DownloadEffect
import download.request.ui.DownloadContract.DownloadEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import java.util.Date

@Composable
internal fun DownloadRequestScreen(
    viewModel: DownloadRequestViewModel = hiltViewModel(),
    statementType: StatementType,
    remainingRequest: Int,
    metadata: DownloadMetadata,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (DownloadEffect.NavigationEffect) -> Unit,
) {
    // The key is a constant, so this block starts once when the screen enters composition and is
    // not restarted by recomposition or by new argument values.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // Initialize is sent before effects are collected, and collect() suspends for as long as
        // the screen stays composed.
        viewModel.setEvent(DownloadEvent.Initialize(statementType, remainingRequest, metadata))
        viewModel.effects.onEach { effect ->
            when (effect) {
                is DownloadEffect.GenericError -> onError(effect.exception)
                is DownloadEffect.NavigationEffect -> onNavigationRequested(effect)
            }
        }.collect()
    }

    // Only isLoading is taken from this state; the form content reads detailedRequest and the
    // custom dates from the view model directly.
    val state = viewModel.uiState.value

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                Toolbar(
                    title = stringResource(id = R.string.download_request_title),
                    navigationIconClick = { viewModel.setEvent(DownloadEvent.NavigateUp) },
                    openDrawerClick = { viewModel.setEvent(DownloadEvent.OpenDrawer) }
                )
            }
        },
        backgroundColor = ColorPalette.white,
    ) { paddingValues ->
        viewModel.detailedRequest?.let {
            // Until detailedRequest is non-null, the body shows no form and no proceed button,
            // only the toolbar and possibly the loading dialog.
            DownloadRequestScreenContent(
                modifier = Modifier.padding(paddingValues),
                statementType = statementType,
                model = it,
                customStartDate = viewModel.customStartDate,
                customEndDate = viewModel.customEndDate,
                canProceed = { viewModel.isRangeChosen },
                onEvent = viewModel::setEvent,
            )
        }

        // Drawn after the content, so while loading it appears over the form.
        if (state.isLoading) LoadingDialog()
    }
}

/**
 * Stateless: everything it shows comes from parameters, and every user action leaves through
 * onEvent.
 */
@Composable
private fun DownloadRequestScreenContent(
    modifier: Modifier = Modifier,
    statementType: StatementType,
    model: DownloadRequestUiModel,
    customStartDate: DateRange,
    customEndDate: DateRange,
    canProceed: () -> Boolean,
    onEvent: (DownloadEvent) -> Unit,
) {
    Column(modifier = modifier.fillMaxSize()) {
        // The model's concrete class must match statementType, otherwise the casts below throw
        // ClassCastException.
        when (statementType) {
            StatementType.DETAILED_STATEMENT -> {
                // Only the detailed form gets the custom start and end date ranges; the summary
                // form does not receive them.
                DetailRequestContent(
                    detailedDownloadRequestUiModel = model as DetailedDownloadRequestUiModel,
                    startDateRange = customStartDate,
                    endDateRange = customEndDate,
                    onEvent = onEvent,
                )
            }

            StatementType.SUMMARY_STATEMENT -> {
                SummaryRequestContent(
                    summaryDownloadRequestUiModel = model as SummaryDownloadRequestUiModel,
                    onEvent = onEvent,
                )
            }

            else -> {}
        }

        // canProceed is called during composition, so the enabled state changes only when this
        // composable recomposes.
        ProceedButton(
            text = stringResource(id = R.string.download_request_button),
            enabled = canProceed(),
            onClick = { onEvent(DownloadEvent.SubmitRequest) }
        )
    }
}


// ------------------- Preview ---------------------

@Preview(showBackground = true)
@Composable
@RetainedAnnotation
private fun DownloadRequestForDetailedStatementPreview() = with(
    StatementType.DETAILED_STATEMENT
) {
    // Sample detailed-statement data with a normal duration and a custom one; canProceed returns
    // true, so the button shows as enabled.
    DownloadRequestScreenContent(
       statementType = this,
        model = DetailedDownloadRequestUiModel(
            icon = R.drawable.ic_detailed_statement,
            title = "Detailed Statement",
            subTitle = "Request up to 6 months detailed statements",
            requestAvailable = "Request Available: 2",
            durations = listOf(
                Duration(DurationType.NORMAL, "Last 30 Days", "from 12/11/23 to 12/12/23", Date(), Date()),
                Duration(DurationType.CUSTOM, "Custom Range", "You can select maximum 6 month", Date(), Date())
            ),
            maxSelectionRange = 6,
            maxAllowedRange = 12,
        ),
        customEndDate = DateRange(),
        customStartDate = DateRange(),
        canProceed = { true },
        onEvent = {}
    )
}

@Preview(showBackground = true)
@Composable
@RetainedAnnotation
private fun DownloadRequestForSummaryStatementPreview() = with(
    StatementType.SUMMARY_STATEMENT
) {
    // Sample summary-statement data with one fiscal-year duration; canProceed returns false, so
    // the button shows as disabled.
    DownloadRequestScreenContent(
        statementType = this,
        model = SummaryDownloadRequestUiModel(
            icon = R.drawable.ic_summary_statement,
            title = "Summary Statement",
            subTitle = "Request your fiscal year summarised statement for tax, visa & other purposes",
            requestAvailable = "Request Available: 2",
            durations = listOf(
                Duration(
                    DurationType.NORMAL,
                    title = "Fiscal Year - 2023-24",
                    subtitle = "From 01/07/23 To 31/06/24",
                    dateFrom = "01/07/2023".parseDateOrNull(DateFormat.ddMMyyyy)
                        ?: Date(),
                    dateTo = "31/06/2024".parseDateOrNull(DateFormat.ddMMyyyy)
                        ?: Date()
                )
            )
        ),
        customEndDate = DateRange(),
        customStartDate = DateRange(),
        canProceed = { false },
        onEvent = {}
    )
}
