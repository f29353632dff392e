/*
 * Shows two request options as tappable rows and turns each tap into a view-model event. It also
 * listens to the view model's effects and maps them to the caller's navigation or error callbacks.
 * HomeScreen owns the Hilt view model, the effect collection and the toolbar, while
 * HomeScreenContent only lays out the rows and reports taps through its onEvent lambda. That split
 * lets the preview render the rows without a view model.
 */
package request.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import annotations.PreviewAnnotation as RetainedApiLevel

import app.ui.composables.InfoThumbnail
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar

import app.error2.ApiException

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import resources.R

import app.ui.theme.ColorPalette
import app.ui.theme.titleText as thumbnailTitle

/**
 * B2B Request Home Screen
 *
 * Displays Emoney and Cash request options
 */
@Composable
fun HomeScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (HomeContract.Effect.Navigation) -> Unit,
) {
    // The view model comes from Hilt and is scoped to the current navigation entry or owner, so
    // recompositions reuse the same instance.
    val viewModel = hiltViewModel<HomeViewModel>()
    // Read during composition, so the loading flag below reflects the state value at this
    // composition.
    val state = viewModel.uiState.value

    // The constant key starts this collector once when the screen enters composition.
    // Recomposition does not restart it, and it is cancelled when the screen leaves.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects
            .onEach { effect ->
                when (effect) {
                    is HomeContract.Effect.Navigation -> {
                        // Navigation is handed to the caller unchanged, so this screen never
                        // navigates by itself.
                        onNavigationRequested(effect)
                    }

                    is HomeContract.Effect.GenericError -> {
                        // Only the wrapped ApiException is passed on, not the effect.
                        onError(effect.exception)
                    }
                }
            }
            .collect()
    }

    // Scaffold applies the top bar's height through paddingValues, which the content must apply to
    // avoid being drawn under the bar.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // Back and drawer taps go through the view model as events instead of acting here,
                // keeping every reaction in one place.
                Toolbar(
                    title = stringResource(id = R.string.b2b_request_title),
                    navigationIconClick = { viewModel.setEvent(HomeContract.Event.NavigateBack) },
                    openDrawerClick = { viewModel.setEvent(HomeContract.Event.OpenDrawer) }
                )
            }
        },
        backgroundColor = ColorPalette.screenBackground
    ) { paddingValues ->
        HomeScreenContent(
            modifier = Modifier.padding(paddingValues),
            onEvent = { viewModel.setEvent(it) }
        )

        // Drawn after the content inside the same Scaffold slot, so the dialog appears above the
        // option rows while loading is true.
        if (state.isLoading) {
            LoadingDialog()
        }
    }
}

/**
 * Stateless layout: it only emits events and never reads the view model.
 */
@Composable
private fun HomeScreenContent(
    modifier: Modifier = Modifier,
    onEvent: (HomeContract.Event) -> Unit = {}
) {
    // The incoming modifier carries the Scaffold padding, and fillMaxSize is chained after it.
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // Emoney Request Option
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("tag_home_screen_emoney_request")
                .clickable {
                    // The clickable sits on the full-width Row, so the whole row is the tap
                    // target. The two string codes travel to the view model unchanged.
                    onEvent(HomeContract.Event.SelectRequest(
                        requestType = "B2B_RECEIVE",
                        eventType = "EMONEY_REQUEST"
                    ))
                }
        ) {
            // Padding sits inside the clickable row, so the padded area still responds to taps.
            InfoThumbnail(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 15.dp, end = 12.dp, bottom = 15.dp),
                text = stringResource(id = R.string.b2b_emoney_request),
                textStyle = MaterialTheme.typography.thumbnailTitle,
                iconRes = R.drawable.ic_emoney_request,
                iconWidth = 50.dp,
                iconHeight = 35.dp,
            )
        }

        // Separates the two options with a 1dp line.
        Divider(color = ColorPalette.primary2, thickness = 1.dp)

        // Cash Request Option
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("tag_home_screen_cash_request")
                .clickable {
                    // Same event type as the first row, differing only in the two codes, so the
                    // view model tells the options apart by these strings alone.
                    onEvent(HomeContract.Event.SelectRequest(
                        requestType = "CASH_RECEIVE",
                        eventType = "CASH_REQUEST"
                    ))
                }
        ) {
            InfoThumbnail(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 15.dp, end = 12.dp, bottom = 15.dp),
                text = stringResource(id = R.string.b2b_cash_request),
                textStyle = MaterialTheme.typography.thumbnailTitle,
                iconRes = R.drawable.ic_cash_request,
                iconWidth = 50.dp,
                iconHeight = 35.dp,
            )
        }

        // Closes the list with a line under the last option.
        Divider(color = ColorPalette.primary2, thickness = 1.dp)
    }
}

/**
 * The preview draws only the content with a no-op handler, so it needs no Hilt graph or view
 * model.
 */
@Preview(showBackground = true, name = "B2BRequestHomeScreen")
@RetainedApiLevel
@Composable
private fun ShowDefaultView() {
    HomeScreenContent(onEvent = {})
}
