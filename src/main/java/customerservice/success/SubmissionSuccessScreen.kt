/*
 * Renders the confirmation screen shown after a service request is submitted, using a
 * SubmissionSuccessViewModel obtained through Hilt. The public composable reads the view model's
 * uiState and starts one coroutine that consumes the effects flow, passing Navigation effects and
 * GenericError exceptions to the caller's callbacks. The Scaffold body stays empty until
 * isPageSettingsLoaded is true; after that, SuccessContent lays out a scrolling column (header,
 * service, info table, footer) above two fixed buttons. Button clicks go back to the view model as
 * ViewEvents through setEvent. Each info row's value is looked up by key in the aggregator's
 * merged map.
 */
package customerservice.success

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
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
import app.R as Res
import customerservice.success.SubmissionSuccessContract.ViewEffect
import customerservice.success.SubmissionSuccessContract.ViewEvent
import app.midator.model.Info as InfoItem
import app.midator.model.ServiceItem
import app.error2.ApiException
import app.info.InfoData
import app.info.InfoTable
import app.model2.Aggregator
import app.pages.SubmissionSuccessPage
import app.pin2.ProceedButton
import app.ui.composables.AnnotatedText
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.theme.ColorPalette
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun SubmissionSuccessScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (ViewEffect.Navigation) -> Unit,
) {
    val viewModel: SubmissionSuccessViewModel = hiltViewModel()
    val uiState = viewModel.uiState.value

    // The constant key starts this effect once, when the screen enters composition, and
    // recomposition does not restart it. Collection is cancelled when the screen leaves
    // composition. Effects that are neither Navigation nor GenericError are dropped.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.onEach {
            if (it is ViewEffect.Navigation) onNavigationRequested(it)
            else if(it is ViewEffect.GenericError) onError(it.exception)
        }.collect()
    }

    Scaffold( backgroundColor = ColorPalette.white ) {
        // Until page settings are loaded, only the white scaffold background is drawn, with no
        // content and no buttons.
        if(uiState.isPageSettingsLoaded) {
            // The scaffold's content padding is passed in as the modifier so the content keeps
            // clear of any scaffold bars.
            SuccessContent(
                modifier = Modifier.padding(it),
                uiState.service,
                uiState.submissionSuccessPage,
                uiState.aggregator,
            ) { event ->
                viewModel.setEvent(event)
            }
        }
    }
}

@Composable
private fun SuccessContent(
    modifier : Modifier,
    serviceItem: ServiceItem,
    submissionSuccessPage: SubmissionSuccessPage,
    aggregator: Aggregator,
    onEvent: (ViewEvent) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize().background(ColorPalette.white).testTag("tag_success_screen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1F) gives this inner column only the height left after the status and home
        // buttons are measured. Long content therefore scrolls here while both buttons stay pinned
        // at the bottom.
        Column(
            modifier = Modifier.fillMaxSize().weight(1F).verticalScroll(rememberScrollState()),
            verticalArrangement =  Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HeaderContent(submissionSuccessPage.title)
            BeneficiarySection(serviceItem)
            InfoSection(submissionSuccessPage.infoList, aggregator)
            FooterContent(submissionSuccessPage.footer)
        }
        // The status button sends ToDashboardClick, and the home button below sends
        // BackToHomeClick. The view model decides what each event does.
        StatusButton(submissionSuccessPage.statusBtnLabel, onEvent = onEvent)
        ProceedButton(
            text = stringResource(Res.string.njk_str_back_to_home),
            enabled = true
        ){
            onEvent(ViewEvent.BackToHomeClick)
        }
    }
}

@Composable
private fun HeaderContent(headerText: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 30.dp, top =70.dp,end = 30.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The weighted box takes the width the icon leaves, so a long title wraps instead of
        // pushing the icon off screen. The end padding keeps the text 16dp away from the icon.
        Box(modifier = Modifier.weight(1F).padding(end = 16.dp)) {
            AnnotatedText(text = headerText)
        }
        Image(
            modifier = Modifier.align(Alignment.CenterVertically),
            painter = painterResource(Res.drawable.ic_success_long),
            contentDescription = "Success Icon"
        )
    }
}

@Composable
private fun BeneficiarySection(serviceItem: ServiceItem) {
    Row(
        modifier = Modifier.padding(horizontal = 30.dp, vertical = 26.dp),
    ) {
        InfoThumbnailWithUrl(titleText = serviceItem.name, imageUrl = serviceItem.iconUrl)
    }
}

@Composable
private fun InfoSection(infoList: List<InfoItem>, aggregator: Aggregator) {
    // Each InfoItem becomes one table row, with its value found by valueKey in
    // aggregator.merged(), which is called once per item. If the lookup yields null, the string
    // template renders the literal text "null" rather than an empty cell. isCopyable and colSpan
    // are passed through unchanged.
    val infoData = infoList.map {
        InfoData(
            it.label,
            "${aggregator.merged()[it.valueKey]}",
            isCopyable = it.isCopyable,
            colSpan = it.colSpan
        )
    }
    InfoTable(items = infoData)
}

@Composable
private fun FooterContent(footerText: String) {
    Box(modifier = Modifier.padding(horizontal = 57.dp, vertical = 20.dp)
        ) {
        AnnotatedText(text = footerText, style = TextStyle(color = ColorPalette.textSecondary))
    }
}

@Composable
private fun StatusButton(statusBtnLabel: String, onEvent: (ViewEvent) -> Unit){
    // Bottom padding of 40dp separates this button from the ProceedButton laid out below it in the
    // outer column.
    OutlinedButton(
        modifier = Modifier
            .padding(start = 18.dp, end = 18.dp, bottom = 40.dp)
            .testTag("tag_success_screen_status_button"),
        onClick = { onEvent(ViewEvent.ToDashboardClick) },
        shape = RoundedCornerShape(25.dp),
        border = BorderStroke(1.dp, ColorPalette.rippleDefault),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = ColorPalette.white
        )
    ) {
        // The bell icon uses the same tint as the 1dp border, so icon and outline match.
        Icon(
            painter = painterResource(Res.drawable.ic_bell),
            contentDescription = "status button icon",
            tint = ColorPalette.rippleDefault
        )
        // Adds a fixed 5dp gap between the icon and the annotated label.
        Spacer(modifier = Modifier.width(5.dp))
        AnnotatedText(text = statusBtnLabel)

    }
}

@Preview(name = "Submission Success", showBackground = true)
@Composable
private fun SubmissionSuccessScreenPreview() {
    // Each sample key matches a valueKey in infoList below, so every preview row shows a value
    // instead of "null".
    val aggregator = Aggregator(
        requests = mapOf(
            "updateTime" to "3.15pm 03/03/19",
            "serviceRequestNo" to "txn1234567",
            "customerMsisdn" to "01500000000"
        )
    )

    val infoList = listOf(
        InfoItem(id = "updateTime",
        label = "Time",
        valueKey = "updateTime"),

        InfoItem(id = "serviceRequestNo",
            label = "Service Request No",
            valueKey = "serviceRequestNo",
            isCopyable = true),

        InfoItem(id = "customerMsisdn",
            label = "Customer Number",
            valueKey = "customerMsisdn")
    )
    // title, footer and statusBtnLabel are annotation markup that AnnotatedText parses into styled
    // spans. Each span sets colour, font size and weight and is not clickable.
    val submissionSuccessPage = SubmissionSuccessPage(
        title =  "<annotation style=\"color:#00BABE,fontSize:18,fontWeight:medium\" clickable=\"false\">Pin Reset </annotation> <annotation style=\"color:#464646,fontSize:18,fontWeight:normal\" clickable=\"false\">request has been submitted for processing</annotation>",
        infoList = infoList,
        footer = "<annotation style=\"color:#FF464646,fontSize:14,fontWeight:normal\" clickable=\"false\">Both of you and customer will receive a confirmation SMS</annotation>",
        statusBtnLabel = "<annotation style=\"color:#00BABE,fontSize:14,fontWeight:normal\" clickable=\"false\">Check the status of this request</annotation>",
        proceedBtnText = "Back to Home"
    )
    // Calls SuccessContent directly, bypassing the view model, the loading check and the effect
    // listener. The no-op onEvent means clicks in the preview do nothing.
    SuccessContent(
        modifier = Modifier,
        serviceItem = ServiceItem(
            name = "Pin Reset",
            iconUrl = "https://i.imgur.com/I0VQrxB.jpeg",
            serviceCode = "PIN_RESET"
        ),
        submissionSuccessPage = submissionSuccessPage,
        aggregator = aggregator,
        onEvent = {}
    )
}

@Preview(name = "Status Button", showBackground = true)
@Composable
private fun StatusButtonPreview() {
    // The trailing lambda is the onEvent handler and is empty, so only the button's look is
    // previewed.
    StatusButton("Check the status of this request"){
        
    }
}
