/*
 * Shows the result screen for a failed remittance submission: a header, the beneficiary wallet, a
 * table of transfer details, a footer text and a button back to home. SubmissionFailedScreen gets
 * its view model, passes it the partner and session id, and listens to its effects, sending
 * navigation effects and errors to the caller's callbacks. Once the view model state reports
 * loaded, it renders FailContent with texts from state.failedPage. FailContent lays out the fixed
 * parts and takes the header and footer as composable slots. Its button only sends BackToHomeEvent
 * to the view model, and navigation happens when the view model answers with a BackToHomeEffect.
 */
package app.di.error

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
import app.R
import app.checkout2.SubmissionFailedPage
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
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import remit.model.Customer
import remit.model.Partner
import remit.model.Secret

/**
 * Of the customer, only the wallet value is shown, as the title next to a fixed person-wallet
 * icon; the nid field is not read here.
 */
@Composable
private fun BeneficiarySection(customer: Customer) {
    Row(
        modifier =
            Modifier.padding(
                horizontal = 30.dp,
                vertical = 20.dp,
            ),
    ) {
        InfoThumbnailWithResId(
            resId = R.drawable.ic_person_wallet,
            titleText = customer.wallet,
        )
    }
}

@Composable
private fun FailContent(
    modifier: Modifier = Modifier,
    partner: Partner,
    customer: Customer,
    charge: Charge,
    secret: Secret,
    time: String,
    transactionReferenceId: String,
    page: SubmissionFailedPage,
    headerContent: @Composable () -> Unit,
    requestIdContent: @Composable () -> Unit,
    onEvent: (SubmissionFailedContract.SubmissionFailedEvent) -> Unit,
) {
    // The outer column fills the screen and paints white before the caller's modifier is applied,
    // so padding passed in (the Scaffold inner padding in SubmissionFailedScreen) insets the
    // content while the white background still covers the padded area.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(color = ColorPalette.white)
                .then(modifier)
                .testTag("tag_remittance_fail_screen"),
    ) {
        // weight(1f) gives this scrolling column only the height left after the button, so the
        // ProceedButton stays pinned at the bottom and only the details above it scroll.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
        ) {
            // Header
            Box(modifier = Modifier.padding(start = 30.dp, top = 70.dp, end = 30.dp)) {
                // Filled by the caller; SubmissionFailedScreen puts the page title and a cancel
                // icon here, while the preview leaves it empty.
                headerContent()
            }
            BeneficiarySection(customer)

            // Remittance info card
            InfoSection(
                page,
                partner,
                charge,
                secret,
                time,
                transactionReferenceId,
            )
            Box(
                modifier =
                    Modifier.padding(
                        horizontal = 30.dp,
                        vertical = 16.dp,
                    ),
            ) {
                // Filled by the caller; SubmissionFailedScreen shows state.failedPage.footer here.
                requestIdContent()
            }
        }
        // Always enabled; a click only forwards BackToHomeEvent to onEvent, which
        // SubmissionFailedScreen wires to viewModel::setEvent.
        ProceedButton(
            text = page.proceedBtnText,
            enabled = true,
            onClick = {
                onEvent(SubmissionFailedContract.SubmissionFailedEvent.BackToHomeEvent)
            },
        )
    }
}

@Composable
private fun InfoSection(
    page: SubmissionFailedPage,
    partner: Partner,
    charge: Charge,
    secret: Secret,
    time: String,
    transactionReferenceId: String,
) {
    // Rows appear in list order: time, amount, partner secret, partner, request id, and only the
    // request id row is marked copyable. The amount row shows charge.total, with the charge beside
    // it after prependPlus: with charge 4.0 and total 104.0, the value is formatTaka(104.0) and
    // the extra text is the plus-prefixed formatTaka(4.0). A charge of exactly 0.0 shows the
    // no_charge string instead, because the test is a direct equality check on the double.
    val infoList =
        listOf(
            InfoData(
                heading = stringResource(R.string.time_label),
                value = time,
            ),
            InfoData(
                heading = stringResource(R.string.amount_label),
                value = FormatUtils.formatTaka(charge.total),
                additionalValue =
                    if (charge.charge == 0.0) {
                        FormatUtils.prependPlus(stringResource(R.string.no_charge))
                    } else {
                        FormatUtils.prependPlus(
                            FormatUtils.formatTaka(number = charge.charge),
                        )
                    },
            ),
            InfoData(
                heading = page.partnerSecretLabel,
                value = secret.formatted,
            ),
            InfoData(
                heading = page.partnerLabel,
                value = partner.name,
            ),
            InfoData(
                heading = page.requestIdLabel,
                value = transactionReferenceId,
                isCopyable = true,
            ),
        )

    InfoTable(
        items = infoList,
    )
}

/**
 * Renders FailContent with fixed sample values and empty slots and callbacks, so the button does
 * nothing in the preview.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun RemittanceZalviViaScreenPreview() {
    val partner =
        Partner(
            code = "",
            name = "Western Union",
            logoUrl = "",
            termsAndConditions = "Terms and condition",
        )
    val customer =
        Customer(
            wallet = "",
            nid = "",
        )
    val charge =
        Charge(
            actual = 100.0,
            charge = 4.0,
            total = 104.0,
        )
    val secret =
        Secret(
            actual = "12345678",
            formatted = "",
        )
    val page =
        SubmissionFailedPage(
            title = "",
            partnerLabel = "",
            partnerSecretLabel = "",
            requestIdLabel = "Requested ID",
            footer = "Footer",
            proceedBtnText = "Back to home",
        )
    FailContent(
        partner = partner,
        customer = customer,
        charge = charge,
        secret = secret,
        time = "",
        transactionReferenceId = "",
        page = page,
        headerContent = {},
        requestIdContent = {},
        onEvent = {},
    )
}

@Composable
fun SubmissionFailedScreen(
    partner: Partner,
    remittanceSessionId: String,
    customer: Customer,
    charge: Charge,
    secret: Secret,
    time: String,
    transactionReferenceId: String,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (SubmissionFailedContract.SubmissionFailedEffect.NavigationEffect) -> Unit,
) {
    // hiltViewModel returns the view model held by the current ViewModelStoreOwner, so
    // recompositions reuse the same instance.
    val viewModel: SubmissionFailedViewModel = hiltViewModel()
    // The state is read from uiState.value on each composition of this function; the loaded check
    // and failedPage texts below come from this value.
    val state: SubmissionFailedContract.State = viewModel.uiState.value

    // These setters run on every composition of this function, not inside an effect, so the view
    // model gets the current partner and session id each time the screen recomposes.
    viewModel.setPartner(partner)
    viewModel.setRemittanceSessionId(remittanceSessionId)
    // The constant key starts this effect once when the screen enters composition and does not
    // restart it on recomposition. collect() suspends for as long as the effect lives, so effects
    // are handled until the screen leaves composition and the coroutine is cancelled.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects
            .onEach { effect ->
                when (effect) {
                    is SubmissionFailedContract.SubmissionFailedEffect.NavigationEffect
                    .BackToHomeEffect,
                    -> {
                        // BackToHomeEffect is passed on unchanged, so the caller decides where the
                        // navigation goes.
                        onNavigationRequested(effect)
                    }

                    is SubmissionFailedContract.SubmissionFailedEffect.GenericError -> {
                        // Errors are not shown here; only the exception is passed to onError.
                        onError(effect.exception)
                    }
                }
            }.collect()
    }

    // Until state.isLoaded is true, the Scaffold content is empty and only its white background
    // shows.
    Scaffold(
        backgroundColor = ColorPalette.white,
        content = {
            if (state.isLoaded) {
                FailContent(
                    modifier = Modifier.padding(it),
                    partner = partner,
                    customer = customer,
                    charge = charge,
                    secret = secret,
                    time = time,
                    transactionReferenceId = transactionReferenceId,
                    page = state.failedPage,
                    headerContent = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement =
                                Arrangement.SpaceBetween,
                        ) {
                            // weight(1f) lets the title take all the width the icon leaves,
                            // wrapping long titles with a 16 dp gap, while the icon keeps its own
                            // size and is aligned to the top of the row.
                            Box(
                                modifier = Modifier.weight(1f).padding(end = 16.dp),
                            ) {
                                AnnotatedText(
                                    text = state.failedPage.title,
                                )
                            }
                            Image(
                                painter =
                                    painterResource(
                                        R.drawable.ic_cancel,
                                    ),
                                contentDescription = "Cancel Icon",
                                modifier = Modifier.align(Alignment.Top),
                            )
                        }
                    },
                    requestIdContent = {
                        AnnotatedText(
                            text = state.failedPage.footer,
                        )
                    },
                    onEvent = viewModel::setEvent,
                )
            }
        },
    )
}
