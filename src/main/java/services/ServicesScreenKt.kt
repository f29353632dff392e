/*
 * Shows a customer's services in a scrollable Compose list and turns the user's taps into events
 * for a view model. ServicesScreen reads the view model's UI state and collects its one-off
 * effects, handing them on as navigation or error callbacks. It also keeps drawer gestures off for
 * as long as it is in the composition. Content holds no state: it gets the customer, the list and
 * one callback, and builds a header, the service rows or an empty message, and a back-home button.
 * The previews render Content alone with sample data, so they need no view model.
 */
package services

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import annotations.ExcludeFromCoverage
import app.R
import app.pin2.ProceedButton
import app.ui.composables.InfoThumbnailWithResId
import app.ui.composables.LoadingDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import com.prinonia.businessapp.recommendation.domain.entities.Service as ServiceItem
import app.error2.ApiException
import services.RecommendContract.RecommendEvent
import app.ui.theme.ColorPalette

@Composable
fun ServicesScreen(
    customerMsisdn: String,
    customerName: String,
    services: List<ServiceItem>,
    viewModel: ServicesViewModel = hiltViewModel(),
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (RecommendContract.RecommendResult.NavigationTarget) -> Unit

){

    // Read on each recomposition; only isLoading is used, to decide whether the loading dialog
    // covers the content.
    val state = viewModel.uiState.value

    // The constant key starts collection once, when the screen enters the composition, and cancels
    // it when the screen leaves. Recomposition does not restart it.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // collect() suspends for the life of the effect. Effects other than NavigationTarget and
        // GenericError fall to the empty else branch and are dropped.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is RecommendContract.RecommendResult.NavigationTarget -> onNavigationRequested(effect)
                is RecommendContract.RecommendResult.GenericError -> onError(effect.exception)
                else -> {}
            }
        }.collect()
    }

    // Drawer gestures stay disabled while this screen is shown
    DisposableEffect(Unit) {
        onDrawerGestureChange(false)
        // Runs when the screen leaves the composition, so drawer gestures are not left disabled
        // for the next screen.
        onDispose {
            onDrawerGestureChange(true)
        }
    }

    // innerPadding from the Scaffold is applied to Content, so the list and the button stay clear
    // of the Scaffold's own slots.
    Scaffold(
        backgroundColor = ColorPalette.background,
        scaffoldState = rememberScaffoldState()
    ) { innerPadding ->
        Content(
            modifier = Modifier.padding(innerPadding).fillMaxSize(),
            customerMsisdn = customerMsisdn,
            customerName = customerName,
            services = services,
            onNavigationRequested = {
                viewModel.setEvent(it)
            },
        )
        // Drawn after Content in the same slot, so the dialog sits over the list while loading is
        // true.
        if (state.isLoading) {
            LoadingDialog()
        }
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    customerMsisdn: String,
    customerName: String,
    services: List<ServiceItem>,
    onNavigationRequested: (RecommendEvent) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) gives the list all height left in the Column, which keeps ProceedButton
        // pinned below it however long the list is.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // This item is empty, so it has zero height, but spacedBy(16.dp) still puts a 16 dp
            // gap before the header.
            item {
            }
            item {

                // isBlank() is true for "" and for whitespace only. The preview's empty name, for
                // example, takes this branch and shows just the number as the title.
                if (customerName.isBlank()) {
                    InfoThumbnailWithResId(
                        titleText = customerMsisdn,
                        resId = R.drawable.ic_customer
                    )
                } else {
                    InfoThumbnailWithResId(
                        titleText = customerName,
                        subtitle = customerMsisdn,
                        resId = R.drawable.ic_customer
                    )
                }

            }

            item {

                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.Black,
                    thickness = 1.dp
                )
            }

            if (services.isNotEmpty()) {
                // Rows are keyed by list position. A click sends RecommendService with this
                // screen's number and the tapped service's id.
                itemsIndexed(services, key = { index, _ -> index }) { _, service ->
                    ServiceItem(
                        service = service,
                        onItemClicked = { onNavigationRequested(RecommendEvent.RecommendService(customerMsisdn, service.id)) }
                    )
                    // Adds to the 16 dp from spacedBy, so neighbouring rows end up 32 dp apart.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            } else {
                item {
                    // Takes the place of all rows when the list is empty; the header and divider
                    // still show.
                    Text(text = stringResource(R.string.no_services_found))
                }
            }

            item {
                // Keeps the last row from sitting flush against the button below the list.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }


        // Placed outside the LazyColumn so it never scrolls away. BackToHome goes through the same
        // callback, which ServicesScreen forwards to viewModel.setEvent.
        ProceedButton(
            text = stringResource(R.string.back_to_home),
            enabled = true,
            onClick = {
                onNavigationRequested(RecommendEvent.BackToHome)
            }
        )

    }

}

/**
 * Renders the empty state: a blank name and no services, so only the number and the no-services
 * text appear.
 */
@ExcludeFromCoverage
@Preview(showBackground = true)
@Composable
private fun EmptyServicesScreenPreview() {
    Content(
        customerMsisdn = "017XXXXXXXX",
        customerName = "",
        services = emptyList(),
        onNavigationRequested = {}
    )
}

@ExcludeFromCoverage
@Preview(showBackground = true)
@Composable
private fun ServicesScreenPreview() {


    // Eight sample services, one with a very long fourth argument and two with empty ones, to
    // check how rows lay out with uneven text.
    Content(
        customerMsisdn = "017XXXXXXXX",
        customerName = "",
        services = listOf(
            ServiceItem("DrGDS", "Loan", "", "Details", 12.00, serialNo = 1),
            ServiceItem("DrjDS", "Loan", "", "Details", 26.25, serialNo = 2),
            ServiceItem("DrGdS", "Loan", "", "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry\'s standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. It has survived not only five centuries, but also the leap into electronic typesetting, remaining essentially unchanged. It was popularised in the 1960s with the release of Letraset sheets containing Lorem Ipsum passages, and more recently with desktop publishing software like Aldus PageMaker including versions of Lorem Ipsum.", 14.25, serialNo = 3),
            ServiceItem("KrGDS", "Loan", "", "", 86852.15, serialNo = 4),
            ServiceItem("DrGD4", "Loan", "", "Details", 12.00, serialNo = 5),
            ServiceItem("DrGD5", "Loan", "", "Details", 26.25, serialNo = 6),
            ServiceItem("DrG6", "Loan", "", "Details", 14.25, serialNo = 7),
            ServiceItem("DrGD9", "Loan", "", "", 86852.15, serialNo = 8),

            ),
        onNavigationRequested = {}
    )
}
