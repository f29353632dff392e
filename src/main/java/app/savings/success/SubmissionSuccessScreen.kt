/*
 * Shows the confirmation screen after a savings submission: a scrollable header, the customer
 * number, an info table and a footer, with a proceed button fixed below them.
 * SubmissionSuccessScreen connects the layout to the view model. The proceed tap reaches the view
 * model as a ConfirmClick event, and NavigationEffects from the view model's effects flow go back
 * to the caller. The layout itself is in stateless private composables fed by the page description
 * and an info map, so the preview can render it without a view model.
 */
package app.savings.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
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
import app.common.RetainedAnnotation
import app.finance.Info
import app.home3.SubmissionSuccessPage
import app.info.InfoData
import app.info.InfoTable
import app.pin2.ProceedButton
import app.ui.composables.AnnotatedText
import app.ui.composables.InfoThumbnailWithResId
import app.ui.theme.ColorPalette
import app.ui.theme.textPrimary

@Composable
fun SubmissionSuccessScreen(
    customerMsisdn: String,
    infoMap: Map<String, String>,
    submissionSuccessPage: SubmissionSuccessPage,
    viewModel: SubmissionSuccessViewModel = hiltViewModel(),
    onNavigationRequested: (SubmissionSuccessContract.UiEffect.NavigationEffect) -> Unit
) {
    // The constant key starts the collector once when the screen enters composition and does not
    // restart it on recomposition. It is cancelled when the screen leaves composition.
    LaunchedEffect("launch-listen-to-effects") {
        // collect suspends for the screen's lifetime. Each NavigationEffect, the only effect type
        // the when handles, is handed to onNavigationRequested.
        viewModel.effects.collect { effect ->
            when(effect) {
                is SubmissionSuccessContract.UiEffect.NavigationEffect -> onNavigationRequested(effect)
            }
        }
    }

    // The padding the Scaffold reports is applied to SuccessContent's root column, so content
    // stays inside the Scaffold's insets.
    Scaffold(
        containerColor = ColorPalette.white
    ) { padding ->
        SuccessContent(
            modifier = Modifier.padding(padding),
            customerMsisdn = customerMsisdn,
            infoMap = infoMap,
            page = submissionSuccessPage,
            onEvent = { viewModel.setEvent(it) }
        )
    }
}

@Composable
private fun HeaderContent(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 30.dp, end = 30.dp, top = 70.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // weight(1f) gives the text all the width the icon leaves, so a long title wraps instead
        // of pushing the icon out. The end padding keeps a 16dp gap before the icon.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
        ) {
            AnnotatedText(text = text)
        }

        Image(
            painter = painterResource(id = R.drawable.ic_success),
            contentDescription = "Success Icon",
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}

@Composable
private fun FooterContent(text: String) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp, vertical = 20.dp)
    ) {
        // Only the colour of the current text style is replaced with the theme's textPrimary; its
        // other properties are kept.
        AnnotatedText(text = text, style = androidx.compose.material3.LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.textPrimary))
    }
}

@Composable
private fun InfoSection(
    infoMap: Map<String, String>,
    infoList: List<Info>
) {
    // One table row is built per Info, in infoList order. The value is looked up in infoMap by
    // valueKey, and a missing key gives an empty string. For example, an Info labelled "Request
    // ID" with valueKey "requestId" and no such map entry shows that heading with a blank value.
    val list = infoList.map {
        InfoData(
            heading = it.label,
            value = infoMap[it.valueKey].orEmpty(),
            isCopyable = it.isCopyable,
            colSpan = it.colSpan
        )
    }
    InfoTable(items = list)
}

@Composable
private fun SuccessContent(
    modifier: Modifier,
    customerMsisdn: String,
    infoMap: Map<String, String>,
    page: SubmissionSuccessPage,
    onEvent: (SubmissionSuccessContract.UiEvent) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(color = ColorPalette.white)
            .testTag("tag_savings_success_screen"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This column takes all the height left after the ProceedButton and scrolls, so the button
        // stays pinned at the bottom however long the table grows.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // page.title carries annotation markup, as the preview's sample shows, and
            // AnnotatedText renders it.
            HeaderContent(page.title)
            Row(
                modifier = Modifier
                    .padding(horizontal = 30.dp, vertical = 26.dp)
            ) {
                InfoThumbnailWithResId(
                    titleText = customerMsisdn,
                    resId = R.drawable.ic_customer
                )
            }
            InfoSection(infoMap, page.infoList)
            FooterContent(page.footer)
        }

        // The button is always enabled, and each tap sends ConfirmClick. Any navigation comes back
        // only through the effects collected in SubmissionSuccessScreen.
        ProceedButton(
            text = page.proceedBtnText,
            enabled = true,
            onClick = { onEvent(SubmissionSuccessContract.UiEvent.ConfirmClick) }
        )
    }

}

/**
 * The preview calls SuccessContent directly with a no-op onEvent, so it needs neither Hilt nor a
 * view model.
 */
@RetainedAnnotation
@Composable
@Preview(showBackground = true, name = "Submission Success")
private fun SubmissionSuccessScreenPreview() {
    val page = SubmissionSuccessPage(
        "<annotation style=\"color:#FF464646,fontSize:18,fontWeight:normal\" clickable=\"false\">Your </annotation> <annotation style=\"color:#FF00BABE,fontSize:18,fontWeight:medium\" clickable=\"false\">Savings Registration </annotation> <annotation style=\"color:#FF464646,fontSize:18,fontWeight:normal\" clickable=\"false\">request has been submitted for processing</annotation>",
        listOf(
            Info("updateTime", 1, "Time", "updateTime"),
            Info("requestId", 2, "Request ID", "requestId", isCopyable = true),
            Info("autoDeductionDay", 3, "Auto Deduction Day", "autoDeductionDay"),
            Info("organizationName", 4, "Organization", "organizationName")
        ),
        "<annotation style=\"color:#FF777777,fontSize:14,fontWeight:normal\" clickable=\"false\">Request in process that will be expired in 3 days. Status can be tracked from savings registration dashboard.</annotation>\"",
        "Back to Home"
    )
    // Only entries whose key matches an Info valueKey appear in the table. The "customerMsisdn"
    // entry has no matching Info, so it is not shown, and the thumbnail displays the separate
    // customerMsisdn argument instead.
    val infoMap = mapOf(
        "updateTime" to "3.15pm 03/03/19",
        "requestId" to "12312323ABCDEFGH",
        "customerMsisdn" to "01700000001",
        "autoDeductionDay" to "10th of Every Month",
        "organizationName" to "Sample Finance"
    )
    SuccessContent(
        modifier = Modifier,
        customerMsisdn = "01700000000",
        infoMap = infoMap,
        page = page,
        onEvent = { /* no-op for preview */ }
    )
}
