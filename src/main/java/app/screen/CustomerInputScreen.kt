/*
 * Renders a customer-input form whose header, input fields and proceed button all come from a page
 * description held in CustomerInputViewModel's UI state. Every field edit, toolbar click and
 * proceed tap becomes a PaymentScreen.UserInput event and goes to the view model's setEvent, while
 * the fields display the text the view model keeps in inputValues. Results come back as one-shot
 * effects, which the screen forwards to its caller as navigation requests or errors. The form body
 * appears only once the page settings are marked loaded, and a loading dialog can appear whether
 * or not the form has been drawn.
 */
package app.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.ui.composables.LabeledTitle as LabeledTitleWithImage
import app.ui.composables.LoadingDialog
import app.ui.composables.InputField as TextInputField
import app.ui.composables.Toolbar
import app.error2.ApiException
import app.midator.model.ServiceItem
import app.pages.CustomerInputPage
import app.pin2.ProceedButton
import app.screen.PaymentScreen.Effect
import app.screen.PaymentScreen.UserInput as Event
import app.shared.util.toKeyboardType
import app.ui.theme.ColorPalette
import app.widgets.InputBoxWidget
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun CustomerInputScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (Effect.Navigation) -> Unit
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so the same view model
    // and its state survive recomposition.
    val viewModel: CustomerInputViewModel = hiltViewModel()
    val uiState = viewModel.uiState.value

    // The constant key starts this effect once when the screen enters composition; collect() then
    // suspends for as long as the effects flow runs, and the coroutine is cancelled when the
    // screen leaves composition.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            when (effect) {
                is Effect.Navigation -> {
                    onNavigationRequested(effect)
                }

                is Effect.GenericError -> {
                    // Errors are not shown here; the caller decides how to present the
                    // ApiException.
                    onError(effect.exception)
                }
            }
        }.collect()
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar(modifier = Modifier.statusBarsPadding()) {
                // The navigation icon sends Submit and the drawer action sends Cancel; what those
                // events do is left entirely to the view model.
                Toolbar(
                    title = stringResource(R.string.customer_input_title),
                    navigationIconClick = { viewModel.setEvent(Event.Submit) },
                    openDrawerClick = { viewModel.setEvent(Event.Cancel) }
                )
            }
        },
        backgroundColor = ColorPalette.white
    ) { paddingValues ->
        if (uiState.isPageSettingsLoaded) {
            // inputValues is read from the view model directly rather than from uiState, so field
            // text and the page description come from separate sources.
            MainContent(
                modifier = Modifier.padding(paddingValues),
                service = uiState.service,
                customerInputPage = uiState.customerInputPage,
                inputValues = viewModel.inputValues,
                enabled = uiState.enabled,
                onEvent = { viewModel.setEvent(it) }
            )
        }
        // Checked independently of isPageSettingsLoaded, so the dialog can appear before any form
        // content exists.
        if (uiState.isLoading) LoadingDialog()
    }
}

@Composable
private fun HeaderSection(title: String, service: ServiceItem) {
    Column {
        LabeledTitleWithImage(
            title = title,
            value = service.name,
            imageUrl = service.iconUrl
        )
        TabRowDefaults.Divider(
            modifier = Modifier.height(4.dp),
            color = ColorPalette.textPrimary,
        )
    }
}

@Composable
private fun ContentBody(
    page: CustomerInputPage,
    map: Map<String, String>,
    onEvent: (Event) -> Unit
) {

    Column {
        // Only InputBoxWidget entries produce UI; any other widget type in the list is skipped
        // with nothing drawn in its place.
        page.getWidgetsList().forEach { widget ->
            if (widget is InputBoxWidget) {
                // The value is looked up by requestKey, so a key with no entry shows as an empty
                // field; the preview passes an empty map, so its field starts blank. The Regex is
                // rebuilt from widget.validator on each recomposition, and each change is sent as
                // GenericInput carrying the whole widget and the new text, which is not stored
                // here.
                TextInputField(
                    modifier = Modifier
                        .padding(16.dp),
                    value = map[widget.requestKey].orEmpty(),
                    regex = Regex(widget.validator),
                    label = widget.label,
                    placeholder = widget.hint,
                    keyboardType = KeyboardType.toKeyboardType(widget.keyboardType),
                    maxLength = widget.maxLen,
                    onValueChange = {
                        onEvent(Event.GenericInput(widget, it))
                    }
                )
                TabRowDefaults.Divider(
                    thickness = 2.dp,
                    color = ColorPalette.divider
                )
            }
        }
    }
}

@Preview(name = "Customer Input", showBackground = true)
@Composable
private fun CustomerInputPreview() {
     // Sample data with enabled set to false; onEvent is omitted, so the default no-op lambda
     // swallows every event in the preview.
     MainContent(
        modifier = Modifier,
        service = ServiceItem(
                "https://www.logo.wine/a/logo/Paylane/Paylane-Icon2-Logo.wine.svg",
                "PIN Reset",
                "PIN_RESET"
            ),
        customerInputPage = CustomerInputPage(
            title = "Service",
            widgets = listOf(
                InputBoxWidget(
                    id = "wallet",
                    displayOrder = 1,
                    keyboardType = "number",
                    label = "Customer's Number",
                    hint = "Enter customer's Paylane Account number",
                    isMandatory = true,
                    allowedCharacters = "",
                    validator = "^01[11-9]\\d{8}$",
                    requestKey = "customerMsisdn",
                    maxLen = 11,
                    isPastable = false
                )
            ),
            proceedBtnText = "Proceed"
        ),
        inputValues = emptyMap(),
        enabled = false,
    )

}

@Composable
private fun MainContent(
    modifier: Modifier = Modifier,
    service: ServiceItem,
    customerInputPage: CustomerInputPage,
    inputValues: Map<String, String>,
    enabled: Boolean,
    onEvent: (Event) -> Unit = {},
 ) {
    Column(modifier = modifier.fillMaxWidth()) {
        // weight(1f) gives this scrolling area all height left after the button, keeping
        // ProceedButton at the bottom while long forms scroll above it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            HeaderSection(customerInputPage.title, service)
            ContentBody(customerInputPage, inputValues, onEvent)
        }

        // The button sends Skip, and whether it can be pressed depends only on the enabled flag
        // passed in, not on any field check done here.
        ProceedButton(
            modifier = Modifier.navigationBarsPadding(),
            text = customerInputPage.proceedBtnText,
            enabled = enabled,
            onClick = {
                onEvent(Event.Skip)
            }
        )
     }

}
