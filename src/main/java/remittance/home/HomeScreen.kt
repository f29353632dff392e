/*
 * Renders the remittance home screen from a Hilt-provided HomeViewModel. The screen reads the view
 * model's current uiState, picks the error view or the partner list by its dataState, and draws a
 * loading dialog while isLoading is set. User actions (typing or clearing a search, focusing the
 * search box, opening the country-wise drawer, choosing a partner, retrying) go back to the view
 * model as HomeContract.DetailRequestEvent values through setEvent. One-off effects from the view
 * model's effects flow are collected once and handed to onEffect along with the navigation and
 * error callbacks. Three previews show a two-partner list, the empty list and the error view.
 */
package remittance.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.error2.ApiException
import app.ui.composables.DefaultErrorView
import app.ui.composables.InfoThumbnailWithResId
import app.ui.composables.LoadingDialog
import app.ui.composables.SearchBox
import app.ui.composables.SectionHeader
import app.ui.theme.ColorPalette
import app.ui.theme.sectionTitle
import com.prinonia.businessapp.remittance.ui.home.DataState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import remit.model.Partner
import timber.log.Timber

@Composable
fun HomeScreen(onError: (ApiException) -> Unit, onNavigationRequested: (HomeContract.Effect.Navigation) -> Unit) {
    val vm = hiltViewModel<HomeViewModel>()
    val state = vm.uiState.value
    Timber.tag("Compose").d("Remittance Home -> state: $state")

    // The constant key starts this effect once, when HomeScreen enters composition. Recomposition
    // does not restart it, and the collection is cancelled when the screen leaves composition.
    LaunchedEffect("launch-listen-to-effects") {
        // collect() suspends for as long as the flow emits, so this coroutine keeps handling
        // effects until the effect is cancelled.
        vm.effects.onEach { effect -> onEffect(effect, onNavigationRequested, onError) }.collect()
    }

    val scaffoldState = rememberScaffoldState()
    Scaffold(
        modifier = Modifier,
        scaffoldState = scaffoldState,
        topBar = { TopAppBar { HomeTopBar(vm) } },
        backgroundColor = ColorPalette.white,
        content = { padding ->
            when(state.dataState) {
                // INITIAL draws nothing, and so does the else branch for any other DataState. In
                // those states only the loading dialog can appear.
                DataState.INITIAL -> {}
                // Retry is the only event this branch can send. The view model decides what to
                // reload.
                DataState.FAILED -> DefaultErrorView(
                    modifier = Modifier.fillMaxWidth(),
                    onRetry = {
                        vm.setEvent(HomeContract.DetailRequestEvent.Retry)
                    }
                )
                // vm::setEvent passes the view model's method as the event sink, so every event
                // from the content goes through the same entry point.
                DataState.SUCCESS -> HomeScreenContent(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxWidth(),
                    partners = state.partners,
                    onEvent = vm::setEvent,
                )
                else -> {}
            }

            if(state.isLoading) {
                // This is placed after the when, so the dialog is drawn over whichever branch is
                // showing, including the failed one.
                LoadingDialog()
            }
        },
    )
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
private fun HomeScreenContent(modifier: Modifier, partners: List<Partner>, onEvent: (HomeContract.DetailRequestEvent) -> Unit) {
    Column(modifier = modifier) {
        // This shared horizontal padding is reused as the start of several modifier chains below.
        val paddingModifier = Modifier.padding(horizontal = 16.dp)

        SearchBox(
            hintText =  stringResource(id = R.string.sendmoney_where_are_ToSend),
            onQueryChange = { query ->
                Timber.d("Debounce debounce $query")
                onEvent(HomeContract.DetailRequestEvent.Search(query))},
            onClear = {
                Timber.d("Debounce debounce clear")
                onEvent(HomeContract.DetailRequestEvent.Search(""))},
            onFocusChange = {
                if (it.isFocused) {
                    // Only gaining focus sends SelectItem; losing focus sends no event.
                    onEvent(HomeContract.DetailRequestEvent.SelectItem)
                }
            }
        )
        // The divider and the country-wise row appear only when at least one partner exists.
        if(partners.isNotEmpty()) {
            Divider(
                modifier = Modifier.testTag("tag_divider"),
                color = ColorPalette.divider,
                thickness = 4.dp,
            )
            // The whole row is the click target, so a tap anywhere on it sends OpenDrawer.
            Row(
                modifier = Modifier.testTag("tag_country_wise_remittance").clickable(onClick = { onEvent(HomeContract.DetailRequestEvent.OpenDrawer) }),
            ) {
                InfoThumbnailWithResId(
                    modifier = paddingModifier.fillMaxWidth().padding(top = 15.dp, bottom = 20.dp),
                    titleText = stringResource(R.string.country_wise_remittance_header),
                    titleStyle = MaterialTheme.typography.sectionTitle,
                    resId = R.drawable.ic_globe,
                    width = 22.dp,
                    height = 22.dp,
                )
            }
        }

        SectionHeader(
            modifier = paddingModifier.heightIn(min = 40.dp)
                .testTag("tag_all_partners"),
            text = stringResource(id = R.string.instant_pay),
        )

        // The list is always composed. With no partners it holds a single message item instead of
        // cards.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 19.dp)
                .testTag("home_screen_partners_list"),
            contentPadding = PaddingValues(bottom = 25.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if(partners.isNotEmpty()) {
                // Partner codes must be unique within the list, because LazyColumn rejects
                // duplicate keys. Using the code as the content type as well means composition is
                // reused only between items with the same code.
                items(
                    items = partners,
                    key = { it.code },
                    contentType = { it.code }
                ) { partner ->
                    RemittancePartnersCard(
                        modifier = paddingModifier.padding(bottom = 16.dp),
                        imageLocation = partner.logoUrl,
                        title = partner.name,
                        onClick = { onEvent(HomeContract.DetailRequestEvent.SelectPartner(partner)) },
                    )
                }
            } else {
                // This empty-state item is the only child when partners is empty.
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(text = NO_REMITTANCE_PARTNER_FOUND, style = MaterialTheme.typography.body1)
                    }
                }
            }
        }
    }
}

@Preview(name = "RemittanceHomeScreen", showBackground = true)
@Composable
private fun ShowDefaultView() {
    // The two sample partners use distinct codes, which satisfies the unique-key rule of the list.
    val partners = arrayListOf(
        Partner(
            "MTO1",
            "https://i.imgur.com/I0VQrxB.jpeg",
            "Western Union",
            "https://partners.example/terms",
        ),
        Partner(
            "MTO2",
            "https://i.imgur.com/I0VQrxB.jpeg",
            "Ria",
            "https://partners.example/terms",
        )
    )
    HomeScreenContent(
        modifier = Modifier.fillMaxWidth(),
        partners = partners,
        onEvent = {},
    )
}

@Preview(name = "RemittanceEmptyHomeScreen", showBackground = true)
@Composable
private fun ShowEmptyViewView() {
    // An empty list exercises the other branches: no divider, no country-wise row, and only the
    // no-partner message in the list.
    HomeScreenContent(
        modifier = Modifier.fillMaxWidth(),
        partners = emptyList(),
        onEvent = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun ErrorViewPreview() {
    // The retry handler here does nothing, so this preview shows only the layout of the error
    // view.
    DefaultErrorView(
        modifier = Modifier.fillMaxWidth(),
        onRetry = {},
    )
}
