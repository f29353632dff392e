/*
 * Renders the screen where a customer enters a partner secret, an amount and any extra partner
 * fields before going on. AmountInputScreen gets the Hilt view model, passes the partner, session
 * id and customer to it, and forwards its one-shot effects to the caller's navigation and error
 * callbacks. Once the view model reports page settings as loaded, AmountInputScreenContent lays
 * out the form from the AmountInputPage. Every field edit, focus change or click becomes an
 * InputEvent that goes back through setEvent. The view model holds all field text, so the
 * composables here keep none and only redraw what they are given.
 */
package amount

import amount.PaymentInputScreen.Effect
import amount.PaymentInputScreen.InputEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import annotations.PreviewAnnotation
import app.R
import app.pin2.ProceedButton
import app.ui.composables.AnnotatedText
import components.HiddenTextToolbar
import components.InputTextField
import app.ui.composables.LabeledTitle
import app.ui.composables.LoadingDialog
import components.RemoteImage
import app.ui.composables.Toolbar
import app.error2.ApiException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import remit.model.Customer
import remit.model.Partner
import app.checkout2.AmountInputPage
import app.ui.theme.ColorPalette
import app.ui.theme.sectionTitle
import app.shared.util.CustomVisualTransformation
import app.shared.util.toKeyboardType
import app.widgets.InputBoxWidget

/**
 * Binds the view model to the UI; the three setters below run on every recomposition of this
 * function, not only the first.
 */
@Composable
fun AmountInputScreen(
    partner: Partner,
    remittanceSessionId: String,
    customer: Customer,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (Effect.Navigation) -> Unit,
) {
    val viewModel: AmountInputViewModel = hiltViewModel()
    // Reading value here ties this composition to the current UI state, so the loading and
    // settings flags are read again on each recomposition.
    val state = viewModel.uiState.value
    val secretInput = viewModel.secretInput
    val amount = viewModel.amount
    val fieldValues = viewModel.fieldValues
    viewModel.setPartner(partner)
    viewModel.setRemittanceSessionId(remittanceSessionId)
    viewModel.setCustomer(customer)
    // The constant key starts this collector once when the screen enters composition and keeps it
    // across recompositions; it is cancelled when the screen leaves, and collect suspends until
    // then. Each effect goes to exactly one callback: navigation effects pass through unchanged,
    // while GenericError is unwrapped to its exception.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach {
            when (it) {
                is Effect.Navigation.Dismiss -> onNavigationRequested(it)
                is Effect.Navigation.GoBack -> onNavigationRequested(it)
                is Effect.Navigation.ToPinInput -> onNavigationRequested(it)
                is Effect.Navigation.Exit -> onNavigationRequested(it)
                is Effect.GenericError -> onError(it.exception)
            }
        }.collect()
    }
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // The navigation icon sends Submit and the drawer action sends Clear; the view
                // model decides what these do.
                Toolbar(
                    title = stringResource(R.string.toolbar_title),
                    navigationIconClick = { viewModel.setEvent(InputEvent.Submit) },
                    openDrawerClick = { viewModel.setEvent(InputEvent.Clear) }
                )
            }
        },
        backgroundColor = ColorPalette.white
    ){
        // The form is left out until settings load, since it reads its labels and limits from
        // state.amountInputPage. The loading dialog below is checked separately, so both can show
        // at once.
        if(state.isPageSettingsLoaded){
            AmountInputScreenContent(
                partner = partner,
                customer = customer,
                amountInputPage = state.amountInputPage,
                secret = secretInput,
                amount = amount,
                optionals = fieldValues,
                enabled = state.enableNext,
                onEventSent = { viewModel.setEvent(it) }
            )
        }
        if (state.isLoading) { LoadingDialog() }
    }
}

/**
 * Stateless layout: every value arrives as a parameter and every interaction leaves through
 * onEventSent, which is why the preview can drive it with fixed data.
 */
@Composable
fun AmountInputScreenContent(
    modifier: Modifier = Modifier,
    partner: Partner,
    customer: Customer,
    amountInputPage: AmountInputPage,
    secret: String,
    amount: String,
    optionals: Map<String, String>,
    enabled: Boolean,
    onEventSent: (InputEvent) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag("tag_amount_input_screen")
    ) {
        // Weight 1 gives this scrolling column all the height left after the button, so the
        // proceed button stays at the bottom while the fields scroll.
        Column(
            modifier = modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            LabeledTitle(amountInputPage.customerLabel, customer.wallet, icon = R.drawable.beneficiary_payout)

            Divider(color = ColorPalette.divider, thickness = 4.dp)

            ContentBody(
                amountInputPage = amountInputPage,
                partner = partner,
                secret = secret,
                amount = amount,
                optionals = optionals,
                onEventSent = onEventSent,
            )
        }

        // Enabled follows state.enableNext from the caller; a tap sends Refresh.
        ProceedButton(
            text = amountInputPage.proceedBtnText,
            enabled = enabled,
            onClick = { onEventSent(InputEvent.Refresh) }
        )
    }
}

/**
 * Builds the field list from the page description in this order: partner header, secret, amount,
 * the page's input-box widgets, then the terms text.
 */
@Composable
fun ContentBody(
    modifier: Modifier = Modifier,
    amountInputPage: AmountInputPage,
    partner: Partner,
    secret: String,
    amount: String,
    optionals: Map<String, String>,
    onEventSent: (InputEvent) -> Unit
) {
    // remember has no key, so the transformation is built from the first visualFormat seen and is
    // not rebuilt if a later page carries a different format.
    val secretVisualTransformation = remember{ CustomVisualTransformation(amountInputPage.partnerSecret.visualFormat) }
    PartnerSection(hint = amountInputPage.partnerLabel, partner = partner)
    // The secret field uses the app's own text toolbar
    CompositionLocalProvider(LocalTextToolbar provides HiddenTextToolbar) {
        // The transformation changes only how the text is shown; onValueChange sends the raw text
        // with the partnerSecret spec so the view model can check it. Gaining focus sends Cancel.
        InputTextField(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            value = secret,
            visualTransformation = secretVisualTransformation,
            label = amountInputPage.partnerSecret.label,
            hint = amountInputPage.partnerSecret.hint,
            maxLen = amountInputPage.partnerSecret.maxLen,
            keyboardType = KeyboardType.toKeyboardType(amountInputPage.partnerSecret.keyboardType),
            onValueChange = { onEventSent(InputEvent.InputSecret(amountInputPage.partnerSecret, it)) },
            onFocusChanged = {
                if (it.isFocused){ onEventSent(InputEvent.Cancel) }
            }
        )
    }

    Divider(color = ColorPalette.divider, thickness = 2.dp)

    // The pattern needs at least one leading digit, allows one dot and then more digits: "5000",
    // "12." and "12.50" match, while ".5", "1.2.3" and the empty string do not. Gaining focus
    // sends Confirm.
    InputTextField(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        value = amount,
        label = amountInputPage.amount.label,
        hint = amountInputPage.amount.hint,
        maxLen = amountInputPage.amount.maxLen,
        keyboardType = KeyboardType.toKeyboardType(amountInputPage.amount.keyboardType),
        regex = "^\\d+[.]?\\d*$".toRegex(),
        onValueChange = { onEventSent(InputEvent.InputAmount(amountInputPage.amount, it)) },
        onFocusChanged = {
            if (it.isFocused){ onEventSent(InputEvent.Confirm) }
        }
    )

    Divider(color = ColorPalette.divider, thickness = 2.dp)

    // Only InputBoxWidget entries are drawn; other widget kinds in the list are skipped and
    // produce no output.
    amountInputPage.widgets.forEach { widget ->
        if(widget is InputBoxWidget){
            // Values are keyed by requestKey; a widget with no entry yet shows an empty field
            // instead of failing.
            val value = optionals[widget.requestKey].orEmpty()
            InputTextField(
                modifier = modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                value = value,
                label = widget.label,
                hint = widget.hint,
                maxLen = widget.maxLen,
                keyboardType = KeyboardType.toKeyboardType(widget.keyboardType),
                onValueChange = { onEventSent(InputEvent.GenericInput(widget, it)) }
            )
            Divider(color = ColorPalette.divider, thickness = 2.dp)
        }
    }

    // Any click routed from the annotated terms text sends Retry.
    AnnotatedText(
        modifier = modifier.padding(16.dp),
        text = amountInputPage.termsAndConditions,
        onClick = { onEventSent(InputEvent.Retry) }
    )
}

/**
 * Shows the partner label and logo, followed by a divider placed outside the column.
 */
@Composable
private fun PartnerSection(modifier: Modifier = Modifier, hint: String, partner: Partner) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ){
        Text(
            text = hint,
            modifier = modifier.padding(bottom = 10.dp),
            style = MaterialTheme.typography.sectionTitle
        )
        RemoteImage(url = partner.logoUrl, contentDescription = partner.name)
    }
    Divider(color = ColorPalette.divider, thickness = 2.dp)
}

/**
 * Preview with fixed sample data and an event handler that does nothing; the widget list is empty,
 * so no optional fields appear.
 */
@PreviewAnnotation
@Composable
@Preview(name = "AmountInputScreen", showBackground = true)
private fun ShowDefaultView(){
    AmountInputScreenContent(
        partner = Partner(code = "MTO1", name = "Sample Remit", logoUrl = "https:/page/i.imgur.com/I0VQrxB.jpeg", termsAndConditions = "https://partner.example/toc"),
        customer = Customer(wallet = "01700000000", nid = "12345678"),
        amountInputPage =
        AmountInputPage(
            "Customer",
            "MTO Partner",
            AmountInputPage.PartnerSecret("", "MTCN Number", "Enter MTCN number", true, "", 11, ""),
            AmountInputPage.Amount("", "Amount", "Enter amount", true, "", 11, 0, 0),
            emptyList(),
            "<annotation style=\"color:#FF777777,fontSize:12,fontWeight:normal\" clickable=\"false\">Receivable amount can be more and less than the amount entered. All information shared by Sender with ExampleWallet customer. \nCheck details </annotation> <annotation style=\"color:#FF00BABE,fontSize:12,fontWeight:light, textDecoration:underline\" clickable=\"true\">Terms &amp; Conditions</annotation>",
            "Proceed"
        ),
        secret = "1234567890",
        amount = "5000",
        optionals = emptyMap(),
        enabled = true,
        onEventSent = {})
}
