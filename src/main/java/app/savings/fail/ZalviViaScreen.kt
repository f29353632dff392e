/*
 * Renders the failure screen for a savings request: a header with a title and a fail icon, the
 * customer number thumbnail, an info table, a footer and a button back to home. ZalviViaScreen
 * connects a view model to the stateless renderContent. Button clicks go to the view model through
 * setEvent, and NavigateEffect values from the view model's effects flow are passed to the
 * caller's navigation callback. All visible text comes from ZalviViaPage and infoMap, so the
 * layout code holds no copy of its own.
 */
package app.savings.fail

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.finance.Info
import app.home3.ZalviViaPage
import app.info.InfoData
import app.info.InfoTable
import app.pin2.ProceedButton
import app.common.ExcludeFromKoverReport as AutoPreview
import app.savings.fail.ZalviViaContract.ZalviViaEffect.NavigateEffect
import app.savings.fail.ZalviViaContract.ZalviViaEvent as ViewEvent
import app.ui.composables.AnnotatedText
import app.ui.composables.InfoThumbnailWithResId
import app.ui.theme.ColorPalette
import app.ui.theme.secondaryTextStyle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ZalviViaScreen(
    customerMsisdn: String,
    infoMap: Map<String, String>,
    zalviViaPage: ZalviViaPage,
    viewModel: ZalviViaViewModel = hiltViewModel(),
    onNavigationRequested: (effect: NavigateEffect) -> Unit
) {
    // The constant key starts the collector once, when the screen enters composition, and
    // recomposition does not restart it. It is cancelled when the screen leaves composition.
    // Effects that are not NavigateEffect are read from the flow and ignored.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            if (effect is NavigateEffect) onNavigationRequested(effect)
        }.collect()
    }
    // The scaffold's padding values are passed down so the content is offset by the insets the
    // scaffold reports.
    Scaffold(backgroundColor = ColorPalette.white) { paddingValues ->
        renderContent(
            modifier = Modifier.padding(paddingValues), customerMsisdn, infoMap, zalviViaPage
        ) { event ->
            viewModel.setEvent(event)
        }
    }
}

/**
 * This function holds no state and gets events only through onEvent, so the preview can call it
 * with a no-op callback and without a view model.
 */
@Composable
private fun renderContent(
    modifier: Modifier,
    customerMsisdn: String,
    infoMap: Map<String, String>,
    zalviViaPage: ZalviViaPage,
    onEvent: (event: ViewEvent) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ColorPalette.white)
            .testTag("tag_savings_fail_screen"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this scrolling column all the height left after the proceed button is
        // measured. The button therefore stays at the bottom while long content scrolls above it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // header part (failed with icon)
            renderHeader(zalviViaPage.title)

            // info thumbnail
            Row(
                modifier = Modifier.padding(horizontal = 30.dp, vertical = 26.dp)
            ) {
                // The customer number is shown as the thumbnail title.
                InfoThumbnailWithResId(titleText = customerMsisdn, resId = R.drawable.ic_customer_thumbnail)
            }

            // register for savings information
            renderInfoSection(infoMap, zalviViaPage.infoList)

            // footer instruction
            renderFooter(zalviViaPage.footer)
        }

        // proceed button
        ProceedButton(
            text = zalviViaPage.proceedBtnText,
            enabled = true,
            onClick = {
                onEvent(ViewEvent.BackToHomeEvent)
            }
        )
    }
}

/**
 * The footer string is annotation markup, like the sample in the preview, and AnnotatedText is
 * given the secondary text style.
 */
@Composable
private fun renderFooter(footer: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp, vertical = 20.dp),
        contentAlignment = Alignment.Center
    ) {
        AnnotatedText(
            text = footer,
            style = MaterialTheme.typography.secondaryTextStyle
        )
    }
}

@Composable
private fun renderHeader(title: String) {
    // The title box takes weight(1f) and 16dp end padding, so a long title gets the width left
    // beside the fail icon and the icon keeps its own width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 30.dp, top = 70.dp, end = 30.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // top message
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
        ) {
            AnnotatedText(text = title)
        }

        // transaction status
        Image(
            painter = painterResource(R.drawable.ic_fail),
            contentDescription = "Fail Icon",
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}

@Composable
private fun renderInfoSection(
    infoMap: Map<String, String>,
    infoList: List<Info>
) {
    // Each Info becomes one table row in infoList order, and the order of infoMap does not matter.
    // The value is looked up by peekValueKey, so an info with label "Time" and key "updateTime"
    // shows "3.15pm 03/03/19" with the preview data. If the key is absent, the lookup gives null
    // and toString() turns it into the text "null".
    val infoData = infoList.map { info ->
        InfoData(
            heading = info.peekLabel,
            value = infoMap[info.peekValueKey].toString(),
            isCopyable = info.peekCopyable,
            colSpan = info.peekColSpan
        )
    }
    // Copyable flags and column spans are passed to InfoTable unchanged from the page
    // configuration.
    InfoTable(
        items = infoData
    )
}

@AutoPreview
@Composable
@Preview(name = "Submission fail", showBackground = true)
private fun renderContentPreview() {
    // Each sample key here matches a key in the infoMap passed below, so every row gets a value.
    val infoList = listOf(
        Info("updateTime", 1, "Time", "updateTime"),
        Info("autoDeductionDay", 2, "Auto Deduction Day", "autoDeductionDay"),
        Info("organizationName", 3, "Organization", "organizationName")
    )

    val zalviViaPage = ZalviViaPage(
        title = "<annotation style=\"color:#FF00BABE,fontSize:18,fontWeight:medium\" clickable=\"false\">Savings Registration </annotation> <annotation style=\"color:#FF464646,fontSize:18,fontWeight:normal\" clickable=\"false\">request is failed</annotation>",
        infoList = infoList,
        footer = "<annotation style=\"color:#FF777777,fontSize:14,fontWeight:normal\" clickable=\"false\">Savings request is failed. Please try again</annotation>",
        proceedBtnText = "Back to Home"
    )
    // The preview calls renderContent directly with a no-op onEvent, so the proceed button does
    // nothing here.
    renderContent(
        modifier = Modifier,
        customerMsisdn = "01700000000", infoMap = mapOf(
            "updateTime" to "3.15pm 03/03/19",
            "autoDeductionDay" to "10th of Every Month",
            "organizationName" to "Example Org",
        ), zalviViaPage = zalviViaPage,
        onEvent = {}
    )
}
