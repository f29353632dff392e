/*
 * Builds the cash-in PIN confirmation screen: a beneficiary header, the requested amount with an
 * optional commission, a PIN entry field, a confirm button and a slide-in numeric keypad.
 * PinInputScreen is the only public entry point. It obtains the Hilt ViewModel, sends it an
 * Initialize event, and turns its effects into navigation, error callbacks or a GPS bottom sheet.
 * The nested private composables hold no ViewModel reference. They render from a PinState snapshot
 * and report every user action upward as a PinEvent, so all input ends up in viewModel.setEvent.
 * The GPS flow depends on both the ViewModel state and whether the bottom sheet is currently
 * visible.
 */
package app.cashin.pin

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.R
import app.cashin.pin.PinContract.PinEvent
import app.cashin.pin.PinContract.PinEffect
import app.cashin.pin.PinContract.State as PinState
import annotation.ExcludeFromCoverage
import app.common.prependPlus as formatCommission
import app.common.formatTaka
import app.error2.ApiException
import app.info.infoBox as InfoBox
import app.location.GpsEnablerContent
import app.location.LocationPermissionUi
import app.pin2.PinInputBox
import pinpad.PinPad
import app.pin2.ProceedButton as PrimaryButton
import app.ui.composables.LoadingContent
import app.ui.theme.ColorPalette
import logging.Logger.Companion.d as logDebug
import cashin.ui.composables.CashInBeneficiary
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// =============================================================================
// Individual Composable Sections
// =============================================================================

@Composable
private fun CommissionSection(
    amount: Double,
    commission: Double
) {
    // Spreads the amount and commission boxes across the full width, with the trailing spacer
    // holding the last item away from the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .testTag("tag_commission"),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        // The requested amount is always shown, formatted through formatTaka.
        InfoBox(heading = stringResource(id = R.string.req_recharge), value = amount.formatTaka())
        // Only a strictly positive commission gets its own box, so a commission of 0.0 or a
        // negative value leaves just the amount; the preview's 2.50 makes the box appear.
        if (commission > 0.0) {
            // The commission string is formatted as taka first and then passed through the
            // prepended-plus formatter.
            InfoBox(heading = stringResource(id = R.string.commission_btn), value = commission.formatTaka().formatCommission())
        }
        // The spacer is the last child under SpaceBetween, so it takes the rightmost slot and
        // pushes the other boxes left.
        Spacer(modifier = Modifier.width(40.dp))
    }

}

/**
 * Preview for commission section
 */
@ExcludeFromCoverage
@Preview(name = "Commission Section", showBackground = true)
@Composable
private fun CommissionSectionPreview() {
    // Uses a positive commission so the preview renders both info boxes.
    CommissionSection(amount = 1_000.0, commission = 2.50)
}

// =============================================================================
// SCREEN CONTENT — Pure UI, no ViewModel reference
// =============================================================================

@Composable
private fun PinInputContent(
    modifier: Modifier = Modifier,
    merchantName: String,
    merchantNumber: String,
    amount: Double,
    commission: Double,
    state: PinState,
    onEvent: (PinEvent) -> Unit
) {
    // The outer column fills the screen, and only the first inner column scrolls, which keeps the
    // confirm button and keypad pinned at the bottom. PinPadSection's events are re-dispatched
    // here: digits are rebuilt as InputPin, Backspace and Next are passed through, and any other
    // event is only logged.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // weight(1f) lets this column take whatever height remains after the button and keypad,
        // and its content scrolls inside that space.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // ── 1. Merchant beneficiary ────────────────────────────────────────
            CashInBeneficiary(
                beneficiary = merchantName,
                wallet = merchantNumber
            )
            // The thicker 4dp divider separates the beneficiary header from the 2dp dividers
            // between the sections below it.
            Divider(color = ColorPalette.dividerColor, thickness = 4.dp)

            // ── 2. Amount / commission ─────────────────────────────────────────
            CommissionSection(
                amount = amount,
                commission = commission
            )
            Divider(color = ColorPalette.dividerColor, thickness = 2.dp)

            // ── 3. PIN input boxes ─────────────────────────────────────────────
            PinInputSection(
                enabled = state.isPreInitSuccess,
                pinLength = state.digitCount,
                onEvent = onEvent
            )
            Divider(color = ColorPalette.dividerColor, thickness = 2.dp)
        }

        // ── 4. Confirm button ──────────────────────────────────────────────
        PrimaryButton(
            modifier = Modifier.testTag("tag_btn_confirm"),
            text = stringResource(id = R.string.confirm),
            enabled = state.canProceed,
            onClick = { onEvent(PinEvent.Next) }
        )

        // ── 5. PIN Pad │ Vertical animation ───────────────────
        PinPadSection(
            visible = state.showPinPad,
            confirmEnabled = state.canProceed,
            onEvent = { event ->
                when (event) {
                    is PinEvent.DigitInput.InputPin -> onEvent(PinEvent.DigitInput.InputPin(event.digit))
                    is PinEvent.DigitInput.Backspace -> onEvent(event)
                    is PinEvent.Next -> onEvent(PinEvent.Next)
                    else -> logDebug("CashIn event: $event")
                }
            }
        )
    }

}

/**
 * Preview for pin input screen content
 */
@ExcludeFromCoverage
@Preview(name = "PinInputContent Preview", showBackground = true)
@Composable
private fun PinInputContentPreview() {
    // The digit count comes from a MutableStateFlow starting at 0, so the preview shows empty PIN
    // boxes with the keypad hidden.
    PinInputContent(
        merchantName = "Customer Name",
        merchantNumber = "017XX000000",
        amount = 500.0,
        commission = 2.0,
        state = PinState(
            isLoading = false,
            showPinPad = false,
            digitCount = MutableStateFlow(0)
        ),
        onEvent = {}
    )
}

// =============================================================================
// ROOT COMPOSABLE — holds ViewModel, collects side effects
// =============================================================================

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PinInputScreen(
    customerName: String,
    customerWallet: String,
    amount: Double,
    commission: Double,
    availableBalance: Double,
    enableGeofence: Boolean,
    isLoading: Boolean,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (PinEffect.PinStep) -> Unit
) {
    // The ViewModel is scoped by Hilt to the current navigation destination, not to this
    // composition.
    val viewModel: PinInputViewModel = hiltViewModel()
    // The UI state is read once per composition and passed down as one snapshot to every child.
    val state = viewModel.uiState.value

    // The key is constant, so this runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // The caller's amount, commission, balance and geofence flag reach the ViewModel only
        // through this event.
        viewModel.setEvent(
            PinEvent.Initialize(
                amount = amount,
                commission = commission,
                availableBalance = availableBalance,
                enableGeofence = enableGeofence,
            )
        )
        // When the caller reports a load already in progress, Confirm is dispatched right after
        // Initialize in the same coroutine.
        if (isLoading) viewModel.setEvent(PinEvent.Confirm)
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // ── BottomSheet logic for GPS Enabler ──────────────────────────────────
    val coroutineScope = rememberCoroutineScope()
    // Controls whether the sheet content is composed, separately from the sheet's own animation
    // state, so the content can be removed only after hiding finishes.
    var showSheet by remember { mutableStateOf(false) }
    // Rejecting HalfExpanded and skipping it means the sheet moves only between hidden and fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )

    // Back presses are intercepted only while the sheet is shown, and otherwise reach the normal
    // back handling.
    BackHandler(enabled = showSheet) {
        // Hides first and clears showSheet on completion, so the content stays in place until the
        // slide-down ends; invokeOnCompletion also runs if the hide is cancelled.
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { showSheet = false }
    }

    // Keyed on the lifecycle owner, so a new owner causes the observer to be removed from the old
    // lifecycle and registered again.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                // Each pause of the host lifecycle sends one Backspace event to the ViewModel.
                viewModel.setEvent(PinEvent.DigitInput.Backspace)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops pause events from reaching the ViewModel after
        // the screen leaves composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // collect suspends for as long as the screen is composed, so each effect is handled as it is
    // emitted until the composition is left.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // PinStep goes to the navigation callback, GenericError passes its exception to onError,
        // and any other effect type is ignored.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is PinEffect.PinStep -> onNavigationRequested(effect)
                is PinEffect.GenericError -> onError(effect.exception)
                is PinEffect.Success -> {
                    // showSheet is set before show() is launched, so GpsEnablerContent is composed
                    // when the sheet starts to expand.
                    showSheet = true
                    coroutineScope.launch { sheetState.show() }
                }
                else -> {}
            }
        }.collect()
    }

    ModalBottomSheetLayout(
        sheetContent = {
            if (showSheet) {
                // Proceeding hides the sheet the same way as the back handler, clearing showSheet
                // only after the hide completes.
                GpsEnablerContent(
                    onProceed = {
                        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { showSheet = false }
                    }
                )
            }
        },
        modifier = Modifier,
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetElevation = 5.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = ColorPalette.sheetContentColor
    ) {
        // Every user action in the content is routed to viewModel.setEvent.
        PinInputScreenContent(
            merchantName = customerName,
            merchantNumber = customerWallet,
            enableGeofence = enableGeofence,
            amount = amount,
            commission = commission,
            state = state,
            sheetState = sheetState,
            onEvent = viewModel::setEvent
        )
    }

}


// =============================================================================
// Pin input screen content
// =============================================================================

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PinInputScreenContent(
    modifier: Modifier = Modifier,
    merchantName: String,
    merchantNumber: String,
    enableGeofence: Boolean,
    amount: Double,
    commission: Double,
    state: PinState,
    sheetState: ModalBottomSheetState,
    onEvent: (PinEvent) -> Unit,
) {
    // The top bar holds only a back arrow, which sends Dismiss instead of navigating directly.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar {
                IconButton(onClick = { onEvent(PinEvent.Dismiss) }) {
                    // The icon has no content description.
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            }
        }
    ) { padding ->
//▒▒▒▒▒▒▒▒▒▒▒ Content ▒▒▒▒▒▒▒▒▒▒
        PinInputContent(
            modifier = Modifier.padding(padding),
            merchantName = merchantName,
            merchantNumber = merchantNumber,
            amount = amount,
            commission = commission,
            state = state,
            onEvent = { onEvent(it) }
        )
//▒▒▒▒▒▒▒▒▒▒▒ Load ▒▒▒▒▒▒▒▒▒▒
        if (state.isLoading) {
            // Composed after the main content inside the scaffold body, so the loading overlay is
            // drawn above it while isLoading holds.
            LoadingContent()
        }

//▒▒▒▒▒▒▒▒▒▒▒ GPS ▒▒▒▒▒▒▒▒▒▒
        if (state.isPreInitSuccess && enableGeofence && !sheetState.isVisible) {
            // Shown only after pre-initialisation succeeds, when geofencing is enabled and the GPS
            // sheet is not visible. Granting GPS sends Cancel and denying it sends Dismiss.
            LocationPermissionUi(
                onGpsGranted = { onEvent(PinEvent.Cancel) },
                onGpsDenied = { onEvent(PinEvent.Dismiss) }
            )
        }
    }
}


// =============================================================================
// PIN Input Section — extracted for composable granularity and stability
// =============================================================================

/**
 * PIN input boxes.
 * Focusing the boxes forwards [PinEvent.PinBoxFocused] to the ViewModel.
 */
@Composable
private fun PinInputSection(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    pinLength: StateFlow<Int>,
    onEvent: (PinEvent) -> Unit
) {
    // The caller's modifier is applied to this box and also to the inner PinInputBox.
    Box(
        modifier = modifier
            .padding(vertical = 16.dp)
    ) {

        // The boxes read the digit count from the StateFlow directly, so they can update from the
        // flow between snapshots. Gaining focus sends Submit, and losing focus sends nothing.
        PinInputBox(
            modifier = modifier.testTag("tag_pin_input_box"),
            counterFlow = pinLength,
            iconRes = R.drawable.ic_pin,
            hintText = stringResource(id = R.string.enter_pin),
            enabled = enabled,
            onFocusChange = { focusState ->
                if (focusState.hasFocus) onEvent(PinEvent.Submit)
            }
        )

    }
}

// =============================================================================
// PIN Pad Section — Vertical animate in/out, hosts the numeric keypad
// =============================================================================

/**
 * Animated PinPad host.
 * Slides in from the bottom when [visible] is true and back down when it is false.
 *
 * Every PinPad action is forwarded via onEvent.
 */
@Composable
private fun PinPadSection(
    visible: Boolean,
    confirmEnabled: Boolean,
    onEvent: (PinEvent) -> Unit
) {
    // Both transitions use a zero-millisecond tween, so the keypad appears or disappears at once
    // despite the slide offsets and easing curves.
    AnimatedVisibility(
        visible = visible,
        enter   = slideInVertically(
            animationSpec = tween(durationMillis = 0, easing = LinearOutSlowInEasing),
            initialOffsetY = { fullHeight -> fullHeight }   // starts below the screen
        ),
        exit    = slideOutVertically(
            animationSpec = tween(durationMillis = 0, easing = FastOutLinearInEasing),
            targetOffsetY = { fullHeight -> fullHeight }    // slides back down
        )
    ) {
        // The rectangular clip stops the keypad surface from drawing outside its bounds during the
        // slide.
        Surface(modifier = Modifier.clip(RectangleShape)) {
            // The keypad is enabled only when canProceed holds. Digits map to InputPin, clear maps
            // to Backspace and done maps to Next, the same event the confirm button sends.
            PinPad(enabled = confirmEnabled, onPinDigitPressed = { onEvent(PinEvent.DigitInput.InputPin(it)) }, onClearPressed = { onEvent(PinEvent.DigitInput.Backspace) }, onDonePressed = { onEvent(PinEvent.Next) })
        }
    }
}
