/*
 * Renders a savings summary confirmation screen from page text and key-value maps, and turns user
 * actions into view-model events. SummaryScreen collects the view model's one-off effects to
 * navigate or report errors, hosts a top bar and a loading overlay, and passes its inputs to
 * Content. Content builds a scrolling body from section composables and pins a proceed button
 * below it. Each section takes labels and format strings from SummaryPage and looks up values by a
 * key from the same page data, so a missing key shows an empty value instead of failing.
 */
package savings.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.finance.Info
import app.finance.Product
import app.info.InfoData
import app.info.InfoTable
import modifiers.applyInsets as screenModifier
import app.ui.composables.LabeledTitle
import app.ui.composables.SectionHeader
import app.ui.composables.Toolbar
import app.ui.composables.DisclaimerText
import app.ui.composables.LoadingDialog
import app.ui.theme.ColorPalette
import app.ui.theme.infoLabel
import app.ui.theme.infoValue
import app.ui.theme.sectionTitle
import app.pin2.ProceedButton
import app.home3.SummaryPage
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import savings.summary.SummaryContract.SummaryEffect
import savings.summary.SummaryContract.SummaryEvent

/**
 * Entry composable for the summary step; display data arrives as parameters, while loading state,
 * effects and event handling live in the view model.
 */
@Composable
fun SummaryScreen(
    showNominee: Boolean,
    customerMsisdn: String,
    product: Product,
    sessionId: String,
    scheme: Map<String, String>,
    nominee: Map<String, String>,
    summary: Map<String, String>,
    summaryPage: SummaryPage,
    viewModel: SummaryViewModel = hiltViewModel(),
    onError: (ApiException) -> Unit,
    onNavigationRequested: (outcome: SummaryEffect.Outcome) -> Unit,
) {
    // Delegated read of the view model's state, so any change to it recomposes this function and
    // re-evaluates the loading check below.
    val uiState by viewModel.uiState
    // The key is a constant string, so the collector starts once when the screen enters
    // composition and is not restarted by recompositions; it is cancelled when the screen leaves.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // collect() suspends for as long as the effects flow stays open, forwarding each effect to
        // the matching caller callback: outcomes to navigation, generic errors to onError with
        // their exception.
        viewModel.effects.onEach { viewEffect ->
            when (viewEffect) {
                is SummaryEffect.Outcome -> onNavigationRequested(viewEffect)
                is SummaryEffect.GenericError -> onError(viewEffect.exception)
            }
        }.collect()
    }
    // The scaffold state is remembered here and not shared with any other composable.
    Scaffold(scaffoldState = rememberScaffoldState(), topBar = {
        TopAppBar {
            // Back and drawer clicks become view-model events instead of navigating directly, so
            // the view model decides what they lead to.
            Toolbar(title = stringResource(id = R.string.summary_toolbar_title),
                navigationIconClick = { viewModel.setEvent(SummaryEvent.BackPressed) },
                openDrawerClick = { viewModel.setEvent(SummaryEvent.DrawerOpened) })
        }
    }, backgroundColor = ColorPalette.white) { paddingValues: PaddingValues ->
        Content(modifier = Modifier.padding(paddingValues = paddingValues).screenModifier(),
            showNominee = showNominee,
            customerMsisdn = customerMsisdn,
            summaryPage = summaryPage,
            sessionId = sessionId,
            summaryMap = summary,
            product = product,
            productMap = scheme,
            nomineeMap = nominee,
            onNavigationRequested = { viewModel.setEvent(it) })
        // Drawn after Content in the same slot, so the dialog appears over the body while the view
        // model reports loading.
        if (uiState.isLoading) LoadingDialog()
    }
}

/**
 * Content receives events for the view model despite its callback name: the scheme toggle and the
 * confirm button both route through it.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    showNominee: Boolean,
    customerMsisdn: String,
    summaryPage: SummaryPage,
    sessionId: String,
    summaryMap: Map<String, String>,
    product: Product,
    productMap: Map<String, String>,
    nomineeMap: Map<String, String>,
    onNavigationRequested: (event: SummaryEvent) -> Unit,
) {
    // The outer column fills the screen; the inner one takes weight 1f, which gives it a bounded
    // height so verticalScroll works and the proceed button stays fixed below the scrolling area.
    Column(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())) {
            LabeledTitle(title = summaryPage.customerLabel, value = customerMsisdn, icon = R.drawable.ic_customer)
            SectionHeader(modifier = Modifier
                .padding(horizontal = 16.dp)
                .requiredHeightIn(min = 40.dp)
                .testTag(tag = "tag_savings_summary_header"), text = summaryPage.savingsSummaryLabel)
            // The scheme map feeds both the product section and the scheme details section further
            // down.
            ProductDetailsSection(productMap = productMap, product = product, summaryPage = summaryPage)
            InfoSection(summaryMap = summaryMap, productDetails = summaryPage.productDetails)
            DisclaimerText(modifier = Modifier.padding(16.dp), text = summaryPage.footer)
            // A thick divider separating the summary part from the collapsible scheme section.
            Divider(color = ColorPalette.divider, thickness = 4.dp)
            SchemeDetailsSection(showNominee = showNominee,
                schemeMap = productMap,
                nomineeMap = nomineeMap,
                summaryPage = summaryPage,
                onNavigationRequested = onNavigationRequested)
        }

        // The button is always enabled; tapping it sends Confirm carrying the session id given to
        // SummaryScreen.
        ProceedButton(text = summaryPage.proceedBtnText, enabled = true, onClick = {
            onNavigationRequested(SummaryEvent.Confirm(sessionId))
        })
    }
}

/**
 * One label/value pair, pushed to opposite edges by SpaceBetween and centred vertically.
 */
@Composable
private fun InfoItemRow(
    label: String,
    value: String,
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, style = MaterialTheme.typography.infoLabel)
        Text(text = value, style = MaterialTheme.typography.infoValue)
    }
}

/**
 * Maps each Info to a table row, heading from its label and value from summaryMap by valueKey,
 * with an empty string when the key is absent.
 */
@Composable
private fun InfoSection(
    summaryMap: Map<String, String>,
    productDetails: SummaryPage.ProductDetails,
) {
    // Rows follow the order of infoList as given; displayOrder and colSpan are not passed on to
    // InfoData.
    val infoList =
        productDetails.infoList.map { info: Info ->
            InfoData(heading = info.label,
                value = summaryMap[info.valueKey]?:"")
        }
    InfoTable(items = infoList, showDivider = false)
}

/**
 * The summaryMap parameter receives the nominee map from SchemeDetailsSection.
 */
@Composable
private fun NomineeDetailsSection(
    summaryMap: Map<String, String>,
    nominee: SummaryPage.SchemeDetailsSection.NomineeDetails,
) {
    Text(modifier = Modifier.padding(16.dp), text = nominee.nomineeInfoLabel, style = MaterialTheme.typography.sectionTitle)
    nominee.nomineeInfoList.forEach {
        val label = it.label
        // The raw map value is inserted into the item's valueFormat through String.format, so a
        // missing key formats an empty string into the template instead of throwing.
        val value = String.format(it.valueFormat, summaryMap[it.valueKey]?:"")
        InfoItemRow(label = label, value = value)
    }
}

/**
 * Shows the organisation logo and name from the product, then two formatted lines whose templates
 * and lookup keys come from summaryPage.productDetails.
 */
@Composable
private fun ProductDetailsSection(
    productMap: Map<String, String>,
    product: Product,
    summaryPage: SummaryPage,
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(all = 16.dp)
        .testTag(tag = "tag_savings_products_details"), verticalAlignment = Alignment.CenterVertically) {
        // Coil loads the logo asynchronously from product.organizationLogo into a fixed 52dp box.
        AsyncImage(model = product.organizationLogo,
            contentDescription = "Product Logo",
            modifier = Modifier
                .padding(end = 10.dp)
                .size(52.dp))
        Column {
            Text(text = product.organizationName, style = MaterialTheme.typography.infoLabel)
            // The interest rate value comes from the product itself, the product type from the scheme map
            val interestRate =
                String.format(summaryPage.productDetails.interestRateLabel.format,
                              product.toSummaryMap()[summaryPage.productDetails.interestRateLabel.valueKey] ?: "")
            Text(text = interestRate, style = MaterialTheme.typography.infoLabel)
            // Looked up in the scheme map, not the product: with the preview key "frequency"
            // mapped to "Monthly", "Product Type: %s Savings" becomes "Product Type: Monthly
            // Savings".
            val frequency =
                String.format(summaryPage.productDetails.productTypeLabel.format,
                              productMap[summaryPage.productDetails.productTypeLabel.valueKey] ?: "")
            Text(text = frequency, style = MaterialTheme.typography.infoLabel)
        }
    }
}

/**
 * Lists the scheme rows between two 16dp spacers, each value formatted through its item's
 * valueFormat.
 */
@Composable
private fun SchemeDetails(
    schemeMap: Map<String, String>,
    schemeDetails: List<SummaryPage.SchemeDetailsSection.InfoDetails>,
) {
    Spacer(modifier = Modifier.height(16.dp))
    schemeDetails.forEach {
        val label = it.label
        // orEmpty() turns a missing key into an empty string before formatting, matching the other
        // sections.
        val valueFormat = String.format(it.valueFormat, schemeMap[it.valueKey].orEmpty())
        InfoItemRow(label, valueFormat)
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * A collapsible section whose header toggles the scheme rows and, when showNominee is true, the
 * nominee rows beneath them.
 */
@Composable
private fun SchemeDetailsSection(
    showNominee: Boolean,
    schemeMap: Map<String, String>,
    nomineeMap: Map<String, String>,
    summaryPage: SummaryPage,
    onNavigationRequested: (event: SummaryEvent) -> Unit,
) {
    // Expansion state is held locally and starts collapsed; it is not restored from the view model
    // and resets whenever this composable leaves composition.
    var isExpanded by remember { mutableStateOf(value = false) }
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                // The flag flips before the event is sent, so UpdateSchemeDetailsVisibility
                // carries the new state: from collapsed, one tap sends true.
                isExpanded = isExpanded.not()
                onNavigationRequested(SummaryEvent.UpdateSchemeDetailsVisibility(isExpanded))
            }
            .padding(end = 16.dp)
            .testTag(tag = "tag_savings_scheme_details_header"),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text(modifier = Modifier.padding(16.dp),
                text = summaryPage.schemeDetailsSection.headerLabel,
                style = MaterialTheme.typography.infoValue)
            // The arrow points down while expanded and right while collapsed; Color.Unspecified
            // keeps the drawable's own colours.
            Icon(modifier = Modifier.size(18.dp),
                painter = painterResource(id = if (isExpanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right),
                contentDescription = "icon_info",
                tint = Color.Unspecified)
        }
        // Expansion and collapse are animated; nothing inside is composed while collapsed.
        AnimatedVisibility(visible = isExpanded) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .background(color = ColorPalette.textPrimary)
                .testTag(tag = "tag_savings_scheme_details")) {
                SchemeDetails(schemeMap = schemeMap, schemeDetails = summaryPage.schemeDetailsSection.schemeDetails)
                // Nominee rows appear only when the section is expanded and showNominee is true,
                // separated from the scheme rows by a white divider.
                if (showNominee) {
                    Divider(color = ColorPalette.white, thickness = 2.dp)
                    NomineeDetailsSection(summaryMap = nomineeMap, nominee = summaryPage.schemeDetailsSection.nomineeDetails)
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }
}

/**
 * Preview with hard-coded page text, product and maps, so the layout can be inspected without a
 * view model.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun SummaryScreenPreview() {
    val summaryPage =
        SummaryPage(proceedBtnText = "Confirm",
                    schemeDetailsSection =
            SummaryPage.SchemeDetailsSection(headerLabel = "Scheme Details",
                                             nomineeDetails =
                SummaryPage.SchemeDetailsSection.NomineeDetails(nomineeInfoLabel = "Nominee Information",
                                                                nomineeInfoList =
                    listOf(SummaryPage.SchemeDetailsSection.InfoDetails(1, "nid", "NID", "", "nid"),
                           SummaryPage.SchemeDetailsSection.InfoDetails(2, "dob", "Date of Birth", "", "dob"))),
                                             schemeDetails =
                listOf(SummaryPage.SchemeDetailsSection.InfoDetails(1, "term", "Term", "", "term"),
                       SummaryPage.SchemeDetailsSection.InfoDetails(2, "frequency", "Deposit Frequency", "", "frequency"),
                       SummaryPage.SchemeDetailsSection.InfoDetails(2, "", "Deposit Amount", "", "depositAmount"))),
                                                    productDetails =
            SummaryPage.ProductDetails(productTypeLabel = SummaryPage.ProductDetails.ProductTypeLabel(format = "Product Type: %s Savings", valueKey = "frequency"),
                                       interestRateLabel = SummaryPage.ProductDetails.InterestRateLabel(format = "Interest Rate %s%% p.a.", valueKey = "interestRate"),
                                       infoList =
                listOf(Info(id = "depositAmount",
                            label = "Total Deposit Amount",
                            displayOrder = 1,
                            valueKey = "depositAmount",
                            colSpan = 2),
                       Info(id = "maturityDate",
                            label = "Maturity Date",
                            displayOrder = 2,
                            valueKey = "maturityDate",
                            colSpan = 2),
                       Info(id = "autoDeductionDay",
                            label = "Auto Deduction Day",
                            displayOrder = 3,
                            valueKey = "autoDeductionDay",
                            colSpan = 2),
                       Info(id = "nextInstalmentDate",
                            label = "Next instalment Date",
                            displayOrder = 4,
                            valueKey = "nextInstalmentDate",
                            colSpan = 2))),
                                                    footer = "Deposit Amount will be deducted automatically from customer\u2019s balance on scheduled time",
                                                    savingsSummaryLabel = "Savings Summary",
                                                    customerLabel = "Customer")
    val product =
        Product("7.5", false, "", "", "Example Finance", "", "", 1000.0)
    // Calls Content, not SummaryScreen, which avoids hiltViewModel and effect collection; the
    // no-op callback ignores toggle and confirm events.
    Content(showNominee = true,
                customerMsisdn = "01700000000",
                summaryPage = summaryPage,
                sessionId = "a4rd7f9sf9g2",
                summaryMap = mapOf("depositAmount" to "\u09F316,000.00", "maturityDate" to "10 Nov, 2023", "autoDeductionDay" to "10th of Every Month", "nextInstalmentDate" to "10 Nov, 2020"),
                product = product,
                productMap = mapOf("term" to "1 Year", "frequency" to "Monthly", "amount" to "1,000"),
                nomineeMap = mapOf("nid" to "19900000000000000", "dob" to "10 Nov, 2020", "relation" to "Father/Uncle"),
                onNavigationRequested = {})
}
