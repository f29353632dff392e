/*
 * Shows the confirmation screen after a remittance submission. It hands the partner and session id
 * to a Hilt-provided view model, forwards that model's navigation and error effects to the caller,
 * and draws content only after the model's state reports it is loaded. SuccessContent lays out a
 * scrolling column with the header, the beneficiary wallet, the info table and the footer message,
 * above a proceed button that stays at the bottom. The proceed button sends an OpenDrawer event
 * back to the view model, and any resulting navigation comes back through the effects flow.
 */
package remittance.success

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
import app.checkout2.SubmissionSuccessPage
import app.common.FormatUtils
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.info.InfoData
import app.info.InfoTable
import app.model.Charge
import app.pin2.ProceedButton
import app.ui.composables.AnnotatedText
import app.ui.composables.InfoThumbnailWithResId
import app.ui.theme.ColorPalette
import app.R
import remit.model.Customer
import remit.model.Partner
import remit.model.Secret

@Composable
fun SubmissionSuccessScreen(
    partner: Partner,
    remittanceSessionId: String,
    customer: Customer,
    charge: Charge,
    secret: Secret,
    time: String,
    transactionReferenceId: String,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (ScreenEffect.Navigation) -> Unit,
) {
    // The view model is scoped by Hilt to the current navigation entry or owner, so its effects
    // collector and the page state both come from this one instance.
    val viewModel = hiltViewModel<CustomerInputViewModel>()
    val state = viewModel.uiState.value

    // These setters sit in the composable body, so they run on each recomposition with the same
    // arguments.
    viewModel.setPartner(partner)
    viewModel.setRemittanceSessionId(remittanceSessionId)

    // The constant key starts collection once, when the screen enters composition. Recomposition
    // does not restart it, and it stops only when the screen leaves composition.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects
            .collect { effect ->

                when (effect) {
                    is ScreenEffect.Navigation.Next -> {
                        // Only Navigation.Next and Error are passed upward. Every other effect
                        // type is ignored here.
                        onNavigationRequested(effect)
                    }

                    is ScreenEffect.Error -> {
                        onError(effect.exception)
                    }

                    else -> Unit
                }
            }
    }


    Scaffold(
        modifier = Modifier,
        backgroundColor = ColorPalette.white,
    ) { contentPadding ->
        if (state.isLoaded) {
            // The header and message lambdas below read state.page directly, which refers to the
            // same page object as this value.
            val page = state.page
            // Until isLoaded is true, the Scaffold shows only its white background.
            SuccessContent(
                modifier = Modifier.padding(paddingValues = contentPadding),
                partner = partner,
                customer = customer,
                charge = charge,
                secret = secret,
                time = time,
                transactionReferenceId = transactionReferenceId,
                page = page,
                header = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // The weight gives the title all the width the icon does not use. The end
                        // padding keeps a 16dp gap, so a long title wraps instead of pushing the
                        // icon off screen.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 16.dp)
                        ) {
                            AnnotatedText(text = state.page.title)
                        }
                        Image(
                            painter = painterResource(R.drawable.ic_success_tick),
                            contentDescription = "Success Icon",
                            modifier = Modifier.align(Alignment.Top),
                        )
                    }
                },
                message = {
                    AnnotatedText(text = state.page.footer)
                },
                onEvent = viewModel::setEvent,
            )
        }
    }
}

/**
 * The header and message are slots rather than strings, so the preview can pass empty lambdas
 * without a view model.
 */
@Composable
private fun SuccessContent(
    modifier: Modifier = Modifier,
    partner: Partner,
    customer: Customer,
    charge: Charge,
    secret: Secret,
    time: String,
    transactionReferenceId: String,
    page: SubmissionSuccessPage,
    header: @Composable () -> Unit,
    message: @Composable () -> Unit,
    onEvent: (DetailRequestEvent) -> Unit,
) {
    // The caller's modifier is chained after fillMaxSize and background. The Scaffold content
    // padding therefore applies inside the white background, and the test tag covers the whole
    // column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.white)
            .then(modifier)
            .testTag("remittance_success_screen"),
    ) {
        // Scrollable details above the fixed proceed button
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Box(modifier = Modifier.padding(start = 30.dp, top = 70.dp, end = 30.dp)) {
                header()
            }
            BeneficiarySection(customer)
            InfoSection(partner, charge, time, secret, page, transactionReferenceId)
            Box(modifier = Modifier.padding(horizontal = 30.dp, vertical = 16.dp)) {
                message()
            }
        }

        // The button is always enabled, and every tap sends OpenDrawer again.
        ProceedButton(
            text = page.proceedBtnText,
            enabled = true,
            onClick = { onEvent(DetailRequestEvent.OpenDrawer) }
        )
    }
}

@Composable
private fun BeneficiarySection(customer: Customer) {
    Row(
        modifier = Modifier.padding(
            horizontal = 30.dp,
            vertical = 26.dp
        )
    ) {
        // Only the customer's wallet is shown here; the nid is not displayed.
        InfoThumbnailWithResId(
            titleText = customer.wallet,
            resId = R.drawable.ic_wallet_number
        )
    }
}

@Composable
private fun InfoSection(
    partner: Partner,
    charge: Charge,
    time: String,
    secret: Secret,
    page: SubmissionSuccessPage,
    transactionReferenceId: String,
) {
    // Rows are passed to InfoTable in this order: time, amount, secret, partner, reference id.
    val infoList = arrayOf(
        InfoData(heading = stringResource(R.string.time), value = time),
        InfoData(
            heading = stringResource(R.string.you_pay),
            value = FormatUtils.formatAmount(charge.total),
            additionalValue = if (charge.charge == 0.0) {
                FormatUtils.prependPlus(stringResource(R.string.free))
            } else FormatUtils.prependPlus(FormatUtils.formatAmount(charge.charge))
        ),
        InfoData(
            heading = page.partnerSecretLabel,
            value = secret.formatted
        ),
        InfoData(
            heading = page.partnerLabel,
            value = partner.name
        ),
        InfoData(
            heading = page.requestIdLabel,
            value = transactionReferenceId,
            isCopyable = true
        ),
    )
    InfoTable(items = infoList.toList())
}


/**
 * The preview calls SuccessContent directly, bypassing hiltViewModel and the loaded-state check,
 * so no header or footer text appears. Its charge is consistent, with 100.0 plus 4.0 giving a
 * total of 104.0.
 */
@RetainedAnnotation
@Composable
@Preview(showBackground = true)
private fun RemittanceSuccessScreenPreview() {
    val partner = Partner(
        code = "WU",
        name = "Western Union",
        logoUrl = "",
        termsAndConditions = "Terms and condition"
    )
    val customer = Customer(
        wallet = "01700000000",
        nid = "19292929292929"
    )
    val secret = Secret(actual = "12345678", formatted = "12-34-56-78")
    val charge = Charge(
        actual = 100.0,
        charge = 4.0,
        total = 104.0
    )
    val page = SubmissionSuccessPage(
        title = "WOW",
        partnerLabel = "MTO",
        partnerSecretLabel = "MTCN No",
        requestIdLabel = "Requested ID",
        footer = "Footer",
        proceedBtnText = "Back to home"
    )
    SuccessContent(
        modifier = Modifier,
        partner = partner,
        customer = customer,
        charge = charge,
        secret = secret,
        time = "3.15pm 03/03/19",
        transactionReferenceId = "TnX123123123R",
        page = page,
        header = {},
        message = {},
        onEvent = {}
    )
}
