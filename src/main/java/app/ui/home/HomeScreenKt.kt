/*
 * Draws the customer service home screen: a scaffold whose body switches on the view model's data
 * state, and whose user input is sent back as screen actions. HomeScreen gets the view model and
 * collects its one-shot effects, handing navigation and errors to the caller. On success it passes
 * the service list to ContentBody, which lays out an info banner, a section header and a lazy list
 * of ServiceListRow entries. Each click in the toolbar, banner, rows or error view becomes a
 * ScreenAction for viewModel.onAction, so the view model alone decides the outcome. The previews
 * render the body with two items, with none, and the error view.
 */
package app.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import app.midator.model.ServiceItem
import app.resources.R
import app.ui.theme.ColorPalette
import app.ui.theme.infoBanner
import app.ui.theme.listItem
import app.ui.composables.DefaultErrorView
import com.prinonia.businessapp.customerservice.ui.home.DataState
import app.ui.composables.InfoThumbnail
import app.ui.composables.InfoThumbnailWithResId
import app.ui.composables.LoadingDialog
import app.ui.composables.SectionHeader
import app.ui.composables.Toolbar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Connects the view model to the screen: effects go to the two callbacks, the current state picks
 * what the scaffold body shows, and clicks are dispatched as ScreenAction values.
 */
@Composable
fun HomeScreen(onError: (ApiException) -> Unit, onNavigationRequested: (HomeScreenState.Effect.NavigationEffect) -> Unit) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse the same view model rather than creating a new one.
    val viewModel: HomeViewModel = hiltViewModel()
    // Read once per composition; every branch of the scaffold content below works from this one
    // value.
    val uiState = viewModel.state.value

    // The key is a constant string, so the effect starts once when HomeScreen enters composition
    // and is not restarted on recomposition; its coroutine is cancelled when the screen leaves
    // composition.
    LaunchedEffect("launch-listen-to-effects") {
        // onEach with collect() keeps consuming effects for as long as that coroutine lives, and
        // the when sends each effect to one of the two callbacks by its type.
        viewModel.effects.onEach {
            when (it) {
                is HomeScreenState.Effect.NavigationEffect -> {
                    onNavigationRequested(it)
                }
                is HomeScreenState.Effect.GenericError -> {
                    onError(it.exception)
                }
            }
        }.collect()
    }

    Scaffold (
        topBar = {
            TopAppBar(modifier = Modifier.statusBarsPadding()) {
                Toolbar(
                    title = stringResource(R.string.customer_service_home_title),
                    navigationIconClick = {
                        viewModel.onAction(HomeScreenState.ScreenAction.Back)
                    },
                    openDrawerClick = {
                        viewModel.onAction(HomeScreenState.ScreenAction.Reload)
                    }
                )
            }
        },
        backgroundColor = ColorPalette.overlayLight,
        content = { paddingValues ->
            when(uiState.dataState) {
                // INITIAL leaves the body empty, so only the top bar shows, plus the loading
                // dialog if isLoading is set.
                DataState.INITIAL ->{
                    /* Nothing */
                }

                DataState.SUCCESS -> {
                    // The scaffold's inner padding is applied here so the body is laid out below
                    // the top bar.
                    ContentBody(
                        modifier = Modifier.padding(paddingValues),
                        items = uiState.services,
                        onAction = {
                            viewModel.onAction(it)
                        }
                    )
                }

                DataState.FAILED -> {
                    DefaultErrorView(
                        modifier = Modifier.fillMaxSize(),
                        onRetry = {
                            viewModel.onAction(HomeScreenState.ScreenAction.Close)
                        }
                    )
                }

                else -> {
                    /* Nothing */
                }
            }

            if (uiState.isLoading) {
                // Drawn after the when block, so the dialog sits over whichever body the data
                // state produced, including SUCCESS and FAILED.
                LoadingDialog()
            }
        }
    )
}
/**
 * Reads only its parameters and holds no state, which lets the previews render it without a view
 * model.
 */
@Composable
private fun ContentBody(
    modifier: Modifier,
    items: List<ServiceItem>,
    onAction: (HomeScreenState.ScreenAction) -> Unit)
{
    Column(
        modifier= modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole banner row is the tap target and sends ScreenAction.Submit; the test tag lets
        // UI tests locate it.
        Row(
            modifier = Modifier
                .testTag("tag_request_list")
                .clickable {
                    onAction(HomeScreenState.ScreenAction.Submit)
                }
        ) {
            InfoThumbnail(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 16.dp
                    ),
                text = stringResource(R.string.home_info_banner),
                textStyle = MaterialTheme.typography.infoBanner.copy(color = ColorPalette.infoBannerText),
                iconRes = R.drawable.ic_info_banner,
                textSpacing = 21.dp,
                iconWidth = 21.dp
            )
        }

        SectionHeader(
            modifier = Modifier
                .height(40.dp)
                .padding(start = 16.dp),
            text = stringResource(R.string.home_services_header)
        )

        LazyColumn(
            modifier = Modifier.testTag("tag_home_screen_service_list")
        ) {
            // A non-empty list gets one lazy row per index; an empty one gets a single item whose
            // content comes from HomeScreenComposables.homeScreenItem, given the lazy item scope.
            if (items.isNotEmpty()) {
                items(items.size) {
                    // showDivider is false only for the last index: with three items, indices 0
                    // and 1 draw a divider and index 2 does not, and a single item draws none.
                    ServiceListRow(
                        item =  items[it],
                        showDivider = it < items.size - 1,
                        onAction = onAction
                    )
                }
            } else {
                item {

                    HomeScreenComposables.homeScreenItem(this)
                }

            }
        }
    }

}
/**
 * One service entry; a tap anywhere in the full-width box sends SelectService carrying this item.
 */
@Composable
private fun ServiceListRow(
    item: ServiceItem,
    showDivider: Boolean,
    onAction: (HomeScreenState.ScreenAction) -> Unit
){
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onAction(HomeScreenState.ScreenAction.SelectService(item))
                }
                .testTag("tag_home_screen_service_item")
        ) {
            InfoThumbnail(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                text = item.name,
                textStyle = MaterialTheme.typography.listItem,
                iconUrl = item.iconUrl,
                textSpacing = 35.dp,
                imgSize = 35.dp
            )
        }
        // The divider sits outside the clickable box, so it is not part of the tap target.
        if (showDivider) {
            Divider(
                color = ColorPalette.outline,
                thickness = 1.dp
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ContentBodyPreview() {
    // Two entries exercise the divider rule: the first row shows a divider and the second does
    // not.
    val testServiceList = listOf(
        ServiceItem("", "Account Unblock", ""),
        ServiceItem("", "Pin Reset", "")
    )
    ContentBody(modifier = Modifier, items = testServiceList) {}
}

@Preview(showBackground = true)
@Composable
private fun EmptyPreview() {
    val testServiceList = emptyList<ServiceItem>()
    // An empty list takes the else branch inside the LazyColumn.
    ContentBody(modifier = Modifier, items = testServiceList) {}
}

@Preview(showBackground = true)
@Composable
private fun ErrorPreview() {
    // Shows the error view on its own, as the FAILED branch draws it, with a retry callback that
    // does nothing.
    DefaultErrorView(
        modifier = Modifier.fillMaxSize(),
        onRetry = {}
    )
}
