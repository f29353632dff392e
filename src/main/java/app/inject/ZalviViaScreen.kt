/*
 * Renders a failure result screen whose content comes from a Hilt view model's state, and routes
 * the view model's one-off effects to callbacks supplied by the caller. ZalviViaScreen reads the
 * state and starts collecting effects. FailContent arranges a scrollable body above a fixed bottom
 * button. The body shows a header, the service thumbnail, a table of values resolved from the
 * Aggregator, and a footer. The button's click goes back into the view model as an event.
 */
package app.inject

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation as Retained
import app.error2.ApiException
import app.midator.model.Info as InfoItem
import app.midator.model.ServiceItem
import app.info.InfoData
import app.info.InfoTable
import app.model2.Aggregator
import app.pages.ZalviViaPage
import app.pin2.ProceedButton
import app.resources.R
import app.ui.composables.AnnotatedText
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.theme.ColorPalette
import app.ui.theme.bodyText
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ZalviViaScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (ZalviViaContract.SideEffect.Navigation) -> Unit,
) {
    // hiltViewModel resolves the instance from the nearest ViewModelStoreOwner, so recompositions
    // reuse the same view model and its state.
    val viewModel: ZalviViaViewModel = hiltViewModel()
    // The cast throws ClassCastException if the view model exposes any other state type.
    val uiState =
        viewModel.uiState.value as ZalviViaContract.State

    // The constant key starts this collector once when the screen enters composition. It is
    // cancelled when the screen leaves, so effects emitted after that are not handled here.
    LaunchedEffect("launch-listen-to-effects") {
        // Only NavigateHome and GenericError are matched; any other effect passes through this
        // statement with no action.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is ZalviViaContract.SideEffect.Navigation.NavigateHome -> {
                    onNavigationRequested(effect)
                }

                is ZalviViaContract.SideEffect.GenericError -> {
                    onError(effect.exception)
                }
            }
        }.collect()
    }

    Scaffold(
        backgroundColor = ColorPalette.white,
    ) { scaffoldPadding ->
        if (uiState.isPageSettingsLoaded) {
            FailContent(
                Modifier.padding(scaffoldPadding),
                service = uiState.service,
                page = uiState.zalviViaPage,
                aggregator = uiState.aggregator,
                onEvent = viewModel::setEvent
            )
        }
    }
}

@Composable
private fun FailContent(
    modifier: Modifier,
    service: ServiceItem,
    page: ZalviViaPage,
    aggregator: Aggregator,
    onEvent: (ZalviViaContract.Event) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ColorPalette.white)
            .testTag("tag_fail_screen"),
    ) {
        // weight(1f) gives the scrolling body all height not taken by ProceedButton, keeping the
        // button at the bottom however long the content is.
        Column(
            Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            HeaderContent(page.title)
            BeneficiarySection(service)
            InfoSection(page.infoList, aggregator)
            FooterContent(page.footer)
        }
        // The button is always enabled. A click only posts BackToHomeClicked; what follows depends
        // on the view model, and any NavigateHome it emits reaches the collector above.
        ProceedButton(
            text = stringResource(R.string.back_to_home),
            enabled = true
        ) { onEvent(ZalviViaContract.Event.BackToHomeClicked) }
    }
}

@Composable
private fun HeaderContent(title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 30.dp, end = 30.dp, top = 70.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The weighted box takes the width left over after the icon, so a long title wraps instead
        // of pushing the icon off screen.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
        ) {
            AnnotatedText(text = title)
        }
        Image(
            painter = painterResource(R.drawable.ic_fail),
            contentDescription = "fail Icon",
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}

@Composable
private fun BeneficiarySection(service: ServiceItem) {
    Row(
        modifier = Modifier.padding(horizontal = 30.dp, vertical = 26.dp)
    ) {
        InfoThumbnailWithUrl(titleText = service.name, imageUrl = service.iconUrl)
    }
}

@Composable
private fun InfoSection(items: List<InfoItem>, aggregator: Aggregator) {
    // Each item's valueKey is looked up in aggregator.merged(), which is called once per item. For
    // example, valueKey serviceRequestNo yields txn1234567 in the preview. If the lookup yields
    // null, Kotlin's toString on a nullable renders the literal text null.
    val infoList = items.map {
        InfoData(it.label,
            aggregator.merged()[it.valueKey].toString(),
            isCopyable = it.isCopyable,
            colSpan = it.colSpan)
    }

    InfoTable(items = infoList)
}

@Composable
private fun FooterContent(footer: String) {
    Box(
        modifier = Modifier
            .padding(horizontal = 30.dp, vertical = 20.dp)
    ) {
        AnnotatedText(
            modifier = Modifier.fillMaxWidth(),
            text = footer,
            style = MaterialTheme.typography.bodyText,
        )
    }
}
@Preview(name = "Submission fail", showBackground = true)
@Retained
@Composable
private fun SubmissionSuccessScreenPreview() {
    // The sample map's keys match each InfoItem valueKey below, so every table row resolves to a
    // value.
    val aggregator = Aggregator(
        mapOf(
            "updateTime" to "3.15pm 03/03/19",
            "serviceRequestNo" to "txn1234567",
            "customerMsisdn" to "01700000000",
        )
    )

    val successPage = ZalviViaPage(
        title = "<annotation style=\"color:#00BABE,fontSize:18,fontWeight:medium\" clickable=\"false\">Pin Reset </annotation>" +
                " <annotation style=\"color:#464646,fontSize:18,fontWeight:normal\" clickable=\"false\">request has been failed</annotation>",
        infoList = listOf(
            InfoItem(id = "updateTime", label = "Time", valueKey = "updateTime"),
            InfoItem(id = "serviceRequestNo", label = "Service Request No", valueKey = "serviceRequestNo", isCopyable = true),
            InfoItem(id = "customerMsisdn", label = "Customer Number", valueKey = "customerMsisdn"),
        ),
        footer = "<annotation style=\"color:#FF464646,fontSize:14,fontWeight:normal\" clickable=\"false\">Request is failed. Please try again.</annotation>",
        proceedBtnText = "Back to Home",
    )
    // FailContent is called directly, so the preview needs no view model, and onEvent is a no-op.
    FailContent(
        modifier = Modifier,
        page = successPage,
        service = ServiceItem(
            "https://i.imgur.com/I0VQrxB.jpeg",
            "Pin Reset",
            "PIN_RESET"
        ),
        aggregator = aggregator,
        onEvent = {}
    )
}
