/*
 * Renders the home screen: a top bar with a refresh action, content chosen by the view model's
 * data state, and a loading dialog drawn over it. HomeScreen gets a Hilt-provided HomeViewModel,
 * reads its current state, and passes one-shot effects to the caller's navigation and error
 * callbacks. Every user action (refresh, retry, search, focus, the receipts tap and organization
 * taps) becomes an OrganizationEvent sent to viewModel.handleEvent, so the view model owns all
 * state changes. HomeScreenContent has no state of its own and takes only a list and an event
 * sink, which lets the previews draw it without a view model.
 */
package app.home2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import app.common.RetainedAnnotation
import app.resources.R
import app.ui.composables.LoadingDialog
import app.ui.composables.SearchBox
import app.ui.composables.SectionHeader
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.composables.InfoThumbnailWithResId
import app.ui.composables.DefaultErrorView
import app.ui.theme.ColorPalette
import app.ui.theme.listItemTitle
import app.shared.util.disableMultiTouch
import app.home2.OrganizationContract.OrganizationEffect
import app.home2.OrganizationContract.OrganizationEvent
import app.home2.OrganizationContract.State as OrganizationState
import app.model.Organization
import com.prinonia.businessapp.microfinance.ui.home.DataState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Navigation and API errors are handed back through the two callbacks, so the caller decides what
 * happens on them.
 */
@Composable
fun HomeScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (OrganizationEffect.NavigationEffect) -> Unit
) {
    val viewModel: HomeViewModel = hiltViewModel()
    // This one snapshot of the state drives both the data-state branch and the loading check
    // below.
    val uiState: OrganizationState = viewModel.uiState.value

    // The constant key starts the collector once when the screen enters composition and does not
    // restart it on recomposition. collect() then suspends until the flow ends or the effect is
    // cancelled.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            when (effect) {
                is OrganizationEffect.NavigationEffect -> onNavigationRequested(effect)
                is OrganizationEffect.GenericError -> onError(effect.exception)
            }
        }.collect()
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                Text(
                    text = stringResource(R.string.app_name),
                    modifier = Modifier.weight(1f),
                )
                // The refresh button sends Retry (a reload) whatever the current data state is.
                IconButton(
                    onClick = {
                        viewModel.handleEvent(OrganizationEvent.Retry)
                    },
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Refresh,
                        contentDescription = stringResource(R.string.refresh_icon_desc),
                    )
                }
            }
        },
        backgroundColor = ColorPalette.white,
    ) { innerPadding ->

        when (uiState.dataState) {
            // Nothing is drawn for INITIAL, so before the first load only the top bar shows, plus
            // the loading dialog if isLoading is set.
            DataState.INITIAL -> {}

            DataState.SUCCESS -> {
                // viewModel.handleEvent is passed in as the event sink, so the content never
                // touches the view model directly.
                HomeScreenContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .disableMultiTouch(),
                    organizations = uiState.organizations,
                    onOrganizationClick = {
                        viewModel.handleEvent(it)
                    },
                )

            }

            // Retry here sends the same event as the top-bar refresh button, so both paths reload
            // in the same way.
            DataState.FAILED -> {
                DefaultErrorView(
                    modifier = Modifier
                        .fillMaxSize(),
                    onRetry = {
                        viewModel.handleEvent(OrganizationEvent.Retry)
                    }
                )
            }
            else -> {}
        }

        // The dialog comes after the data-state branch in the same body, so it can overlay any
        // state, including SUCCESS while a refresh is running.
        if (uiState.isLoading) {
            LoadingDialog()
        }
    }

}

@Composable
private fun HomeScreenContent(
    modifier: Modifier = Modifier,
    organizations: List<Organization>,
    onOrganizationClick: (OrganizationEvent) -> Unit,
) {

    Column(modifier = modifier) {
        // Clearing goes through the same Search event as typing, with an empty query, so the view
        // model sees one search path.
        SearchBox(
            hintText = stringResource(R.string.search_hint),
            showClearIcon = true,
            onClear = { onOrganizationClick(OrganizationEvent.Search("")) },
            onFocusChange = { focusState ->
                if (focusState.isFocused) {
                    // Focus is reported as a search tap (LoadOrganizations); it reloads nothing.
                    onOrganizationClick(OrganizationEvent.LoadOrganizations)
                }
            },
            onQueryChange = { onOrganizationClick(OrganizationEvent.Search(it)) },
        )

        Divider(
            modifier = Modifier.testTag("tag_divider"),
            color = ColorPalette.lightGray,
            thickness = 4.dp,
        )

        // The whole row is clickable, not just the thumbnail, and a tap sends ReceiptsClicked.
        Row(
            modifier = Modifier
                .testTag("tag_receipts")
                .clickable { onOrganizationClick(OrganizationEvent.ReceiptsClicked) },
        ) {
            // fillMaxWidth stretches the thumbnail, and so the tap target, across the full row.
            InfoThumbnailWithResId(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                titleText = stringResource(R.string.receipts),
                titleStyle = MaterialTheme.typography.listItemTitle,
                resId = R.drawable.ic_receipt,
                width = 22.dp,
                height = 22.dp,
            )
        }

        // heightIn sets only a minimum, so the header can grow if its text wraps.
        SectionHeader(
            modifier = Modifier
                .heightIn(min = 40.dp)
                .padding(horizontal = 16.dp)
                .testTag("tag_all_organizations"),
            text = stringResource(R.string.all_organizations),
        )

        // The test tags are fixed strings, and each item's tag adds the organization id, so UI
        // tests can find a given entry.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 19.dp)
                .testTag("tag_organization_list"),
            contentPadding = PaddingValues(bottom = 25.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (organizations.isNotEmpty()) {
                // Keying by id keeps each item's state tied to its organization when the list
                // changes. Compose's lazy list throws if two organizations share an id.
                items(organizations, key = { it.id }) { organization ->
                    InfoThumbnailWithUrl(
                        titleText = organization.name, imageUrl = organization.imageUrl,
                        modifier = Modifier.testTag("tag_organization_${organization.id}").clickable {
                            // The whole Organization object is sent with the event, not just its
                            // id.
                            onOrganizationClick(OrganizationEvent.SelectOrganization(organization))
                        },
                    )
                }
            } else {
                // An empty list shows a single item holding empty text rather than an empty-state
                // message.
                item {
                    Text(text = "")
                }
            }
        }

    }

}

/**
 * This preview uses two sample organizations with one shared image. Its click handler does
 * nothing, so taps in the preview have no effect.
 */
@RetainedAnnotation
@Preview(name = "Home Screen", showBackground = true)
@Composable
private fun HomeScreenPreview() {
    HomeScreenContent(
        organizations = mutableListOf(
            Organization(
                id = "ALPHA",
                name = "Alpha",
                imageUrl = "https://i.imgur.com/I0VQrxB.jpeg",
                termsAndConditions = "https://company.example/terms",
            ),
            Organization(
                id = "BETA",
                name = "Beta Trust",
                imageUrl = "https://i.imgur.com/I0VQrxB.jpeg",
                termsAndConditions = "https://company.example/terms",
            ),
        ),
        onOrganizationClick = {},
    )
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun ErrorViewPreview() {
    // This preview draws the content layout with an empty list, so it shows the single blank-item
    // branch and not DefaultErrorView.
    HomeScreenContent(
        organizations = emptyList(),
        onOrganizationClick = {},
    )
}
