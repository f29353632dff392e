/*
 * Renders a checkout scheme form: a customer header, a dropdown for each DropDownWidget on the
 * page, and a proceed button pinned at the bottom. SchemeScreen wires in a SchemeViewModel. On
 * first composition it sends InitData with the session, the selected scheme and the page widgets,
 * then forwards navigation and error effects to the caller's callbacks. View-model state
 * (per-widget options, entered inputs, canProceed, isLoading) flows down into the stateless
 * SchemeScreenContent. Every user action flows back up as a CheckoutEvent through a single onEvent
 * callback. A dropdown becomes enabled once the input it depends on appears in the input map.
 */
package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.checkout.CheckoutScreens.CheckoutEffect
import app.checkout.CheckoutScreens.CheckoutEvent
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.home3.Option
import app.home3.SchemePage
import app.pin2.ProceedButton
import app.ui.composables.LabeledTitle
import app.ui.composables.LoadingDialog
import app.ui.composables.SectionHeader
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ui.dropdown.DropDownMenu
import widget.DropDownWidget
import widget.Widget

@Composable
fun SchemeScreen(
    schemePage: SchemePage,
    customerMsisdn: String,
    sessionId: String,
    selectedSchemeId: String,
    viewModel: SchemeViewModel = hiltViewModel(),
    onError: (ApiException) -> Unit,
    onNavigationRequested: (CheckoutEffect.NavigationEffect) -> Unit
) {
    // The state is read once per composition, and every field passed down below comes from this
    // single snapshot.
    val uiState = viewModel.uiState.value

    // The key is a constant, so this block runs once when the screen enters composition and is
    // cancelled when it leaves. The effect collection is therefore stopped with the screen.
    LaunchedEffect("launch-listen-to-effects") {
        // InitData is sent before effects are collected, so the view model receives the session,
        // the scheme id and the widget definitions first.
        viewModel.setEvent(CheckoutEvent.InitData(sessionId, selectedSchemeId, schemePage.widgets))

        // The collect call suspends for the life of the effect, routing each navigation effect to
        // onNavigationRequested and each GenericError to onError.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is CheckoutEffect.NavigationEffect -> onNavigationRequested(effect)
                is CheckoutEffect.GenericError -> onError(effect.exception)
            }
        }.collect()
    }

    val scaffoldState = rememberScaffoldState()
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(modifier = Modifier.statusBarsPadding()) {
                // The toolbar's navigation icon sends Proceed and its drawer action sends Reset;
                // neither click handles navigation here.
                Toolbar(
                    title = stringResource(R.string.label_title),
                    navigationIconClick = { viewModel.setEvent(CheckoutEvent.Proceed) },
                    openDrawerClick = { viewModel.setEvent(CheckoutEvent.Reset) })
            }
        },
        backgroundColor = ColorPalette.white
    ) { padding ->
        SchemeScreenContent(
            modifier = androidx.compose.ui.Modifier.padding(padding),
            schemePage = schemePage,
            customerMsisdn = customerMsisdn,
            widgetOptionsMap = uiState.widgetOptionsMap,
            inputMap = uiState.genericInputMap,
            canProceed = uiState.canProceed,
            onEvent = { viewModel.setEvent(it) }
        )

        // The dialog is composed after the content, so it appears on top of the form while a
        // request is in progress.
        if (uiState.isLoading) {
            LoadingDialog()
        }
    }
}

/**
 * The content is stateless: every value arrives as a parameter and every interaction leaves as a
 * CheckoutEvent, which lets the preview render it without a view model.
 */
@Composable
fun SchemeScreenContent(
    modifier: Modifier = Modifier,
    schemePage: SchemePage,
    customerMsisdn: String,
    widgetOptionsMap: Map<String, List<Option>>,
    inputMap: Map<String, String>,
    canProceed: Boolean,
    onEvent: (CheckoutEvent) -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight(1f) lets the scrolling section take all the height left over, so
        // ProceedButton stays visible below it however many widgets there are.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LabeledTitle(
                title = schemePage.customerLabel,
                value = customerMsisdn,
                icon = R.drawable.ic_customer
            )

            SectionHeader(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .heightIn(min = 40.dp),
                text = schemePage.schemeHeaderLabel
            )

            SchemeInputSection(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp,
                    end = 16.dp),
                widgets = schemePage.widgets,
                widgetOptionsMap = widgetOptionsMap,
                inputMap = inputMap,
                onSelect = onEvent
            )
        }

        // Tapping the button sends Confirm; whether it can be tapped depends only on canProceed
        // from the caller.
        ProceedButton(
            text = schemePage.proceedBtnText,
            enabled = canProceed,
            onClick = {
                onEvent(CheckoutEvent.Confirm)
            }
        )
    }

}
@Composable
private fun SchemeInputSection(
    modifier: Modifier,
    widgets: List<Widget>,
    widgetOptionsMap: Map<String, List<Option>>,
    inputMap: Map<String, String>,
    onSelect: (CheckoutEvent) -> Unit = {}
) {

    // The when has no other branch, so any widget that is not a DropDownWidget renders nothing.
    widgets.forEach { widget ->
        when (widget) {
            is DropDownWidget -> {
                // Options from widgetOptionsMap win whenever the widget's id is present, even if
                // that list is empty. The widget's own options are used only when the id is
                // missing from the map.
                val optionList = widgetOptionsMap[widget.id] ?: widget.options
                // In the preview data, "frequency" depends on "term": with an empty inputMap it is
                // disabled, and once inputMap has a "term" entry it becomes enabled. A widget with
                // an empty dependsOn is always enabled.
                val isShown = widget.dependsOn.isEmpty().or(inputMap.containsKey(widget.dependsOn))
                // The same modifier, with its 16dp side and top padding, is applied to every
                // dropdown. The current selection is looked up by requestKey, so it is null until
                // an input exists under that key.
                DropDownMenu(
                    modifier = modifier,
                    label = widget.label,
                    hint = widget.hint,
                    options = optionList,
                    enabled = isShown,
                    selected = inputMap.get(widget.requestKey),
                    onItemClick = {
                        onSelect(CheckoutEvent.DropDownInput(widget, it))
                    },
                )
            }
        }
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun SchemeScreenPreview() {
    // Three chained dropdowns, each depending on the previous one's key. With the empty inputMap
    // used below, only "term" is enabled.
    val widgets = arrayOf(
        DropDownWidget(
            id = "term",
            displayOrder = 1,
            visibility = true,
            mandatory = true,
            requestKey = "term",
            type = "DropDown",
            label = "Term",
            hint = "Select Term",
            dependsOn = "",
            options = emptyList()
        ),
        DropDownWidget(
            id = "frequency",
            displayOrder = 2,
            visibility = true,
            mandatory = true,
            requestKey = "frequency",
            type = "DropDown",
            label = "Deposit Frequency",
            hint = "Select Frequency",
            dependsOn = "term",
            options = emptyList()
        ),
        DropDownWidget(
            id = "depositAmount",
            displayOrder = 3,
            visibility = true,
            mandatory = true,
            requestKey = "depositAmount",
            type = "DropDown",
            label = "Amount",
            hint = "Select Deposit Amount",
            dependsOn = "frequency",
            options = emptyList()
        )
    )
    // canProceed is true so the enabled button shows, and onEvent ignores every event.
    SchemeScreenContent(
        schemePage = SchemePage(
            customerLabel = "Customer",
            proceedBtnText = "Proceed",
            schemeHeaderLabel = "Savings Scheme",
            widgets = widgets.toImmutableList()
        ),
        customerMsisdn = "01700000000",
        widgetOptionsMap = mapOf("term" to emptyList(), "frequency" to emptyList(), "depositAmount" to emptyList()),
        inputMap = mapOf(),
        canProceed = true,
        onEvent = {}
    )
}
