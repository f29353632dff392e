/*
 * Shows the PIN confirmation screen: the sender, a formatted amount, a PIN field that tracks how
 * many digits are entered, a proceed button and a PIN pad. Each user action becomes a PinContract
 * intent passed to the view model's setEvent, and the view model's one-off effects are collected
 * and routed to the navigation or error callbacks. The entered PIN is cleared whenever the
 * lifecycle owner pauses. When geofencing is on and the state reports an error, a location
 * permission prompt is shown; denying it opens a bottom sheet, and that sheet's proceed action
 * brings the prompt back.
 */
package pin.input

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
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
import app.common.formatTaka
import app.model.User2 as User
import app.ui.rows.LabelValueRow as AmountRow
import app.ui.composables.LabeledTitle
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import app.pin2.IconResources
import app.location.GpsEnablerContent
import app.location.LocationPermissionUi
import pinpad.PinPad
import app.pin2.PinInputBox
import app.pin2.ProceedButton
import app.error2.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Splits the screen height between a scrolling area (sender, amount, PIN field) and a fixed bottom
 * block (proceed button and pin pad). Both controls use state.canProceed, so they are enabled and
 * disabled together.
 */
@Composable
private fun PinInputContent(
    user: User,
    amount: Double,
    modifier: Modifier = Modifier,
    state: PinContract.State,
    isGeofenceEnabled: Boolean,
    onEvent: (PinContract.Intent2) -> Unit,
) {
    // The inner column's weight(1f) gives the scroll area only the height left after the button
    // and pad are measured, so those two stay pinned at the bottom and never scroll away.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(Color.White),
    ) {
        // Scrollable area (sender, amount and pin section)
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
        ) {
            LabeledTitle(
                title = stringResource(R.string.sender),
                value = user.nameAlias,
                subtitle = user.number,
                icon = IconResources.Drawables.ic_sender,
            )
            Divider(thickness = 4.dp, color = ColorPalette.outline)

            AmountRow(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                title = stringResource(R.string.amount),
                value = amount.formatTaka(),
            )
            Divider(thickness = 2.dp, color = ColorPalette.outline)

            // Passes the StateFlow itself rather than its current value, so PinInputBox observes
            // the digit count directly.
            PinInputSection(
                digitCount = state.digitCount,
            )

            Divider(thickness = 2.dp, color = ColorPalette.outline)
        }
        // Proceed carries the geofence flag into the intent, in the same way the pad's Done key
        // does, so the view model receives it by either route.
        ProceedButton(
            text = stringResource(R.string.proceed),
            enabled = state.canProceed,
            onClick = { onEvent(PinContract.Intent2.Proceed(isGeofenceEnabled)) },
        )
        // pin pad at the bottom
        PinPadSection(
            enabled = state.canProceed,
            isGeofenceEnabled = isGeofenceEnabled,
            onEvent = { event -> onEvent(event) },
        )
    }
}

/**
 * Gets the Hilt view model, ties pause events and effect collection to this composition, and wraps
 * the content in a gesture-proof bottom sheet used for the GPS fallback.
 */
@Composable
fun PinInputScreen(
    isPreInit: Boolean,
    isGeofenceEnabled: Boolean,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (PinContract.Effect.Action) -> Unit,
) {
    val viewModel: PinInputViewModel = hiltViewModel()
    val state = viewModel.uiState.value
    val lifecycleOwner = LocalLifecycleOwner.current
    // This call sits in the composable body, not inside an effect, so it runs on every
    // recomposition while isPreInit is true.
    if (isPreInit) viewModel.callPreInit()

    // Keyed on the lifecycle owner, so if the owner changes the observer is removed from the old
    // lifecycle and added to the new one.
    DisposableEffect(lifecycleOwner) {
        // On ON_PAUSE the observer sends Pin.Clear, so digits typed before the app leaves the
        // foreground are gone when it returns.
        val observer =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_PAUSE) viewModel.setEvent(PinContract.Intent2.Pin.Clear)
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The key is a constant string, so collection starts once when the screen enters composition
    // and is cancelled when it leaves. The when covers only the Action and GenericError effects.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects
            .onEach { effect ->
                when (effect) {
                    is PinContract.Effect.Action -> onNavigationRequested(effect)
                    is PinContract.Effect.GenericError -> onError(effect.exception)
                }
            }.collect()
    }
    val scope = rememberCoroutineScope()
    // With skipHalfExpanded, show() goes straight to fully expanded. Only the show() and hide()
    // calls below move the sheet.
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
            // Gestures cannot change the sheet's state
            confirmValueChange = { false },
        )
    // Starts true and acts as the gate for the location permission UI in PinInputScreenContent. It
    // is set false when GPS is denied and set back to true by the sheet's proceed action.
    val showLoading = remember { mutableStateOf(true) }
    ModalBottomSheetLayout(
        sheetContent = {
            GpsEnablerContent(
                onProceed = {
                    scope.launch {
                        // The flag is set before the suspending hide(), so the permission prompt
                        // can recompose back in as the sheet closes.
                        showLoading.value = true
                        sheetState.hide()
                    }
                },
            )
        },
        modifier = Modifier,
        sheetState = sheetState,
        // This applies ONLY to the sheet drawer, not the background page
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetElevation = 5.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = ColorPalette.sheetContent,
    ) {
        PinInputScreenContent(
            title = state.title,
            user = state.user,
            amount = state.amountInputValue,
            state = state,
            isGeofenceEnabled = isGeofenceEnabled,
            showLoading = showLoading,
            scope = scope,
            sheetState = sheetState,
            onEvent = { event -> viewModel.setEvent(event) },
        )
    }
}

/**
 * Builds a Scaffold whose toolbar maps its navigation icon to Back and its drawer action to
 * Cancel. It draws the main content, then the conditional permission prompt and the loading dialog
 * on top.
 */
@Composable
@Suppress("LongParameterList")
private fun PinInputScreenContent(
    title: String,
    user: User,
    amount: Double,
    state: PinContract.State,
    isGeofenceEnabled: Boolean,
    showLoading: MutableState<Boolean>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onEvent: (PinContract.Intent2) -> Unit,
) {
    Scaffold(
        modifier = Modifier,
        topBar = {
            TopAppBar {
                Toolbar(
                    title = title,
                    navigationIconClick = { onEvent(PinContract.Intent2.Back) },
                    openDrawerClick = { onEvent(PinContract.Intent2.Cancel) },
                )
            }
        },
    ) { paddingValues ->
        PinInputContent(
            user = user,
            amount = amount,
            modifier = Modifier.padding(paddingValues),
            state = state,
            isGeofenceEnabled = isGeofenceEnabled,
            onEvent = { event -> onEvent(event) },
        )
        // All three conditions must hold. Once GPS is denied, showLoading is false and the prompt
        // stays hidden until the sheet's proceed sets it true again.
        if (state.showError && isGeofenceEnabled && showLoading.value) {
            val context: Context = LocalContext.current
            // Granting GPS sends Start. Denying it sets showLoading false, which removes this
            // prompt on the next recomposition, then opens the sheet through the remembered scope,
            // because show() suspends.
            LocationPermissionUi(
                context = context,
                onGpsGranted = { onEvent(PinContract.Intent2.Start) },
                onGpsDenied = {
                    showLoading.value = false
                    scope.launch { sheetState.show() }
                },
            )
        }
        // Shown whenever state.isLoading is true, independent of the geofence prompt and the
        // sheet.
        if (state.isLoading) {
            LoadingDialog(
            )
        }
    }
}

/**
 * Renders only PinInputContent, with no view model, using sample data. digitCount is a fixed flow
 * of 0 and canProceed is false, so the preview shows the button and pad disabled.
 */
@Preview(name = "Pin Input", showBackground = true)
@Composable
private fun PinInputScreenPreview() {
    PinInputContent(
        user =
            User(
                businessWallet = "01700000000",
                nameAlias = "Test User",
                contractImageAddress = "provider.example",
            ),
        amount = 199.56,
        onEvent = {},
        state =
            PinContract.State(
                digitCount = MutableStateFlow(0),
                canProceed = false,
                isLoading = false,
                showError = false,
            ),
        isGeofenceEnabled = false,
    )
}

/**
 * Adds 16dp of vertical padding around the PIN field and gives it the PIN icon and the enter-PIN
 * hint.
 */
@Composable
private fun PinInputSection(
    digitCount: StateFlow<Int>,
) {
    Box(
        modifier =
            Modifier
                .padding(vertical = 16.dp),
    ) {
        PinInputBox(
            counterFlow = digitCount,
            iconRes = IconResources.Drawables.ic_pin,
            hintText = stringResource(R.string.enter_pin),
        )
    }
}

/**
 * Turns the pad's digit, clear and done callbacks into Pin intents. Only Done carries the geofence
 * flag.
 */
@Composable
private fun PinPadSection(
    enabled: Boolean,
    isGeofenceEnabled: Boolean,
    onEvent: (PinContract.Intent2.Pin) -> Unit,
) {
    // The surface is clipped to a RectangleShape, which keeps the pad's drawing inside the pad's
    // own rectangle.
    Surface(
        modifier = Modifier.clip(RectangleShape),
    ) {
        PinPad(
            onPinDigitPressed = { onEvent(PinContract.Intent2.Pin.InputPin(it)) },
            onClearPressed = { onEvent(PinContract.Intent2.Pin.Clear) },
            onDonePressed = { onEvent(PinContract.Intent2.Pin.Done(isGeofenceEnabled)) },
            enabled = enabled,
        )
    }
}
