/*
 * Builds the referral home screen as a scaffold with a toolbar and a two-tab pager, one tab for
 * referring and one for reports. Toolbar clicks and a finished referral become events sent to the
 * view model, whose effect stream is collected here so that navigation events reach the caller. A
 * preview renders the same tab layout with empty tab content.
 */
package app.referral.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.referral.ReferScreen
import app.referral.home.ReferralHomeEvents.ScreenAction.NavigateUpAction
import app.referral.home.ReferralHomeEvents.ScreenAction.OpenDrawerAction
import app.referral.home.ReferralHomeEvents.ScreenAction.ToSuccessAction
import app.ui.composables.TabData
import app.ui.composables.Toolbar
import app.ui.composables.tabLayout
import app.ui.theme.ColorPalette
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import referral.report.ReferralReportScreen

/**
 * onError is passed to both tabs; errors from the report tab arrive nullable, and a null one is
 * dropped rather than forwarded.
 */
@Composable
fun ReferralHomeScreen(
    viewModel: ReferralHomeViewModel = hiltViewModel(),
    onError: (ApiException) -> Unit,
    onNavigationRequested: (ReferralHomeEvents.ScreenEvent.NavigationEvent) -> Unit,
) {
    // The constant key starts this collection once when the screen enters composition and keeps it
    // running across recompositions until the screen leaves.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // Only navigation events are passed on; every other effect type is ignored.
        viewModel.effects.onEach { event ->
            when (event) {
                is ReferralHomeEvents.ScreenEvent.NavigationEvent -> {
                    onNavigationRequested(event)
                }

                else -> {}
            }
        }.collect()
    }

    val context = LocalContext.current

    // The list is rebuilt on each recomposition, and its order sets the tab order: the refer tab
    // first, then the report tab.
    val tabs = persistentListOf(
        TabData(
            title = context.resources.getString(R.string.refer_tab_title),
            content = {
                ReferScreen(
                    onError = onError,
                    onNavigationRequested = {
                        viewModel.setEvent(ToSuccessAction)
                    }
                )
            }
        ),

        TabData(
            title = context.resources.getString(R.string.report_tab_title),
            content = {
                ReferralReportScreen(onError = { it?.let(onError) })
            }
        ),
    )

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // Neither toolbar button navigates directly; each sends an action to the view
                // model, which decides what to emit as an effect.
                Toolbar(
                    title = stringResource(id = R.string.referral_home_title),
                    navigationIconClick = {
                        viewModel.setEvent(NavigateUpAction)
                    },
                    openDrawerClick = {
                        viewModel.setEvent(OpenDrawerAction)
                    }
                )
            }
        },
        backgroundColor = ColorPalette.white,
        content = { paddingValues: PaddingValues ->

            tabLayout(
                modifier = Modifier.padding(paddingValues),
                tabs = tabs,
                pagerState = rememberPagerState {
                    // The page count follows the tab list, so adding a TabData adds a pager page
                    // without further changes.
                    tabs.size
                }
            )

        }
    )
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun HomeScreenContentPreview() {
    // get the text from the static resources
    val context = LocalContext.current
    // Tab contents are empty lambdas, so the preview shows only the tab titles and the pager
    // frame.
    val tabData = persistentListOf(
        TabData(
            title = context.resources.getString(R.string.refer_tab_title),
            content = {}
        ),
        TabData(
            title = context.resources.getString(R.string.report_tab_title),
            content = {}
        ),
    )
    tabLayout(
        modifier = Modifier,
        tabs = tabData,
        pagerState = rememberPagerState {
            tabData.size
        }
    )
}
