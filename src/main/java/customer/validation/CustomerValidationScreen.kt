/*
 * Builds the screen where a customer's details are entered for a remittance partner.
 * CustomerValidationScreen gets a Hilt view model, passes it the partner, and forwards the view
 * model's navigation and error outcomes to the caller's callbacks. When the state reports the page
 * as loaded, CustomerValidationScreenContent shows a scrolling header and input section above a
 * proceed button, which the state enables or disables. Field text is read from the view model, and
 * every edit, focus change or click goes back to it as a RemitStates.Effect through a single
 * onEventSent callback.
 */
package customer.validation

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.checkout2.CustomerInputPage
import app.checkout2.CustomerInputPage.Nid
import app.checkout2.CustomerInputPage.Wallet
import app.error2.ApiException
import app.pin2.ProceedButton
import app.shared.util.toKeyboardType
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.composables.InputField
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import app.ui.theme.sectionTitle
import remit.model.Partner
import remittance.R
import widget.InputBoxWidget

/**
 * Draws the input section. Each field shows the value passed in and reports edits as an effect
 * that carries that field's config object and the new text, so the displayed text follows whatever
 * the caller passes back.
 */
@Composable
fun ContentBody(
    modifier: Modifier = Modifier,
    customerInputPage: CustomerInputPage,
    wallet: String,
    nid: String,
    optionals: Map<String, String>,
    onEventSent: (RemitStates.Effect) -> Unit
) {
    // Inside this block, label, hint, maxLen and keyboardType come from the wallet config. The
    // nested with block further down shadows them with the NID config for the second field.
    with(customerInputPage.wallet) {
        // The digits-only pattern "\\d*" matches "01700000000" and the empty string, but not
        // "0170-1".
        InputField(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            value = wallet,
            label = label,
            placeholder = hint,
            maxLength = maxLen,
            keyboardType = KeyboardType.toKeyboardType(keyboardType),
            regex = Regex("\\d*"),
            onValueChange = {
               onEventSent(RemitStates.Effect.InputWallet(customerInputPage.wallet, it))
            },
            onFocusChanged = {
                if (it.isFocused) {
                    onEventSent(RemitStates.Effect.Confirm)
                }
            },
        )

        Divider(
            thickness = 2.dp,
            color = ColorPalette.divider
        )

        // The NID field uses the same padding, digits-only pattern and effect shape as the wallet
        // field. Only its config, its value and the effects it sends differ.
        with(customerInputPage.nid) {
            InputField(
                modifier = modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                value = nid,
                label = label,
                placeholder = hint,
                maxLength = maxLen,
                keyboardType = KeyboardType.toKeyboardType(keyboardType),
                regex = Regex("\\d*"),
                onValueChange = {
                    onEventSent(RemitStates.Effect.InputNid(customerInputPage.nid, it))
                },
                onFocusChanged = {
                    if (it.isFocused) {
                        onEventSent(RemitStates.Effect.Dismiss)
                    }
                },
            )
        }

        Divider(
            thickness = 2.dp,
            color = ColorPalette.divider
        )

        //add other input field if have
        customerInputPage.widgets.forEach { widget ->
            when (widget) {
                is InputBoxWidget -> {
                    // A widget whose requestKey has no entry in optionals yet is shown as an empty
                    // field rather than null. Extra input boxes get no digits pattern, and widgets
                    // of any type other than InputBoxWidget match no branch and draw nothing.
                    val value = optionals[widget.requestKey] ?: ""
                    InputField(
                        modifier = modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                        value = value,
                        label = widget.label,
                        placeholder = widget.hint,
                        maxLength = widget.maxLen,
                        keyboardType = KeyboardType.toKeyboardType(widget.keyboardType),
                        onValueChange = {
                            onEventSent(RemitStates.Effect.GenericInput(widget, it))
                        },
                    )
                    // A divider after each extra field gives it the same separation as the wallet
                    // and NID fields.
                    Divider(
                        thickness = 2.dp,
                        color = ColorPalette.divider
                    )
                }
            }
        }
    }
}

/**
 * Shows the page label above the partner's logo and name inside a padded column. The divider sits
 * outside that column, so it spans the full width without the 16dp inset.
 */
@Composable
private fun ContentTitle(modifier: Modifier = Modifier, title: String, partner: Partner) {
    Column(
        modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = title,
            modifier = modifier.padding(bottom = 10.dp),
            style = MaterialTheme.typography.sectionTitle
        )

        InfoThumbnailWithUrl(
            imageUrl = partner.logoUrl,
            titleText = partner.name
        )
    }

    Divider(
        thickness = 2.dp,
        color = ColorPalette.divider
    )
}

/**
 * Entry point that connects the view model to the stateless content and sends the view model's
 * outcomes to the caller.
 */
@Composable
fun CustomerValidationScreen(
    partner: Partner,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (RemitStates.Outcome.Navigation) -> Unit
) {

    val viewModel: CustomerValidationViewModel = hiltViewModel()
    val uiState = viewModel.uiState.value

    val customerInput = viewModel.wallet
    val customerNid = viewModel.nid
    val optionals = viewModel.fieldValues

    viewModel.setPartner(partner = partner)

    // The constant key makes this effect launch once when the screen enters composition and keep
    // running across recompositions. collect suspends for as long as the screen stays composed and
    // is cancelled when it leaves.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.collect {
            // Closed and every other Navigation outcome both go to onNavigationRequested.
            // GenericError is unwrapped, and only its exception is passed to onError.
            when (it) {
                is RemitStates.Outcome.Navigation.Closed -> {
                    onNavigationRequested(it)
                }

                is RemitStates.Outcome.Navigation -> {
                    onNavigationRequested(it)
                }

                is RemitStates.Outcome.GenericError -> {
                    onError(it.exception)
                }
            }
        }
    }

    // Remembered so that the same scaffold state survives recompositions.
    val scaffoldState = rememberScaffoldState()

    Scaffold(
        scaffoldState = scaffoldState,
        backgroundColor = ColorPalette.white,

        topBar = {
            TopAppBar {
                // The navigation icon sends GoBack and the other toolbar action sends Continue.
                // Both go straight to the view model rather than through the content's
                // onEventSent.
                Toolbar(
                    title = stringResource(id = R.string.info_add_customer_info),
                    navigationIconClick = {
                        viewModel.setEvent(RemitStates.Effect.GoBack)
                    },
                    openDrawerClick = {
                        viewModel.setEvent(RemitStates.Effect.Continue)
                    },
                )
            }
        },

        content = { _ ->
            if (uiState.isPageLoaded) {
                // Content appears only once isPageLoaded is true. Before that the scaffold shows
                // just the app bar, plus the dialog if loading.
                CustomerValidationScreenContent(
                    partner = partner,
                    customerInputPage = uiState.customerInputPage,
                    wallet = customerInput,
                    nid = customerNid,
                    optionals = optionals,
                    enableNext = uiState.enableNext,
                    onEventSent = {
                        viewModel.setEvent(it)
                    }
                )
            }

            if (uiState.isLoading) {
                // This is checked separately from isPageLoaded, so the loading dialog can sit on
                // top of content that has already loaded.
                LoadingDialog()
            }
        }
    )
}

/**
 * Stateless layout: everything it shows comes from its parameters, which lets the preview drive it
 * with fixed data instead of a view model.
 */
@Composable
fun CustomerValidationScreenContent(
    modifier: Modifier = Modifier,
    partner: Partner,
    customerInputPage: CustomerInputPage,
    wallet: String,
    nid: String,
    optionals: Map<String, String>,
    enableNext: Boolean,
    onEventSent: (RemitStates.Effect) -> Unit
) {
    // Read during composition because the click lambda below runs outside it.
    val focusManager = LocalFocusManager.current

    Column(
        modifier
            .fillMaxSize()
            .testTag("tag_customer_input_screen")
    ) {
        // weight(1.0f) gives the scrolling column whatever height is left after ProceedButton
        // takes its space. The button therefore stays at the bottom while the header and fields
        // scroll.
        Column(
            modifier = modifier
                .weight(1.0f)
                .verticalScroll(rememberScrollState())
        ) {

            ContentTitle(
                title = customerInputPage.partnerLabel,
                partner = partner
            )

            ContentBody(
                customerInputPage = customerInputPage,
                wallet = wallet,
                nid = nid,
                optionals = optionals,
                onEventSent = onEventSent
            )
        }

        // Enabled only while enableNext is true. On click, focus is cleared from whichever field
        // holds it before Retry is sent, so no field is still being edited when the submission
        // starts.
        ProceedButton(
            text = customerInputPage.proceedBtnText,
            enabled = enableNext,
            onClick = {
                focusManager.clearFocus()
                onEventSent(RemitStates.Effect.Retry)
            }
        )
    }
}

/**
 * Preview with a fixed sample partner and page. The widgets list is empty, so only the wallet and
 * NID fields are drawn, and the callback ignores every effect.
 */
@Preview(name = "CustomerValidationScreen", showBackground = true)
@Composable
private fun ShowDefaultView() {

    val mtoMock = Partner(
        code = "MTO1",
        name = "Western Union",
        logoUrl = "https://i.imgur.com/I0VQrxB.jpeg",
        termsAndConditions = "https://partner.example/terms"
    )

    CustomerValidationScreenContent(
        partner = mtoMock,
        customerInputPage = CustomerInputPage(
            partnerLabel = "MTO Partner",
            wallet = Wallet(
                label = "Customer PayWallet Account",
                hint = "Enter customer PayWallet account number",
                maxLen = 11,
                regex = "",
                validate = true,
                keyboardType = ""
            ),
            nid = Nid(
                label = "Customer NID Number",
                hint = "Enter customer NID number",
                maxLen = 11,
                regex = "",
                validate = true,
                keyboardType = ""
            ),
            widgets = listOf(),
            proceedBtnText = "Proceed",
        ),
        wallet = "01700000000",
        nid = "1234567890",
        optionals = mapOf(),
        enableNext = true,
        onEventSent = {

        }
    )
}
