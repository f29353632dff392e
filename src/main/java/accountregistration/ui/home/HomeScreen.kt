/*
 * Draws the home dashboard in Jetpack Compose: a summary card of daily figures above a scrolling
 * list of services. HomeScreen reads the view model's uiState and collects its state flow, then
 * picks what to draw from dataState. HomeScreenContent passes the summary State down to
 * SummaryContent and the page data to ServiceContent. Clicks become HomeEvent values that go back
 * to viewModel.handleEvent. Effects from the view model go to handleEffect along with the
 * navigation and error callbacks.
 */
package accountregistration.ui.home

import accountregistration.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.shared.util.disableMultiTouch
import app.ui.composables.DefaultErrorView
import app.ui.composables.ThumbnailIconImage as IconImage
import com.prinonia.businessapp.accountregistration.ui.home.DataState
import home.HomeContract.HomeEffect.Navigation
import home.HomeContract.HomeEvent
import home.HomeContract.HomeState
import home.HomeContract.SummaryState
import app.ui.composables.LoadingContent
import app.ui.theme.ColorPalette
import app.ui.theme.captionRegular
import app.ui.theme.labelRegular
import app.ui.theme.subtitleBold
import app.ui.theme.valueBold
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import summary.ServiceItem
import app.dashboard.HomePage
import app.dashboard.HomePage.Report

/**
 * Entry point for the home route; the view model comes from Hilt unless a caller passes one in.
 */
@Composable
fun HomeScreen(
    viewModel: HomeViewModel = hiltViewModel(),
    onError: (ApiException) -> Unit,
    onNavigationRequested: (navigationEffect: Navigation) -> Unit,
) {
    val uiState = viewModel.uiState.value
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The State
    // object is passed down rather than its value, so the summary is read in SummaryContent's
    // scope.
    val summary = viewModel.state.collectAsStateWithLifecycle()

    // The constant key runs this block once each time the screen enters composition. It sends
    // InitData first, then collects effects until the screen leaves composition and the coroutine
    // is cancelled.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.handleEvent(HomeEvent.InitData)
        viewModel.effects.onEach {
            handleEffect(it, onNavigationRequested, onError)
        }.collect()
    }

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        scaffoldState = rememberScaffoldState(),
        topBar = { TopAppBar { homeTitle(viewModel) } },
        backgroundColor = ColorPalette.background
    ) { paddingValues ->
        uiState.let { state: HomeState ->
            when (state.dataState) {
                // Nothing is drawn before the first load completes, apart from the loading overlay
                // below if isLoading is set.
                DataState.INITIAL -> { }
                DataState.SUCCESS -> {
                    HomeScreenContent(
                        Modifier.fillMaxSize().padding(paddingValues).disableMultiTouch(),
                        state.homePage,
                        summary
                    ) {
                        // Forwards every click event from the content to the view model unchanged.
                        viewModel.handleEvent(it)
                    }
                }
                // On failure, the error view fills the screen and its retry action is handed to
                // retryFromFailure.
                DataState.FAILED -> {
                    DefaultErrorView(
                        modifier = Modifier.fillMaxSize(),
                        onRetry = { retryFromFailure(viewModel) }
                    )
                }
                else -> { }
            }
            // This check is outside the when, so the loading indicator can appear alongside any
            // dataState branch.
            if (state.isLoading) {
                LoadingContent()
            }
        }
    }
}

@Composable
private fun HomeScreenContent(
    modifier: Modifier,
    homePage: HomePage,
    summary: State<SummaryState>,
    onClick: (HomeEvent) -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start
    ) {
        // summary.value is read here, so a new summary emission recomposes from this point rather
        // than the whole screen.
        SummaryContent(homePage.report, summary.value, onClick)
        ServiceContent(homePage, onClick)
    }
}

@Composable
private fun SummaryContent(
    report: Report,
    summary: SummaryState,
    onClick: (HomeEvent) -> Unit
) {
    // The whole card, including both figures, is one click target that sends ViewFullReport.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(HomeEvent.ViewFullReport) }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconImage(
                width = 24f,
                height = 24f,
                iconRes = R.drawable.ic_summary
            )
            // The title column has weight 1 and the button text has weight 0.8, so after the
            // 24-wide icon they split the rest 1/1.8 to 0.8/1.8. That is about 56% and 44%.
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .weight(1f)
            ) {
                Text(report.dailyPerformanceLabel, style = MaterialTheme.typography.subtitleBold)
                Text(
                    summary.date,
                    modifier = Modifier.padding(top = 2.dp),
                    style = MaterialTheme.typography.captionRegular
                )
            }
            Text(
                report.reportBtnText,
                modifier = Modifier.weight(0.8f),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.subtitleBold.copy(color = ColorPalette.primary)
            )
        }
        // Intrinsic height lets the vertical divider match the taller item
        Row(Modifier.height(IntrinsicSize.Min)) {
            // Both figures have weight 1, so they share the width equally on either side of the
            // 1dp divider.
            SummaryInfoItem(
                Modifier.weight(1f),
                summary.totalCommission,
                report.totalCommissionLabel
            )
            // fillMaxHeight works here because the row's height is fixed by IntrinsicSize.Min.
            // Vertical padding of 16dp keeps the line short of the card edges.
            Divider(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxHeight()
                    .width(1.dp),
                color = ColorPalette.divider
            )
            SummaryInfoItem(
                Modifier.weight(1f),
                summary.totalSubmissionCount,
                report.totalSubmissionCountLabel
            )
        }
    }
}
/**
 * Shows one figure with its label, both centred. fillMaxHeight makes a column with less text
 * stretch to match its taller sibling.
 */
@Composable
private fun SummaryInfoItem(modifier: Modifier, value: String, label: String) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            value,
            modifier = Modifier.padding(4.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.valueBold
        )
        Text(
            label,
            modifier = Modifier.padding(horizontal = 10.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelRegular
        )
    }
}

@Composable
private fun ServiceContent(homePage: HomePage, onClick: (HomeEvent) -> Unit) {
    // The header is always the first list item, even when there are no services.
    LazyColumn(Modifier.fillMaxSize()) {
        item { serviceHeader(homePage.serviceHeaderLabel) }
        // items on an empty list would add nothing, so this guard only skips the call.
        if (homePage.serviceList.isNotEmpty()) {
            // Keying by id keeps each row's state tied to its service when the list changes.
            // LazyColumn rejects duplicate keys, so ids must be unique within serviceList.
            items(homePage.serviceList, key = { it.id }) { service ->
                serviceItemContent(service, onClick)
            }
        }
    }
}

/**
 * This is a preview that fills the content with sample labels and two services, with no view model
 * involved.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun HomeScreenPreview() {
    // HomeScreenContent is previewed directly because HomeScreen needs a Hilt view model. A
    // MutableStateFlow collected with collectAsState stands in for the summary State.
    HomeScreenContent(
        Modifier,
        homePage = HomePage(
            report = Report(
                dailyPerformanceLabel = "Daily Summary",
                reportBtnText = "View Full Report",
                totalSubmissionCountLabel = "Total Submission Count",
                totalCommissionLabel = "Total Commission"
            ),
            serviceHeaderLabel = "All Services",
            serviceList = listOf(
            ServiceItem("ACCOUNT_REGISTRATION", "Account Registration", "https://images.example/account_registration.png", 1, emptyList()),
            ServiceItem("INFORMATION_UPDATE", "Information Update", "https://images.example/account_registration_brd.png", 2, emptyList())
        )
        ),
        summary = MutableStateFlow(
            SummaryState(
                date = "June 10, 2023",
                totalSubmissionCount = "86",
                totalCommission = "৳3,600",
            )
        ).collectAsState(),
        onClick = {}
    )
}
