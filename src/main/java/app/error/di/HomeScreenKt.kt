/*
 * Renders the savings home screen in Jetpack Compose from a HomeViewModel's UI state and turns
 * each user action into a HomeContract.UiEvent passed to viewModel.setEvent. HomeScreen reads the
 * state and starts one effect collector that forwards navigation and error effects to the caller's
 * callbacks. It then chooses what to draw from dataState. On success, HomeScreenContent stacks the
 * intro block, an optional toggle row, the report row, the tutorial row and the FAQ row in one
 * scrolling column, and each of these gets the same onEvent callback. Only Tutorial keeps state of
 * its own, a remembered flag that shows its video dialog.
 */
package app.error.di

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import annotations.PreviewOnly
import com.prinonia.businessapp.savings.ui.home.DataState
import app.ui.composables.DefaultErrorView
import app.ui.composables.InfoThumbnail
import app.ui.composables.LoadingDialog
import app.ui.composables.RoundedButton
import app.ui.composables.ThumbnailImage
import app.ui.composables.Toolbar
import app.error2.ApiException as AppError
import app.error.di.HomeContract.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.home3.HomePage
import modifiers.applyInsets
import resources.R
import app.ui.theme.ColorPalette
import app.ui.theme.headingStyle
import app.ui.theme.subheadingStyle
import app.ui.theme.bodyStyle
import app.ui.theme.buttonStyle
import ui.dropdown.ToggleSection

/**
 * The view model defaults to the Hilt-scoped instance, and coroutineScope is not used here but
 * handed down to the tutorial dialog through HomeScreenContent.
 */
@Composable
fun HomeScreen(
    coroutineScope: CoroutineScope,
    viewModel: HomeViewModel = hiltViewModel(),
    onError: (AppError) -> Unit,
    onNavigationRequested: (HomeContract.Effect.Navigation) -> Unit
) {
    // The state is read in the composable body, so each recomposition reads the current value;
    // both the when below and the loading overlay depend on it.
    val uiState = viewModel.uiState.value

    // Because the key is a constant, this block starts once when HomeScreen enters composition and
    // is cancelled when it leaves; recomposition does not restart it.
    LaunchedEffect("launch-listen-to-effects") {
        // Retry is sent first, each time the screen enters composition, and it is the only event
        // in this file sent without a user action.
        viewModel.setEvent(UiEvent.Retry)
        // collect() suspends for as long as the effect runs, so each Navigation effect goes to
        // onNavigationRequested and each GenericError passes its exception to onError.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is HomeContract.Effect.Navigation -> onNavigationRequested(effect)
                is HomeContract.Effect.GenericError -> onError(effect.exception)
            }
        }.collect()
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // The toolbar callbacks map onto view-model events: the navigation icon sends
                // Refresh and the drawer action sends Dismiss.
                Toolbar(
                    title = stringResource(id = R.string.savings_title),
                    navigationIconClick = { viewModel.setEvent(UiEvent.Refresh) },
                    openDrawerClick = {
                        viewModel.setEvent(UiEvent.Dismiss)
                    }
                )
            }
        },
        backgroundColor = ColorPalette.white,
        content = { paddingValues ->
            when (uiState.dataState) {
                // Before the first load resolves, nothing is drawn in the content slot; only the
                // loading overlay below can appear.
                DataState.INITIAL -> { }
                DataState.SUCCESS -> {
                    // The Scaffold padding and applyInsets are applied before the content scrolls.
                    // showButton comes from hideInstructionPage, and isExpanded is passed as a
                    // lambda, so toggleVisibility is read only where ToggleSection calls it.
                    HomeScreenContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .applyInsets(),
                        homePage = uiState.homePage,
                        showButton = uiState.hideInstructionPage.value,
                        coroutineScope = coroutineScope,
                        isExpanded = {
                            uiState.toggleVisibility.value
                        },
                        onEvent = {
                            viewModel.setEvent(it)
                        }
                    )
                }
                DataState.FAILED -> {
                    // On failure the error view fills the screen, and its retry action sends
                    // Select to the view model.
                    DefaultErrorView(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        viewModel.setEvent(UiEvent.Select)
                    }
                }
                else -> { }
            }
            if (uiState.isLoading) LoadingDialog()
        }
    )
}

/**
 * Stateless body of the success case: every tap is reported through onEvent and nothing changes
 * locally, so the layout can be previewed with a no-op callback.
 */
@Composable
private fun HomeScreenContent(
    modifier: Modifier,
    homePage: HomePage,
    showButton: Boolean,
    coroutineScope: CoroutineScope,
    isExpanded: () -> Boolean,
    onEvent: (HomeContract.UiEvent) -> Unit
) {
    // verticalScroll comes before fillMaxSize, so when the sections are taller than the screen the
    // column scrolls inside the area it fills.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DefaultContent(general = homePage.general, onEvent = onEvent)
        // When showButton is true the toggle row fills the slot between the intro and the report
        // row; otherwise a 4 dp divider does, so that slot always holds one of the two.
        if (showButton) {
            ToggleSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorPalette.divider)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                toggleLabel = homePage.toggleLabel,
                checked = isExpanded(),
                onToggle = { onEvent(UiEvent.Clear) }
            )
        } else {
            Divider(color = ColorPalette.divider, thickness = 4.dp)
        }
        // The whole row is the click target that sends Load, and the test tag lets UI tests find
        // it.
        Row(
            modifier = Modifier
                .testTag("tag_savings_full_report")
                .clickable { onEvent(UiEvent.Load) }
        ) {
            InfoThumbnail(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = homePage.report.title,
                textStyle = MaterialTheme.typography.subheadingStyle.copy(color = ColorPalette.textPrimary),
                iconRes = R.drawable.ic_report_arrow,
                iconWidth = 21.dp,
                iconHeight = 21.dp
            )
        }
        Divider(color = ColorPalette.divider, thickness = 4.dp)
        // coroutineScope is passed through unchanged so it can reach TutorialDialog.
        Tutorial(
            tutorial = homePage.tutorial,
            coroutineScope = coroutineScope,
            onEvent = onEvent
        )
        Divider(color = ColorPalette.divider, thickness = 1.dp)
        Faq(faq = homePage.faq, onEvent = onEvent)
    }
}

@PreviewOnly
@Preview(showBackground = true)
@Composable
private fun HomeScreenPreview() {
    // Draws the success layout with fixed sample text. showButton is true, so the toggle row is
    // drawn; isExpanded returns true and onEvent ignores taps.
    HomeScreenContent(
        modifier = Modifier,
        homePage = HomePage(
            faq = HomePage.Faq(text = "FAQ", url = ""),
            general = HomePage.General(
                imageUrl = "",
                title = "Open New Savings",
                subTitle = "Assisted Savings for a better tomorrow",
                openSavingsBtnText = "Open savings and earn commission"
            ),
            report = HomePage.Report(
                title = "Monthly Summary Dashboard",
                lastUpdatedLabel = "Last Updated",
                openSavingsBtnText = "Open New Savings",
                openedLabel = "Opened",
                monthlyPerformanceLabel = "Monthly Summary Dashboard",
                subTitle = "Open Savings and earn commission",
                reportBtnText = "Get Started!",
                totalEarningLabel = "Total Earning"
            ),
            tutorial = HomePage.Tutorial(
                text = "Watch How it Works",
                url = ""
            ),
            toggleLabel = "Don't show opening instructions"
        ),
        showButton = true,
        coroutineScope = rememberCoroutineScope(),
        isExpanded = { true },
        onEvent = { }
    )
}

@PreviewOnly
@Preview(showBackground = true)
@Composable
private fun ErrorViewPreview() {
    // Shows the failure layout on its own with a retry callback that does nothing.
    DefaultErrorView(modifier = Modifier.fillMaxSize(), onRetry = {})
}

@Composable
private fun Faq(
    faq: HomePage.Faq,
    onEvent: (HomeContract.UiEvent) -> Unit
) {
    // A tap anywhere on the row sends ToFaq carrying this faq object, so the view model receives
    // its text and url together.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onEvent(UiEvent.ToFaq(faq)) }.testTag("tag_savings_faq"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(id = R.drawable.ic_faq),
            contentDescription = "FAQ icon",
            modifier = Modifier.padding(16.dp)
        )
        Text(
            text = faq.text,
            style = MaterialTheme.typography.bodyStyle
        )
    }
}

@Composable
private fun Tutorial(
    tutorial: HomePage.Tutorial,
    coroutineScope: CoroutineScope,
    onEvent: (HomeContract.UiEvent) -> Unit
) {
    // Because the flag is remembered, the dialog's open state survives recomposition, but it
    // resets to false if Tutorial leaves composition and enters again.
    val expanded = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Each tap flips the flag and also sends Confirm; starting from false, one tap
                // gives true and the dialog below appears.
                expanded.value = expanded.value.not()
                onEvent(UiEvent.Confirm)
            }.testTag("tag_savings_tutorial"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(id = R.drawable.ic_how_it_works),
            contentDescription = "How it works icon",
            modifier = Modifier.padding(16.dp)
        )
        Text(
            text = tutorial.text,
            style = MaterialTheme.typography.bodyStyle
        )
    }
    // The dialog shows while the flag is true. Dismissing sets the flag back to false, while a
    // dialog error only sends Open and leaves the flag unchanged.
    if (expanded.value) TutorialDialog(
        videoUrl = tutorial.url,
        coroutineScope = coroutineScope,
        onDismiss = { expanded.value = false },
        onError = { onEvent(UiEvent.Open) }
    )
}

@Composable
private fun DefaultContent(
    general: HomePage.General,
    onEvent: (HomeContract.UiEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The minimum size reserves at least 174 by 143 dp for the image, and
        // ContentScale.FillHeight scales the image to the height it is given.
        ThumbnailImage(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .sizeIn(minWidth = 174.dp, minHeight = 143.dp).testTag("tag_savings_home_image"),
            imageUrl = general.imageUrl,
            contentScale = ContentScale.FillHeight
        )
        Text(
            text = general.title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headingStyle
        )
        Text(
            text = general.subTitle,
            style = MaterialTheme.typography.bodyStyle,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp)
        )
        // The button is always enabled here, and a tap sends Submit to the view model.
        RoundedButton(
            modifier = Modifier
                .padding(bottom = 18.dp)
                .widthIn(min = 226.dp)
                .heightIn(min = 40.dp), text = general.openSavingsBtnText,
            textStyle = MaterialTheme.typography.buttonStyle,
            enabled = true
        ) {
            onEvent(UiEvent.Submit)
        }
    }
}
