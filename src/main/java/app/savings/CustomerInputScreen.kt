/*
 * Shows the savings screen where a customer number is typed and links it to CustomerInputViewModel
 * through events and effects. CustomerInputScreen sends Init with the page's validator, then
 * collects the view model's effects. A bottom-sheet effect fills and opens ValidationFailedView, a
 * route goes to onNavigationRequested and a generic error goes to onError. MainContent builds the
 * input field and proceed button from the page's widget and turns typing and clicks into
 * SavingsScreen events. The effect handler, the back handler and the sheet's close icon share the
 * showBottomSheet flag and sheetState, and the flag is cleared only after the hide animation ends.
 */
package app.savings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import savings.CustomerInputViewModel
import app.R
import app.pin2.ProceedButton
import app.ui.composables.InputField as InputBox
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import modifiers.applyInsets as screenContent
import app.shared.util.toKeyboardType
import app.error2.ApiException
import app.home3.CustomerInputPage
import app.ui.theme.ColorPalette
import app.ui.theme.sheetMessage
import app.ui.theme.sheetTitle
import widget.InputBoxWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hosts the input page inside a modal bottom sheet layout wrapped around a scaffold. The caller's
 * coroutineScope runs the sheet's show and hide animations. hiltViewModel supplies the view model
 * unless the caller passes one in.
 */
@ExperimentalMaterialApi
@Composable
fun CustomerInputScreen(
    coroutineScope: CoroutineScope,
    customerInputPage: CustomerInputPage,
    onError:(ApiException) -> Unit,
    viewModel: CustomerInputViewModel = hiltViewModel(),
    onNavigationRequested: (SavingsScreen.Effect.Route) -> Unit,
) {
    // Snapshot of the view model's UI state for this composition; only isLoading is read from it,
    // to decide whether the loading dialog is drawn over the content.
    val state = viewModel.uiState.value

    // the sheet is moved only from code, never by the user
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = { false },
        skipHalfExpanded = true
    )

    // Holds the error text of the latest ShowBottomSheet effect; it starts empty, is overwritten
    // by each new effect and is never cleared.
    val validationMsg = remember { mutableStateOf("") }

    // Decides whether the sheet's content is composed and whether back presses are intercepted; it
    // is set true before the show animation and set false only once hiding has finished.
    val showBottomSheet = remember { mutableStateOf(false) }

    // Enabled only while the sheet is flagged as shown, so at other times back goes to the normal
    // handler. invokeOnCompletion also runs if the hide job is cancelled, so the flag is reset in
    // that case too.
    BackHandler(showBottomSheet.value) {
        coroutineScope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            showBottomSheet.value = false
        }
    }
    // The constant key runs this block once while the screen stays in composition. Init is sent
    // before collection starts, so the view model has the validator before any effect is handled.
    // collect suspends here until the composable leaves composition, which cancels the collection.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.setEvent(SavingsScreen.Event.Init(customerInputPage.customerWalletWidget.validator))
        viewModel.effects.onEach {
            when (it) {
                is SavingsScreen.Effect.ShowBottomSheet -> {
                    // The message is stored and the flag raised first, so ValidationFailedView is
                    // composed with its text. The 300 ms delay then gives the sheet time to lay
                    // out that content before show() animates it up.
                    validationMsg.value = it.errorMessage
                    showBottomSheet.value = true

                    coroutineScope.launch {
                        delay(300)
                        sheetState.show()
                    }
                }
                is SavingsScreen.Effect.Route -> {
                    onNavigationRequested(it)
                }
                is SavingsScreen.Effect.GenericError ->{
                    onError(it.exception)
                }
            }
        }.collect()
    }

    // Same hide sequence as the back handler, used by the sheet's close icon: the content stays
    // composed while the sheet slides away, and the flag removes it only after the animation
    // completes.
    val hideBottomSheet: () -> Unit = {
        coroutineScope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            showBottomSheet.value = false
        }
    }


    ModalBottomSheetLayout(
        sheetContent = {
            if (showBottomSheet.value) {
                // The onEvent lambda ignores the event it receives and always sends Reset to the
                // view model.
                ValidationFailedView(
                    title = customerInputPage.invalidCustomerTitle,
                    message = validationMsg.value,
                    buttonText = customerInputPage.invalidCustomerBtnText,
                    onDismiss = hideBottomSheet,
                    onEvent = {
                        viewModel.setEvent(SavingsScreen.Event.Reset)
                    }
                )

            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
    ) {
        Scaffold(
            scaffoldState = rememberScaffoldState(),
            topBar = {
                TopAppBar {
                    Toolbar(
                        title = stringResource(id = R.string.customer_input_title),
                        navigationIconClick = {
                            viewModel.setEvent(SavingsScreen.Event.Submit)
                        },
                        openDrawerClick = {
                            viewModel.setEvent(SavingsScreen.Event.Back)
                        }
                    )
                }
            },
            backgroundColor = ColorPalette.white
        ) {
            // The field's text comes from viewModel.customerMsisdn, so it shows only what the view
            // model stores after each Input event. isValid is read again each time MainContent
            // composes.
            MainContent(
                modifier = Modifier.padding(it).screenContent(),
                customerInputPage = customerInputPage,
                inputText = viewModel.customerMsisdn,
                isValid = { viewModel.isValid },
                onEvent = { viewModel.setEvent(it) }
            )
            if (state.isLoading) {
                LoadingDialog()
            }
        }
    }
}

/**
 * Lays out the scrolling input area above the proceed button. The weighted, scrollable inner
 * column takes all the height the button leaves, which keeps the button at the bottom, and
 * imePadding lifts the button above the keyboard.
 */
@Composable
private fun MainContent(
    modifier: Modifier = Modifier,
    customerInputPage: CustomerInputPage,
    inputText: String,
    isValid: () -> Boolean,
    onEvent: (SavingsScreen.Event) -> Unit = {}
) {
    val widget = customerInputPage.customerWalletWidget
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Keyed on the remembered requester, so it runs once. The 400 ms wait gives the field time to
    // be placed on screen before focus is requested.
    LaunchedEffect(focusRequester) {
        delay(400)
        focusRequester.requestFocus()
    }

    Column(
        modifier = modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
        ) {
            // Built from the widget's allowedCharacters pattern once and kept across
            // recompositions; it is passed to InputBox together with maxLen.
            val allowedChars = remember { Regex(widget.allowedCharacters) }
            InputBox(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .padding(16.dp),
                value = inputText,
                label = widget.label,
                placeholder = widget.hint,
                maxLength = widget.maxLen,
                keyboardType = KeyboardType.toKeyboardType(widget.keyboardType),
                regex = allowedChars,
                onValueChange = {
                    onEvent(SavingsScreen.Event.Input(it))
                }
            )
            TabRowDefaults.Divider(
                thickness = 2.dp,
                color = ColorPalette.divider,
            )
        }
        // The enabled state comes from isValid() on each composition. On click, focus is
        // force-cleared from the field before the event is sent.
        ProceedButton(
            modifier = Modifier.imePadding(),
            text = customerInputPage.proceedBtnText,
            enabled = isValid(),
            onClick = {
                focusManager.clearFocus(true)
                onEvent(SavingsScreen.Event.Cancel)
            }
        )
    }
}


/**
 * Body of the error sheet: a coloured header holding a close icon, the title and an error icon,
 * then the message and an acknowledgment button. The close icon calls onDismiss. The button sends
 * Reset through onEvent and does not change the sheet state itself.
 */
@Composable
private fun ValidationFailedView(
    title: String,
    message: String,
    buttonText: String,
    onDismiss: () -> Unit,
    onEvent: (SavingsScreen.Event) -> Unit
){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.white)
            .testTag("tag_savings_validation_bottom_sheet"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The close icon, title and error icon are stacked top to bottom, and together they
            // set the layout's height; the header box then stretches between the parent's edges.
            val (headerRef, titleRef, errorIconRef, closeRef) = createRefs()
            // header background, leaving the lower part of the error icon outside
            Box(
                modifier = Modifier
                    .background(ColorPalette.headerBackground)
                    .constrainAs(headerRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The 42 dp bottom margin ends the header 42 dp above the layout's bottom
                        // edge, which is where the error icon ends. The lower 42 dp of the icon
                        // therefore sits on the white column background.
                        bottom.linkTo(parent.bottom, 42.dp)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
            )
            // Padding is applied before clickable, so the 20 dp top and 14 dp end gaps are outside
            // the touch area of the close icon.
            Image(
                painter = painterResource(id = R.drawable.ic_cancel),
                contentDescription = "icon cancel",
                modifier = Modifier
                    .constrainAs(closeRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .padding(top = 20.dp, end = 14.dp)
                    .clickable { onDismiss() }
                    .testTag("tag_savings_close")
            )
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                    .constrainAs(titleRef) {
                        top.linkTo(closeRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                text = title,
                style = MaterialTheme.typography.sheetTitle
            )
            Image(
                painter = painterResource(id = R.drawable.ic_registration_error),
                contentDescription = "Registration Error Icon",
                modifier = Modifier.constrainAs(errorIconRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
        }
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 22.dp, end = 16.dp, bottom = 32.dp),
            text = message,
            style = MaterialTheme.typography.sheetMessage
        )
        ProceedButton(
            modifier = Modifier.testTag("tag_acknowledgment_bottom_sheet_button"),
            containerColor = ColorPalette.buttonBackground,
            text = buttonText,
            enabled = true,
            onClick = {
                onEvent(SavingsScreen.Event.Reset)
            }
        )
    }
}


/**
 * Previews MainContent with a sample widget. isValid returns false, so the proceed button renders
 * disabled, and onEvent keeps its empty default.
 */
@Preview(name = "Customer Input", showBackground = true)
@Composable
private fun CustomerInputPreview() {
    MainContent(
        modifier = Modifier,
        customerInputPage = CustomerInputPage(
            customerWalletWidget = InputBoxWidget(
                id = "customerMsisdn",
                displayOrder = 1,
                mandatory = true,
                visibility = true,
                requestKey = "customerMsisdn",
                type = "InputBox",
                label = "Customer's Number",
                hint = "Enter customer's PayLink Account number",
                allowedCharacters = "",
                validator = "^01[11-9]\\d{8}\$",
                maxLen = 11,
                keyboardType = "number",
                isPastable = false
            ),
            invalidCustomerTitle = "Registration Not Possible!",
            invalidCustomerBtnText ="Back To Home",
            proceedBtnText = "Proceed"
        ),
        inputText = "",
        isValid = { false }
    )
}

/**
 * Previews the error sheet body on its own, with no-op callbacks for dismiss and events.
 */
@Preview(name = "Customer Validation failed view", showBackground = true)
@Composable
private fun CustomerValidationFailPreview() {
    ValidationFailedView(
        title = "Registration Failed",
        message = "Registration Not Possible!",
        buttonText = "Back To Home",
        onDismiss ={  } ,
        onEvent ={  }
    )
}
