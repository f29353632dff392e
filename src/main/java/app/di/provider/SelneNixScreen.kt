package app.di.provider

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import details.DetailField
import app.model.Organization
import app.error2.ApiException
import app.info.InfoData
import app.info.InfoTable
import app.microfinance.R
import app.model2.Aggregator
import app.pages2.SelneNixPage
import app.selnenix.SelneNixButton
import app.ui.composables.AnnotatedText
import app.ui.composables.InfoThumbnailWithUrl
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Shows the confirmation page from the view model's state and hands navigation and error outcomes
 * to the caller.
 */
@Composable
fun SelneNixScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (SelneNixContract.Effect.Navigation) -> Unit
) {
    val viewModel: SelneNixViewModel = hiltViewModel()
    val state by viewModel.uiState

    //Populate organization detail
    val organization = viewModel.organization

    // The constant key starts this collector once when the screen enters composition.
    // Recomposition does not restart it, and collection runs until the screen leaves composition.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.onEach { outcome ->
            when (outcome) {
                is SelneNixContract.Effect.Navigation -> {
                    onNavigationRequested(outcome)
                }

                is SelneNixContract.Effect.GenericError -> {
                    onError(outcome.exception)
                }

                else -> {}
            }
        }.collect()
    }

    Scaffold(
        content = { paddingValue ->
            SelneNixContent(
                modifier = Modifier.padding(paddingValue),
                organization = organization,
                page = state.selneNixPage,
                aggregator = state.aggregator,
                { event -> viewModel.setEvent(event) }
            )
        }
    )
}
@Preview(name = "Tap and Hold", showBackground = true)
@Composable
fun DefaultPreview() {


    // Preview data only. The valueKey and additionalValueKey names in the details below refer to
    // keys of this map.
    val aggregator = Aggregator(
        requests = mapOf(
            "total" to 2020.0,
            "charge" to 20.0,
            "accountId" to 12345,
            "accountTitle" to "Sample Member",
            "branchName" to "XYZ, Dhaka",
            "customerMobile" to "01700000000",
            "formattedCharge" to "+৳10.00",
            "formattedTotal" to "৳2010.00",
        ),
    )
    val savedPage = SelneNixPage(
        title = "Confirm to Microfinance Payment",
        infoList = listOf(
            DetailField(
                key = "amount",
                label = "Total",
                valueKey = "formattedTotal",
                additionalValueKey = "formattedCharge"
            ),
            DetailField(
                key = "accountId",
                label = "Member ID",
                valueKey = "accountId"
            ),
            DetailField(
                key = "name",
                label = "Member Name",
                valueKey = "accountTitle"
            ),
            DetailField(
                key = "mobile",
                label = "Member Phone Number",
                valueKey = "customerMobile"
            ),
            DetailField(
                key = "branch",
                label = "Branch Name",
                valueKey = "branchName",
                colSpan = 2
            )
        ),
        selneNixBtnText = "Tap and hold to Microfinance Payment"
    )
    SelneNixContent(
        organization = Organization(
            id = "SAMPLE",
            name = "Sample",
            imageUrl = "https://i.imgur.com/I0VQrxB.jpeg",
            termsAndConditions = "https://terms.example/toc",
        ),
        page = savedPage,
        aggregator = aggregator,
        onEvent = {}
    )
}

@Composable
private fun SelneNixContent(
    modifier: Modifier = Modifier,
    organization: Organization,
    page: SelneNixPage,
    aggregator: Aggregator,
    onEvent: (SelneNixContract.Event) -> Unit
) {
    // fillMaxSize comes before the caller's modifier, so the Scaffold padding is applied inside
    // the full-size bounds.
    Column(modifier = Modifier
        .fillMaxSize()
        .then(modifier)) {
        HeaderSection(
            title = page.title,
            onEvent = onEvent
        )
        BeneficiarySection(organization = organization)
        InfoSection(
            page = page,
            aggregator = aggregator
        )
        // The weighted spacer takes the leftover height, which pins the tap-and-hold button to the
        // bottom.
        Spacer(Modifier.weight(1F))
        // Holding the button sends a single SelneNix event, and the view model decides what
        // follows.
        SelneNixButton(
            text = page.selneNixBtnText,
            onHoldComplete = { onEvent(SelneNixContract.Event.SelneNix) }
        )
    }
}

@Composable
private fun HeaderSection(
    title: String,
    onEvent: (SelneNixContract.Event) -> Unit
) {
    // Shared by start, end and bottom. The top inset is set separately and is larger.
    val hPadding = 22F
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = hPadding.dp,
                end = hPadding.dp,
                top = 67F.dp,
                bottom = hPadding.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnnotatedText(text = title)

        val cancelIcon = painterResource(id = R.drawable.ic_cancel)
        // Remembered so the same interaction source survives recomposition. With indication set to
        // null, tapping the cancel icon shows no ripple.
        val cancelIconInteraction = remember { MutableInteractionSource() }
        Image(
            painter = cancelIcon,
            contentDescription = "Cancel Icon",
            modifier = Modifier
                .clickable(
                    interactionSource = cancelIconInteraction,
                    indication = null,
                    onClick = { onEvent(SelneNixContract.Event.Close) }
                ),
        )
    }
}

@Composable
private fun BeneficiarySection(
    organization: Organization
) {
    Box(
        modifier = Modifier.padding(
            start = 22F.dp,
            end = 22F.dp,
            bottom = 30F.dp,
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The organization name doubles as the logo's content description.
        InfoThumbnailWithUrl(
            imageUrl = organization.imageUrl,
            titleText = organization.name,
        )
    }
}


@Composable
private fun InfoSection(
    page: SelneNixPage,
    aggregator: Aggregator
) {
    Column(modifier = Modifier) {
        // One table row per detail field, kept in the page's order.
        val rows = page.infoList.map { m ->
            InfoData(
                heading = m.label,
                value = aggregator.merged()[m.valueKey].toString(),
                additionalValue = aggregator.merged()[m.additionalValueKey]?.toString(),
                colSpan = m.colSpan
            )
        }
        InfoTable(items = rows)

    }
}
