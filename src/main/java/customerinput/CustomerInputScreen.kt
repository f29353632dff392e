package customerinput

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.dialog2.ImageViewerDialog
import app.error2.ApiException
import app.model.Organization
import app.pages2.CustomerInputPage
import app.pin2.ProceedButton
import app.shared.util.disableMultiTouch
import app.shared.util.toKeyboardType
import app.ui.composables.AnnotatedText
import app.ui.composables.InputBox
import app.ui.composables.LabeledTitleWithImage
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import app.widget2.InputBoxWidget
import customerinput.CustomerInputContract.Effect
import customerinput.CustomerInputContract.Event
import customerinput.CustomerInputContract.Event.AuthorizeFailedEvent
import customerinput.CustomerInputContract.Event.OtpLoadingFailedEvent
import customerinput.CustomerInputContract.Event.OtpRetryEvent
import customerinput.CustomerInputContract.Event.OtpSubmitEvent
import customerinput.CustomerInputContract.Event.RetryFromStartEvent
import customerinput.CustomerInputContract.Event.ShowSampleEvent as SampleClickEvent
import customerinput.CustomerInputContract.Event.ScreenLoadedEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Screen driven by a Hilt-provided view model. It renders uiState and passes error and navigation
 * effects up to the caller instead of handling them here.
 */
@Composable
fun CustomerInputScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (Effect.Navigation) -> Unit
) {

    val viewModel: CustomerInputViewModel = hiltViewModel()
    val state by viewModel.uiState

    // Field values are read from the view model directly, not from uiState, so each text change
    // reaches the fields without rebuilding the page state.
    val map = viewModel.enteredValues

    // The constant key starts the effect once, when the screen enters composition. Recomposition
    // does not restart it, so each effect is handled a single time. It is cancelled when the
    // screen leaves composition.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            when (effect) {
                is Effect.ShowError -> {
                    onError(effect.error)
                }
                is Effect.Navigation -> {
                    onNavigationRequested(effect)
                }
            }
        }.collect()
    }

    // The toolbar buttons do not navigate themselves. They only send events, and the view model
    // decides what follows.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                Toolbar(
                    title = stringResource(id = R.string.customer_input_title),
                    navigationIconClick = {
                        viewModel.setEvent(RetryFromStartEvent)
                    },
                    openDrawerClick = {
                        viewModel.setEvent(OtpLoadingFailedEvent)
                    }
                )
            }
        },
        backgroundColor = ColorPalette.white,
    ) { paddingValues ->
        if (state.screenLoaded) {
            // Kept stateless and fed plain values so the preview can render it without a view
            // model.
            MainContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .disableMultiTouch(),
                organization = viewModel.organization,
                page = state.page,
                map = map,
                onEvent = { event -> viewModel.setEvent(event) },
                enabled = state.guidelineEnabled,
            )
            // Dialogs are emitted after MainContent, so they appear over the form.
            if (state.showSample) {
                ImageViewerDialog(
                    url = state.sampleUrl,
                    onDismiss = { viewModel.setEvent(AuthorizeFailedEvent)}
                )
            }
            if (state.proceedLoading) {
                LoadingDialog()
            }
        }

    }
}


/**
 * Scrolling form with the proceed button fixed below it.
 */
@Composable
private fun MainContent(
    modifier: Modifier = Modifier,
    organization: Organization,
    page: CustomerInputPage,
    map: Map<String, String>,
    onEvent: (Event) -> Unit = {},
    enabled: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) lets the scrolling part take only the height left over. That keeps
        // ProceedButton visible at the bottom however long the widget list is.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(
                    rememberScrollState()
                ),
        ) {
            LabeledTitleWithImage(
                labelText = page.label,
                title = organization.name,
                imageUrl = organization.imageUrl,
            )
            Divider(color = ColorPalette.divider, thickness = 4.dp)
            ContentBody(
                page = page,
                map = map,
                onEvent = onEvent,
            )
        }
        // Enablement comes only from the caller (state.proceedEnabled). The button has no
        // validation of its own.
        ProceedButton(
            text = page.proceedBtnText,
            enabled = enabled,
            onClick = {
                onEvent(OtpRetryEvent)
            }
        )
    }
}
@Composable
private fun ContentBody(
    page: CustomerInputPage,
    map: Map<String, String>,
    onEvent: (Event) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Widgets render in list order, not by orderProperty. Types other than InputBoxWidget are
        // skipped and draw nothing.
        for (widget in page.widgets) {
            when (widget) {
                is InputBoxWidget -> {
                    // The field is controlled by the map. A key not yet present shows as empty,
                    // and typed text appears only after the view model stores it.
                    val value = map.get(widget.requestKey) ?: ""
                    InputBox(
                        modifier = Modifier
                            .padding(16.dp),
                        value = value,
                        label = widget.label,
                        hint = widget.hint,
                        maxLength = widget.maxLen,
                        keyboardType = KeyboardType.toKeyboardType(widget.keyboardType),
                        regex = Regex(widget.allowedCharacters),
                        onValueChange = {
                            onEvent(ScreenLoadedEvent(widget, it))
                        },
                        showSample = widget.showSample,
                        sampleTextRes = R.drawable.sample_image,
                        sampleText = widget.sampleText,
                        onSampleClick = {
                            onEvent(SampleClickEvent(widget.sampleUrl))
                        }
                    )
                    Divider(color = ColorPalette.divider, thickness = 2.dp)
                }
                else -> {}
            }
        }
        // The first padding sets the margin outside the coloured box. The padding after background
        // sets the inset between the box edge and its icon and text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp)
                .background(
                    color = ColorPalette.textPrimary,
                )
                .padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_disclaimer),
                contentDescription = "",
            )
            Spacer(modifier = Modifier.width(7.dp))
            AnnotatedText(
                text = page.disclaimerText,

                onClick = {
                    onEvent(OtpSubmitEvent)
                }
            )
        }
    }
}

/**
 * Preview with fixed sample data. The map is empty, so every field shows blank, and the button is
 * disabled.
 */
@Preview(
    name = "Customer Input",
    showBackground = true
)
@Composable
private fun CustomerInputPreview() {
    MainContent(
        organization = Organization(
            id = "ACME",
            name = "Acme",
            termsAndConditions = "https://terms.example/toc",
            imageUrl = "https://i.imgur.com/I0VQrxB.jpeg",
        ),
        page = CustomerInputPage(
            label = "To",
            widgets = listOf(
                InputBoxWidget(
                    requestKeyProperty = "member",
                    orderProperty = 1,
                    widgetType = "text",
                    labelProperty = "Member ID",
                    hintProperty = "Member ID",
                    minLenProperty = "",
                    isRequiredProperty = true,
                    allowedCharactersProperty = "",
                    maxLenProperty = 11,
                    showSample = true,
                    keyboardTypeProperty = "",
                    sampleText = "",
                    sampleUrl = ""
                ),
                InputBoxWidget(
                    requestKeyProperty = "branch",
                    orderProperty = 2,
                    widgetType = "text",
                    labelProperty = "Branch Wallet Number",
                    hintProperty = "Branch Wallet No",
                    minLenProperty = "",
                    isRequiredProperty = true,
                    allowedCharactersProperty = "",
                    maxLenProperty = 11,
                    showSample = true,
                    keyboardTypeProperty = "",
                    sampleText = "",
                    sampleUrl = ""
                ),
                InputBoxWidget(
                    requestKeyProperty = "mobile",
                    orderProperty = 2,
                    widgetType = "text",
                    labelProperty = "Member Mobile Number",
                    hintProperty = "Member Mobile Number",
                    minLenProperty = "",
                    isRequiredProperty = true,
                    allowedCharactersProperty = "",
                    maxLenProperty = 11,
                    showSample = false,
                    keyboardTypeProperty = "",
                    sampleText = "",
                    sampleUrl = ""
                ),
            ),
            disclaimerText = "All the information appearing in the following screen is collected from the NGO and will be used for identity verification",
            proceedBtnText = "Proceed",

        ),
        map = mapOf(),
        enabled = false
    )
}
