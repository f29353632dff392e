/*
 * Shows a screen for entering a service request number and turns every user action into a
 * KeypadAction event sent to SrnInputViewModel through setEvent. SrnInputScreen reads the view
 * model's state, forwards its navigation and error effects to the caller, and builds a scaffold
 * holding the content, a loading dialog and a sample image dialog. ContentBody stacks a header,
 * the label and digit input row, and a footer with a countdown. A proceed button sits beneath
 * them. Most values go down as lambdas, so each child reads them only when it calls them.
 */
package app.srn.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import annotations.ExcludeFromCoverage
import app.error2.ApiException
import app.midator.model.ServiceItem
import app.pages.SrnInputPage
import app.widgets.SrnConfig
import app.ui.theme.ColorPalette
import app.ui.theme.inputTextStyle
import app.ui.theme.labelTextStyle
import app.ui.theme.linkTextStyle
import app.ui.composables.AnnotatedText
import app.ui.composables.LabeledTitle
import app.ui.composables.DigitInputBox
import app.ui.composables.Toolbar
import app.ui.composables.LoadingDialog
import app.dialog2.ImageViewerDialog
import app.pin2.ProceedButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import resources.R
import app.srn.ui.SrnFlow.KeypadAction
import app.srn.ui.SrnFlow.NavEffect

/**
 * Each navigation and error the view model emits is passed to the caller's callbacks, and other
 * effect types are dropped.
 */
@Composable
fun SrnInputScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (NavEffect.Navigation) -> Unit
) {
    val viewModel: SrnInputViewModel = hiltViewModel()
    // The state is read into a local once per composition, and every branch below uses that same
    // snapshot.
    val state = viewModel.uiState.value

    // Because the key is a constant, the collector starts once when the screen enters composition
    // and keeps running until it leaves. Recomposition does not restart it.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            when (effect) {
                is NavEffect.Navigation -> onNavigationRequested(effect)
                is NavEffect.GenericError -> onError(effect.exception)
                else -> Unit
            }
        }.collect()
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar(modifier = Modifier.statusBarsPadding()) {
                // Clicking the navigation icon sends Confirm, and the drawer action sends Cancel.
                Toolbar(
                    title = stringResource(R.string.title_srn),
                    navigationIconClick = { viewModel.setEvent(KeypadAction.Confirm) },
                    openDrawerClick = { viewModel.setEvent(KeypadAction.Cancel) }
                )
            }
        },
        backgroundColor = ColorPalette.background,
    ) { paddingValues ->

        if (state.isPageSettingsLoaded) {
            // These arguments are positional, so they must stay in ContentBody's parameter order.
            // The customer number is looked up once here by the message's key and converted to a
            // string before it is passed down.
            ContentBody(
                Modifier.padding(paddingValues),
                { state.service },
                { state.srnInputPage },
                { viewModel.countdownTime.value },
                state.aggregator.lookup(state.srnInputPage.srnMessage.customerMsisdnKey).toString(),
                { viewModel.srnText },
                { viewModel._submitEnabled.value },
                { state.srnInputPage.proceedBtnText },
                { viewModel.setEvent(it) }
            )

        }

        // The loading dialog and the sample dialog are checked separately, so both can appear over
        // the content at once.
        if (state.isLoading) {
            LoadingDialog()
        }

        if (state.showSampleDialog) {
            // Dismissing the dialog sends Delete. The dialog stays visible until the view model
            // clears showSampleDialog.
            ImageViewerDialog(
                state.srnInputPage.srn.sample.imageUrl,
                onDismiss = { viewModel.setEvent(KeypadAction.Delete) }
            )
        }
    }
}

/**
 * The outer column applies the scaffold padding after fillMaxSize. The inner column takes the
 * remaining height through weight and scrolls, which keeps the proceed button pinned at the
 * bottom.
 */
@Composable
private fun ContentBody(
    modifier: Modifier = Modifier,
    service: () -> ServiceItem,
    srnInputPage: () -> SrnInputPage,
    counter: () -> Int,
    customerNumber: String,
    srnText: () -> String,
    canProceed: () -> Boolean,
    buttonText: () -> String,
    onEvent: (KeypadAction) -> Unit
) {
    // Remembering the FocusRequester keeps one instance across recompositions. A new instance
    // would restart SrnContent's focus effect, because that effect is keyed on it.
    val focusRequester = remember { FocusRequester() }
    // This can be null when no software keyboard controller is available, so every use goes
    // through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier.fillMaxSize().then(modifier)
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            HeaderContent(
                service().name,
                service().serviceCode,
                service().iconUrl,
            )

            SrnContent(
                srnText,
                srnInputPage,
                focusRequester,
                keyboardController,
                onEvent
            )

            FooterContent(
                page = srnInputPage(),
                customerNumber = customerNumber,
                counter = counter,
                onEvent = onEvent
            )
        }

        // imePadding lifts the button above the on-screen keyboard. Clicking hides the keyboard
        // first and then sends Submit.
        ProceedButton(
            modifier = Modifier.imePadding(),
            text = buttonText(),
            enabled = canProceed(),
            onClick = {
                keyboardController?.hide()
                onEvent(KeypadAction.Submit)
            }
        )
    }
}

/**
 * When the counter is exactly zero, the finished text is shown as a tappable link that sends
 * Clear. Any other value, including a negative one, shows the ongoing text. There every "%s" is
 * replaced by the count, so "Try again %ss later" with 30 becomes "Try again 30s later".
 */
@Composable
private fun CounterText(
    page: SrnInputPage,
    counter: () -> Int,
    onEvent: (KeypadAction) -> Unit
) {
    if (counter() == 0) {
        Text(
            text = page.finishTimerText,
            modifier = Modifier
                .clickable { onEvent(KeypadAction.Clear) }
                .testTag("tag_srn_retry"),
            style = MaterialTheme.typography.linkTextStyle.copy(color = ColorPalette.link)
        )
    } else {
        Text(
            text = page.ongoingTimerText.replace("%s", counter().toString()),
            style = MaterialTheme.typography.linkTextStyle.copy(color = ColorPalette.link)
        )
    }
}

@Composable
private fun FooterContent(
    page: SrnInputPage,
    customerNumber: String,
    counter: () -> Int,
    onEvent: (KeypadAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 30.dp, end = 16.dp),
    ) {
        // Every "%s" in the message is replaced by the customer number. In the preview message
        // that puts the number inside the second annotation.
        AnnotatedText(text = page.srnMessage.value.replace("%s", customerNumber))
        Spacer(Modifier.height(2.dp))

        CounterText(page, counter, onEvent)
    }
}

@Composable
private fun HeaderContent(title: String, subtitle: String, imageUrl: String) {
    LabeledTitle(imageUrl, title, subtitle = subtitle)

    Divider(modifier = Modifier.height(4.dp), color = ColorPalette.divider)
}

@Composable
private fun SrnContent(
    srnText: () -> String,
    srnInputPage: () -> SrnInputPage,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    onEvent: (KeypadAction) -> Unit
) {
    // SpaceBetween pushes the label to the start and the optional sample link to the end of the
    // row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            srnInputPage().srn.label,
            style = MaterialTheme.typography.labelTextStyle.copy(color = ColorPalette.textPrimary)
        )

        // The sample link is only drawn when showSample is set, and tapping it sends Retry. The
        // image dialog itself appears only when the view model sets showSampleDialog.
        if (srnInputPage().srn.showSample) {
            Row(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clickable { onEvent(KeypadAction.Retry) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.drawable.ic_sample_eye),
                    "sample eye",
                    Modifier.padding(horizontal = 4.dp)
                )
                Text(
                    text = srnInputPage().srn.sample.label,
                    modifier = Modifier.padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
                    style = MaterialTheme.typography.linkTextStyle.copy(color = ColorPalette.link)
                )
            }
        }
    }

    Spacer(Modifier.height(12.dp))

    // Focus the input, then show the keyboard after a short delay
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
        delay(100)
        keyboardController?.show()
    }

    // The box length comes from maxLen, and the Regex is rebuilt from the page's pattern string on
    // each recomposition. Each change reported by the box is sent as InputDigit with the value it
    // supplies.
    DigitInputBox(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .focusRequester(focusRequester),
        value = srnText(),
        length = srnInputPage().srn.maxLen,
        regex = Regex(srnInputPage().srn.regex),
        spacing = 25.dp,
        boxSize = DpSize(44.dp, 44.dp),
        boxColor = ColorPalette.inputBorder,
        textStyle = MaterialTheme.typography.inputTextStyle.copy(color = ColorPalette.inputText),
        onValueChange = { onEvent(KeypadAction.InputDigit(it)) }
    )
}

/**
 * The preview uses fixed data and a counter of 30, so the ongoing timer text shows. Its onEvent is
 * a no-op, so taps have no effect here.
 */
@ExcludeFromCoverage
@Preview(showBackground = true)
@Composable
private fun SrnInputScreenPreview() {
    ContentBody(
        service = { ServiceItem("", "Pin Reset", "") },
        srnInputPage = {
            SrnInputPage(
                "Service",
                SrnConfig(
                    KeyboardType.Phone.toString(),
                    "Service Request (SR) Number",
                    true,
                    "",
                    4,
                    true,
                    SrnConfig.Sample("Example", ""),
                    false,
                ),
                SrnInputPage.SrnMessage(
                    "customerMsisdn",
                    "<annotation style=\"color:#464646,fontSize:12,fontWeight:normal\" clickable=\"false\">For verification, Service Request No. has been sent to Customer No. </annotation><annotation style=\"color:#464646,fontSize:12,fontWeight:medium\" clickable=\"false\">%s</annotation>",
                ),
                "Try again %ss later",
                "Try again",
                "Proceed"
            )
        },
        counter = { 30 },
        customerNumber = "+8801700000000",
        srnText = { "12" },
        canProceed = { true },
        buttonText = { "Submit" },
    ) {}
}
