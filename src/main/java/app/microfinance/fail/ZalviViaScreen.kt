/*
 * Shows the failure result of a microfinance payment in Compose. ZalviViaScreen gets a Hilt view
 * model and reads its UI state. Once page settings are loaded, it hands the page, aggregator and
 * organization to FailContent. FailContent stacks a scrollable column (header slot, beneficiary
 * row, info table, message slot) above a fixed proceed button, and that button sends
 * BackToHomeEvent back through setEvent. A LaunchedEffect collects the view model's effects so
 * navigation and error effects reach the caller's callbacks, while the preview drives the same
 * layout from literal data.
 */
package app.microfinance.fail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import details.DetailField
import app.model.Organization
import app.info.InfoData
import app.info.InfoTable
import app.microfinance.fail.ZalviViaContract.ZalviViaEffect
import app.microfinance.fail.ZalviViaContract.ZalviViaEffect.ZalviViaEffectBase
import app.microfinance.fail.ZalviViaContract.ZalviViaEvent
import app.model2.Aggregator
import app.error2.ApiException
import app.pages2.ZalviViaPage
import app.pin2.ProceedButton
import app.pin2.IconResources
import app.ui.composables.AnnotatedText
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.theme.ColorPalette
import app.ui.theme.defaultTextStyle
import app.ui.theme.emphasized
import app.ui.theme.footerMessage
import app.ui.theme.headerTitle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ZalviViaScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (ZalviViaEffectBase) -> Unit,
) {
    // hiltViewModel resolves the view model from the current ViewModelStoreOwner, so
    // recompositions reuse one instance rather than creating a new one.
    val viewModel: ZalviViaViewModel = hiltViewModel()
    // The header, message, page and aggregator below all come from this one state value, so they
    // stay consistent within a composition.
    val uiState = viewModel.uiState.value

    // Forward one-off effects from the view model to the caller
    LaunchedEffect("launch-listen-to-effects") {
        // The constant key starts this coroutine once on entering composition and never restarts
        // it on recomposition. collect() suspends until the screen leaves composition, which
        // cancels it. GenericError is unwrapped to its exception, and every ZalviViaEffectBase
        // goes to navigation unchanged.
        viewModel
            .effects
            .onEach { effect ->
                when (effect) {
                    is ZalviViaEffect.ZalviViaEffectBase -> onNavigationRequested(effect)
                    is ZalviViaEffect.GenericError -> onError(effect.exception)
                }
            }.collect()
    }

    Scaffold(
        backgroundColor = ColorPalette.white,
    ) {
        // Until settings are loaded, the Scaffold body stays empty and only the white background
        // is drawn.
        if (uiState.isPageSettingsLoaded) {
            FailContent(
                modifier = Modifier.padding(it),
                organization = viewModel.organization,
                page = uiState.zalviViaPage,
                aggregator = uiState.aggregator,
                header = {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                        // weight(1f) gives the title all width left over after the icon, minus a
                        // 16 dp gap, so a long title wraps instead of squeezing the icon.
                        Box(modifier = Modifier
                            .weight(1f)
                            .padding(end = 16.dp)) {
                            AnnotatedText(
                                text = uiState.zalviViaPage.title
                            )

                        }

                        // Top alignment keeps the icon level with the first line of a title that
                        // wraps to several lines.
                        Image(
                            painter = painterResource(id = IconResources.Drawables.ic_fail),
                            contentDescription = "Fail Icon",
                            modifier = Modifier.align(Alignment.Top)
                        )
                    }
                },
                message = {
                    AnnotatedText(
                        text = uiState.zalviViaPage.footer,
                        style = MaterialTheme.typography.footerMessage
                    )
                },
                onEvent = { event -> viewModel.setEvent(event) }
            )
        }
    }
}

@Composable
private fun BeneficiarySection(organization: Organization) {
    Row(modifier = Modifier.padding(horizontal = 30.dp, vertical = 26.dp)) {
        InfoThumbnailWithUrl(
            imageUrl = organization.imageUrl,
            titleText = organization.name
        )
    }
}

@Composable
private fun FailContent(
    modifier: Modifier = Modifier,
    organization: Organization,
    page: ZalviViaPage,
    aggregator: Aggregator,
    header: @Composable () -> Unit,
    message: @Composable () -> Unit,
    onEvent: (ZalviViaEvent) -> Unit,
) {
    // The outer fillMaxSize comes before the caller's modifier, so the scaffold padding applies
    // inside full-size bounds. The test tag lets UI tests find this screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
            .testTag("microfinance_fail_screen")
    ) {
        // weight(1f) takes all height the button does not use, so the button stays pinned at the
        // bottom while this column scrolls above it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 30.dp, top = 70.dp, end = 30.dp)
            ) {
                header()
            }
            BeneficiarySection(organization)
            InfoSection(page, aggregator)
            Box(
                Modifier.padding(horizontal = 30.dp, vertical = 16.dp)
            ) {
                message()
            }
        }

        // remember(onEvent) keeps one click lambda for as long as onEvent is the same instance,
        // and only rebuilds it when the callback changes.
        ProceedButton(
            text = page.proceedBtnText, enabled = true,
            onClick = remember(onEvent) {
                { onEvent(ZalviViaContract.ZalviViaEvent.BackToHomeEvent) }
            }
        )
    }
}

@Composable
private fun InfoSection(page: ZalviViaPage, aggregator: Aggregator) {
    // Each DetailField becomes one table row, with its valueKey and additionalValueKey looked up
    // in aggregator.merged(), which is called twice per field. A missing valueKey becomes the text
    // "null" through the string template, while a missing additionalValueKey leaves
    // additionalValue null. For example, valueKey "formattedTotal" and additionalValueKey
    // "formattedCharge" give "৳2010.00" with "+৳10.00".
    InfoTable(
        items = page.infoList.map {
            InfoData(
                heading = it.label,
                value = "${aggregator.merged()[it.valueKey]}",
                additionalValue = aggregator.merged()[it.additionalValueKey]?.toString(),
                colSpan = it.colSpan
            )
        }
    )
}

@RetainedAnnotation
@Composable
@Preview(name = "Submission Fail", showBackground = true)
private fun ZalviViaScreenPreview() {
    // "total" and "charge" are referenced by no DetailField below, so they never reach the table.
    // accountId is an Int that the template renders as "12345".
    val aggregator = Aggregator(
        mapOf(
            "total" to 2020.0,
            "charge" to 20.0,
            "accountId" to 12345,
            "accountTitle" to "Sample Member",
            "branchName" to "XYZ, Dhaka",
            "customerMobile" to "01000000000",
            "formattedCharge" to "+৳10.00",
            "formattedTotal" to "৳2010.00",
        )
    )

    // footer is empty, so the message slot draws an empty Text.
    val page = ZalviViaPage(
        title = "Your Microfinance Payment request is failed",
        infoList = mutableListOf(
            DetailField(
                key = "amount",
                label = "Total",
                valueKey = "formattedTotal",
                additionalValueKey = "formattedCharge",
            ),
            DetailField(
                key = "accountId",
                label = "Member ID",
                valueKey = "accountId"
            ),
            DetailField(key = "name", label = "Member Name", valueKey = "accountTitle"),
            DetailField(key = "mobile", label = "Member Phone Number", valueKey = "customerMobile"),
            DetailField(key = "branch", label = "Branch Name", valueKey = "branchName"),
        ),
        footer = "",
        proceedBtnText = "Back to Home"
    )

    // FailContent is called directly, with no view model or Hilt involved. The header uses plain
    // Text with headerTitle in place of AnnotatedText, and the no-op onEvent makes the button do
    // nothing.
    FailContent(
        organization = Organization(
            "DEMO",
            "Demo",
            "https://i.imgur.com/I0VQrxB.jpeg",
            "https://provider.example/terms"
        ),
        page = page,
        aggregator = aggregator,
        header = {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                Box(modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)){
                    Text(
                        text = page.title,
                        style = MaterialTheme.typography.headerTitle
                    )

                }

                Image(
                    painter = painterResource(id = IconResources.Drawables.ic_fail),
                    contentDescription = "Fail Icon",
                    modifier = Modifier.align(Alignment.Top)
                )
            }
        },
        message = {
            Text(
                text = page.footer,
                style = defaultTextStyle.emphasized.copy(
                    color = ColorPalette.primaryContainer,
                    textAlign = TextAlign.Center
                )
            )
        },
        onEvent = {}
    )
}
