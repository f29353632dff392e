/*
 * Builds the nominee details form for a product and a bottom sheet that explains what a nominee
 * is. NomineeInformationScreen sends InitData to the view model and forwards its effects to the
 * navigation and error callbacks. It wraps NomineeInformationScreenContent in a modal sheet whose
 * visibility is tracked by a local flag alongside the sheet state. The content draws headers, one
 * input per widget and a footer in a scrolling list, with the proceed button below it. User input
 * goes back to the view model as NomineeInput events.
 */
package app.di.dashboard

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.ExcludeFromKoverReport as ExcludeFromJacocoGeneratedReport
import app.error2.ApiException
import app.finance.Product
import app.home3.NomineeInformationPage
import app.ui.theme.ColorPalette
import app.pin2.ProceedButton
import widget.DatePickerWidget
import widget.DropDownWidget
import widget.InputBoxWidget
import widget.Widget
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NomineeInformationScreen(
    nomineeInformationPage: NomineeInformationPage,
    sessionId: String,
    product: Product,
    customerMsisdn: String,
    viewModel: NomineeInformationViewModel = hiltViewModel(),
    onError: (apiError: ApiException) -> Unit,
    onNavigationRequested: (navigationEffect: NomineeUiModels.NomineeEffect.NavigationEffect) -> Unit
) {

    // The cast throws if the view model exposes any other state type, so this screen relies on its
    // view model holding NomineeState.
    val uiState = viewModel.uiState.value as NomineeUiModels.NomineeState

    // The flag decides whether the sheet content is composed and whether back presses are
    // intercepted. It is set before show() so the content exists while the sheet animates in. It
    // is cleared only after hide() finishes, so the content stays visible while the sheet slides
    // out.
    var showSheet = remember {
        mutableStateOf(false)
    }

    val scope = rememberCoroutineScope()
    // skipHalfExpanded together with the confirmValueChange check means the sheet only ever rests
    // Hidden or Expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
    )

    // Back press closes the information sheet while it is shown
    BackHandler(showSheet.value) {
        // invokeOnCompletion clears the flag after the hide coroutine ends. That turns this
        // BackHandler off again, so later back presses reach the normal handler.
        scope.launch { sheetState.hide() }.invokeOnCompletion { showSheet.value = false }
    }

    // The constant key runs this block once for as long as the screen stays in composition.
    // InitData is sent before collecting, and collect() suspends until the effect leaves
    // composition.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.setEvent(
            NomineeUiModels.NomineeInput.InitData(
                sessionId = sessionId,
                product = product,
                widgets = nomineeInformationPage.widgets
            )
        )
        // Each effect calls exactly one callback: navigation effects go to onNavigationRequested,
        // and GenericError passes its exception to onError.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is NomineeUiModels.NomineeEffect.NavigationEffect -> onNavigationRequested(effect)
                is NomineeUiModels.NomineeEffect.GenericError -> onError(effect.exception)
            }
        }.collect()
    }

    // The same 16dp value rounds the two top corners of the sheet, while the bottom corners stay
    // square.
    val defaultPadding = 16.dp
    ModalBottomSheetLayout(
        sheetContent = {
            if(showSheet.value) {
                // The sheet shows the footer's details. Its event closes the sheet the same way a
                // back press does.
                InformationPage(
                    page = nomineeInformationPage.footer.details,
                    onEvent = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion { showSheet.value = false }
                    }
                )
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = defaultPadding,
            topEnd = defaultPadding,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
    ) {
        Scaffold(
            scaffoldState = rememberScaffoldState(),
            topBar = {
                NomineeTopBarSlot(viewModel)()
            },
            backgroundColor = ColorPalette.surfaceVariant
        ) {
            // Modifier.padding(it) applies the Scaffold's inner padding so the list is not drawn
            // under the top bar. canProceed is passed as a lambda, so uiState.canProceed is read
            // inside the content.
            NomineeInformationScreenContent(
                modifier = Modifier.padding(it),
                page = nomineeInformationPage,
                inputValues = uiState.genericInputMap,
                onProceed = {
                    showSheet.value = true
                    scope.launch { sheetState.show() }
                },
                customerMsisdn = customerMsisdn,
                onEvent = { event -> viewModel.setEvent(event) },
                canProceed = { uiState.canProceed.value }
            )
        }
    }
}


@Composable
internal fun NomineeInformationScreenContent(
    modifier: Modifier,
    page: NomineeInformationPage,
    customerMsisdn: String,
    inputValues: Map<String, String>,
    canProceed: () -> Boolean,
    onProceed: () -> Unit,
    onEvent: (event: NomineeUiModels.NomineeInput) -> Unit,
) {

    // Holds the current Density, not a configuration, and is passed on to the footer.
    val configuration = LocalDensity.current

    Column(modifier = modifier.fillMaxWidth()) {
        // weight(1f) gives the list all the height left after the button, so the button stays at
        // the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            content = {
                item {
                    // with(...) { invoke() } calls the item object's invoke inside the lazy item
                    // scope.
                    with(NomineeSectionHeaderItem(
                        page = page,
                        label = customerMsisdn
                    )) { invoke() }
                }
                item { with(NomineeTypeHeaderItem(page = page, modifier = Modifier)) { invoke() } }
                if (page.widgets.isNotEmpty()) {
                    // Widget ids are the lazy keys, so they must be unique within page.widgets.
                    items(page.widgets, key = { it.id }) { widget ->
                        NomineeWidgetInput(
                            widget = widget,
                            inputValues = inputValues,
                            onEvent = onEvent,
                            modifier = Modifier
                        )
                    }
                    item {
                        // The footer's sheetAction calls onProceed, which on the real screen
                        // raises the flag and shows the sheet.
                        NomineeInformationFooter(
                            footer = page.footer,
                            density = configuration,
                            sheetAction = { onProceed.invoke() }
                        )
                    }
                }
            })

        // The button submits the nominee details (ContinueEvent). Only the footer action opens the sheet.
        ProceedButton(
            text = page.proceedBtnText,
            enabled = canProceed(),
            onClick = {
                onEvent(NomineeUiModels.NomineeInput.ContinueEvent)
            },
        )
    }

}


/**
 * Preview only, excluded from coverage, showing three widget kinds with fixed sample data.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun NomineeInformationScreenPreview() {
    // Each widget is cast to Widget so the persistent list is typed as Widget, the type
    // page.widgets takes.
    val widgets = persistentListOf(
        InputBoxWidget(
            id = "nomineeNid",
            displayOrder = 1,
            visibility = true,
            mandatory = true,
            requestKey = "nomineeNid",
            type = "InputBox",
            label = "Nominee NID No.",
            hint = "Enter Nominee NID No",
            validator = "^([0-9]{10}|[0-9]{13}|[0-9]{17})$",
            allowedCharacters = "^[0-9]*$",
            keyboardType = "number",
            maxLen = 13,
            isPastable = true
        ) as Widget,
        DropDownWidget(
            id = "relationship",
            displayOrder = 2,
            visibility = true,
            mandatory = true,
            requestKey = "relationship",
            type = "DropDown",
            label = "Relationship with Nominee",
            hint = "Select relationship",
            dependsOn = "",
            options = listOf()
        ) as Widget,
        DatePickerWidget(
            id = "dateOfBirth",
           displayOrder = 3,
           visibility = true,
           mandatory = true,
           requestKey = "dob",
           type = "DatePicker",
           label = "Nominee Date of Birth",
           hint = "Nominee Date of Birth",
           dateFormat = "dd MMMM, yyyy",
           actionText = "Select Date",
        ) as Widget,

    )

    val details = NomineeInformationPage.Footer.Details(
        "Nominee Information",
        listOf(
            NomineeInformationPage.Footer.Details.Information(
                "What is Nominee?",
                "- Nominee is the person selected by you who is entitled to receive the savings amount in case of your death.",
            ),
            NomineeInformationPage.Footer.Details.Information(
                "Why is it needed?",
                "- It is needed to transfer the amount owed to you by the financial institution.",
            )
        ),
    )

    // The title is annotated text: each annotation segment carries its own style and a clickable
    // attribute, and only the last segment is marked clickable.
    val footer = NomineeInformationPage.Footer(
        title = "<annotation style=\"color:#464646,fontSize:12,fontWeight:normal\" clickable=\"false\">Customer can't use own NID information as nominee.</annotation><annotation style=\"color:#00babe,fontSize:12,fontWeight:normal\" clickable=\"true\"> See details</annotation>",
        details = details
    )

    // The arguments after page are positional: customer label, input values keyed by the date
    // picker's requestKey "dob", canProceed returning false so the button renders disabled, and
    // callbacks that do nothing.
    NomineeInformationScreenContent(
        Modifier,
        page = NomineeInformationPage(
            customerLabel = "Customer",
            nomineeInfoLabel = "Nominee Information",
            widgets = widgets,
            footer = footer,
            proceedBtnText = "Confirm"
        ),
        "01700000000",
        mapOf("dob" to "22 Feb 1999"),
        {false},
        {},
        {}
    )
}
