/*
 * Builds a PIN entry screen that shows the receiver, the amount, PIN digit boxes, a confirm button
 * and a keypad. Every tap becomes a PinFlow event sent to a Hilt-provided PinInputViewModel, and
 * the view model's effects are passed back to the caller's navigation and error callbacks.
 * Alongside this runs a location flow, driven by the showSheet flag and sheetState that
 * PinInputScreen creates and PinInputScreenContent changes. The permission prompt appears only
 * after pre-init succeeds while isError and showSheet are true. A denial hides that prompt and
 * opens the GPS sheet, and proceeding from the sheet re-arms the prompt.
 */
package app.pinentry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.R
import app.model.User2
import app.error2.ApiException
import app.ui.theme.ColorPalette
import app.ui.composables.Toolbar as AppToolbar
import app.ui.composables.LoadingDialog
import app.ui.composables.LabeledTitle as ProfileInfoCard
import app.pin2.PinInputBox
import app.pin2.ProceedButton as PrimaryButton
import app.location.GpsEnablerContent
import app.location.LocationPermissionUi
import pinpad.PinPad
import app.ui.rows.LabelValueRow
import app.common.RetainedPreview as PreviewComposable
import app.common.formatTaka as formatAmount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PinInputScreen(
    isLoading: Boolean,
    isError: Boolean,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (PinFlow.Effect.Action) -> Unit
) {
    val viewModel: PinInputViewModel = hiltViewModel()
    val state = viewModel.uiState.value
    val lifecycleOwner = LocalLifecycleOwner.current

    // This runs in composition rather than in an effect, so callPreInit is invoked on every
    // recomposition that happens while isLoading is true.
    if (isLoading) {
        viewModel.callPreInit()
    }

    // Sends Clear when the screen is paused, so typed digits do not survive backgrounding. The
    // observer is removed on dispose and registered again if lifecycleOwner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                viewModel.setEvent(PinFlow.Event.Input.Clear)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The key is a constant, so collection starts once and lasts until the screen leaves
    // composition; recompositions do not restart it.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach { effects ->
            when (effects) {
                is PinFlow.Effect.Action -> onNavigationRequested(effects)
                is PinFlow.Effect.GenericError -> onError(effects.exception)
            }
        }.collect()
    }

    val scope = rememberCoroutineScope()
    // confirmValueChange returns false for every state change offered to it, so the user cannot
    // drag the sheet away; it is driven by the show() and hide() calls in this file.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { false }
    )
    // Starts true so the permission prompt may appear; it is set to false on denial and back to
    // true when the GPS sheet proceeds.
    val showSheet = remember { mutableStateOf(true) }

    ModalBottomSheetLayout(
        sheetContent = {
            GpsEnablerContent(onProceed = {
                // Allow the permission prompt again and close the sheet
                scope.launch {
                    showSheet.value = true
                    sheetState.hide()
                }
            })
        },
        modifier = Modifier,
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetElevation = 5.dp,
        sheetBackgroundColor = Color.White,
        sheetContentColor = ColorPalette.content,
    ) {
        PinInputScreenContent(
            state = state,
            isError = isError,
            showSheet = showSheet,
            scope = scope,
            sheetState = sheetState,
            onEvent = { event -> viewModel.setEvent(event) }
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PinInputScreenContent(
    state: PinFlow.State,
    isError: Boolean,
    showSheet: MutableState<Boolean>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onEvent: (PinFlow.Event) -> Unit,
) {
    Scaffold(
        modifier = Modifier,
        topBar = {
            TopAppBar {
                // The two lambdas are passed by position: the first sends Ready and the second
                // sends OnClose.
                AppToolbar(
                    stringResource(R.string.pin_title),
                    { onEvent(PinFlow.Event.Ready) },
                    { onEvent(PinFlow.Event.OnClose) }
                )
            }
        }
    ) { paddingValues ->
        PinInputContent(
            modifier = Modifier.padding(paddingValues),
            user = state.user,
            amount = state.inputAmount,
            state = state,
            isLoading = isError,
            onEvent = { event -> onEvent(event) }
        )
        // Example: the user denies GPS, so showSheet becomes false, this block stops composing the
        // prompt and the sheet slides up. Tapping proceed sets showSheet to true again, so the
        // prompt returns on the next composition if the other two flags still hold.
        if (state.isPreInitSuccess && isError && showSheet.value) {
            val context = LocalContext.current
            LocationPermissionUi(
                context = context,
                onGpsGranted = { onEvent(PinFlow.Event.Dismiss) },
                onGpsDenied = {
                    showSheet.value = false
                    scope.launch { sheetState.show() }
                }
            )
        }
        // Shown on top of the content whenever the view model state reports loading.
        if (state.isLoading) {
            LoadingDialog()
        }
    }
}

@PreviewComposable
@Preview(name = "Pin Input", showBackground = true)
@Composable
private fun PinInputScreenPreview() {
    // Sample data for the preview: a digitCount of 0 leaves every PIN box empty, canProceed false
    // disables confirm, and isPreInitSuccess false disables the keypad.
    PinInputContent(
        user = User2("01700000000", "Alex", "google.com"),
        amount = "200.12",
        state = PinFlow.State(
            digitCount = MutableStateFlow(0),
            isLoading = false,
            isPreInitSuccess = false,
            canProceed = false
        ),
        isLoading = false,
        onEvent = {}
    )
}

/**
 * Stacks a weighted, scrollable upper column above the confirm button and keypad, so those two
 * stay at the bottom while the receiver and amount rows scroll.
 */
@Composable
private fun PinInputContent(
    modifier: Modifier = Modifier,
    user: User2,
    amount: String,
    state: PinFlow.State,
    isLoading: Boolean,
    onEvent: (PinFlow.Event) -> Unit,
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        Column(
            modifier = modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {

            ProfileInfoCard(
                stringResource(R.string.receiver_title),
                user.name,
                subtitle = user.number,
                icon = R.drawable.ic_receiver
            )
            Divider(color = ColorPalette.surfaceVariant, thickness = 4.dp)

            LabelValueRow(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                title = stringResource(R.string.amount),
                value = amount.toDouble().formatAmount()
            )

            Divider(color = ColorPalette.surfaceVariant, thickness = 2.dp)

            // Passes the flow itself, not its current value, so PinInputBox can follow digit-count
            // updates directly.
            PinInputSection(state.digitCount)

            Divider(color = ColorPalette.surfaceVariant, thickness = 2.dp)
        }

        // Enabled only when the view model reports canProceed, and the Proceed event carries this
        // composable's isLoading flag.
        PrimaryButton(
            text = stringResource(R.string.confirm),
            enabled = state.canProceed,
            onClick = { onEvent(PinFlow.Event.Proceed(isLoading)) }
        )

        PinPadSection(
            enabled = state.isPreInitSuccess,
            showError = isLoading,
            onKey = { event -> onEvent(event) }
        )
    }
}

@Composable
private fun PinInputSection(
    digitCount: MutableStateFlow<Int>
) {
    Box(
        modifier = Modifier.padding(vertical = 16.dp)
    ) {
        PinInputBox(
            counterFlow = digitCount,
            iconRes = R.drawable.ic_pin,
            hintText = stringResource(R.string.enter_pin)
        )
    }
}

/**
 * Maps each keypad callback to a PinFlow.Event.Input: a digit becomes InputPin, clear becomes
 * Clear and done becomes Done carrying showError. The pad stays disabled until pre-init has
 * succeeded.
 */
@Composable
private fun PinPadSection(
    enabled: Boolean,
    showError: Boolean,
    onKey: (PinFlow.Event.Input) -> Unit,
) {
    Surface(modifier = Modifier.clip(RectangleShape)) {
        PinPad(
            onPinDigitPressed = { onKey(PinFlow.Event.Input.InputPin(it)) },
            onClearPressed = { onKey(PinFlow.Event.Input.Clear) },
            onDonePressed = { onKey(PinFlow.Event.Input.Done(showError)) },
            enabled = enabled
        )
    }
}
