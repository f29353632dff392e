/*
 * Builds the PIN confirmation screen for a money transfer in Jetpack Compose. The screen shows a
 * header with the receiving account, the amount, fee and total, an editable reference, a PIN
 * indicator, a confirm button and an on-screen pin pad. pinInputScreen gets its view model through
 * Hilt and reads uiState from it. It passes each event from the content to setEvent, and it
 * collects effects so it can hand navigation commands and generic errors back to the caller.
 * pinInputScreenContent wraps the body in a Scaffold with a back button and decides when the
 * loading dialog and the location permission prompt appear. A remembered flag, shared with a GPS
 * bottom sheet, stops that prompt from returning once the user has dealt with it.
 */
package app.pinentry3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.composables.LoadingDialog
import app.ui.composables.InputField as infoBoxWithField
import app.ui.composables.InfoThumbnailWithUrl as infoThumbnail
import app.error2.ApiException
import app.common.FormatUtils.formatAmount
import app.common.FormatUtils.prependPlus
import app.info.infoBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.location.GpsEnablerContent
import app.location.LocationPermissionUi
import resources.R
import app.ui.theme.ColorPalette
import app.ui.theme.headerTitle
import app.ui.theme.subtitleText as thumbnailSubtitle
import timber.log.Timber
import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import app.pin2.PinInputBox as pinInputBox
import pinpad.PinPad as pinPad
import app.pin2.ProceedButton as pinSubmitButton

/**
 * Lays out three labelled values side by side from the Charge. The amount is only formatted with
 * formatAmount, while the fee and the total are also passed through prependPlus after formatting.
 */
@Composable
private fun chargeSection(
    charge: Charge,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        infoBox(
            heading = stringResource(
                R.string.o_transfer_money_pin_input_screen_charge_amount_label,
            ),
            value = formatAmount(charge.amount),
        )
        infoBox(
            heading = stringResource(
                R.string.o_transfer_money_pin_input_screen_charge_fee_label,
            ),
            value = prependPlus(formatAmount(charge.fee)),
        )
        infoBox(
            heading = stringResource(
                R.string.o_transfer_money_pin_input_screen_charge_total_payable_label,
            ),
            value = prependPlus(formatAmount(charge.total)),
        )
    }
}
/**
 * Renders the stateless body with a sample account, an empty reference, a zero digit count, the
 * pin pad shown and proceeding disabled, so the layout can be inspected without a view model.
 */
@ExperimentalAnimationApi
@Preview(name = "Pin Input", showBackground = true)
@Composable
private fun defaultPreview() = pinInputContent(
    account = Account2(
        "SMP1",
        "123456789987651",
        "Jane Doe",
        "rwer532452345dsr",
        "Sample Bank Ltd.",
        "https://i.imgur.com/I0VQrxB.jpeg",
        "https://bank.example/partner-toc",
    ),
    reference = "",
    charge = Charge(1000.0, 0.0, 1000.0),
    state = PinEntry.PinEntryState(
        digitCount = MutableStateFlow(0),
        isLoading = false,
        showPinPad = true,
        canProceed = false,
        showError = false,
    ),
    shouldAskGpsPermission = true,
    onEventSent = {},
)
/**
 * Puts the screen title and a thumbnail of the account title, bank name and bank logo URL on one
 * row, 10dp apart.
 */
@Composable
private fun headerSection(
    account: Account2,
) {
    Row(
        modifier = Modifier.padding(top = 10.dp, start = 16.dp, end = 8.dp, bottom = 8.dp),
    ) {
        Text(
            text = stringResource(R.string.o_transfer_money_pin_input_screen_title),
            style = MaterialTheme.typography.headerTitle,
        )
        Spacer(Modifier.width(10.dp))
        infoThumbnail(
            titleText = account.accountTitle,
            subtitle = account.bankName,
            subtitleStyle = MaterialTheme.typography.thumbnailSubtitle,
            imageUrl = account.bankLogoUrl,
        )
    }
}
/**
 * Stateless body of the screen; everything it shows comes from its parameters, and every
 * interaction leaves through onEventSent. The confirm button and the pin pad's done key both
 * produce the same Proceed event, carrying account, charge and shouldAskGpsPermission.
 */
@Composable
fun pinInputContent(
    modifier: Modifier = Modifier,
    account: Account2,
    reference: String,
    charge: Charge,
    state: PinEntry.PinEntryState,
    shouldAskGpsPermission: Boolean,
    onEventSent: (event: PinEntry.Event) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize().background(Color.White).testTag("tag_transfer_money_pin_input_screen"),
    ) {
        // weight(1f) gives this column only the height left after the button and the pin pad are
        // measured, so long content scrolls here instead of pushing them off screen.
        Column(modifier = modifier.weight(1f).verticalScroll(rememberScrollState())) {
            headerSection(account = account)
            Divider(color = ColorPalette.divider, thickness = 4.dp)
            chargeSection(charge = charge)
            Divider(color = ColorPalette.divider, thickness = 2.dp)
            referenceSection(modifier = Modifier, reference = reference, account = account, onEventSent = { onEventSent(it) })
            Divider(color = ColorPalette.divider, thickness = 2.dp)
            // The digit count is passed as a StateFlow rather than a value, so the PIN box
            // collects it itself and shows how many digits have been entered.
            pinInputSection(digitCount = state.digitCount, onEvent = { onEventSent(it) })
            Divider(color = ColorPalette.divider, thickness = 2.dp)
        }
        // Enabled only while state.canProceed is true.
        pinSubmitButton(
            modifier = Modifier.testTag("tag_confirm_button"),
            text = stringResource(R.string.o_transfer_money_pin_input_screen_confirm_button_text),
            enabled = state.canProceed,
            onClick = { onEventSent(PinEntry.Event.Proceed(account, charge, shouldAskGpsPermission)) },
        )
        // The pad is shown while state.showPinPad is true and receives the same canProceed flag as
        // the confirm button.
        pinPadSection(visible = state.showPinPad, enabled = state.canProceed, onEvent = { pinEvent ->
            when (pinEvent) {
                is PinEntry.Event.PinInput.InputPin -> {
                    // Rebuilds an InputPin event with the same digit before forwarding it.
                    onEventSent(PinEntry.Event.PinInput.InputPin(digit = pinEvent.digit))
                }
                is PinEntry.Event.PinInput.Clear -> {
                    onEventSent(pinEvent)
                }
                is PinEntry.Event.PinInput.Done -> {
                    // Done is turned into Proceed, so the keypad's done key acts like the confirm
                    // button.
                    onEventSent(PinEntry.Event.Proceed(account, charge, shouldAskGpsPermission))
                }
                else -> {
                    // Any other event from the pad is only logged, not forwarded.
                    Timber.d("TransferMoneyPinInputScreen event: $pinEvent")
                }
            }
        },
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@ExperimentalAnimationApi
@Composable
fun pinInputScreen(
    account: Account2,
    charge: Charge,
    shouldAskGpsPermission: Boolean,
    onError: (apiException: ApiException) -> Unit,
    onNavigationRequested: (navigationCommand: PinEntry.Effect.Command) -> Unit,
) {
    val viewModel: TransferMoneyPinInputViewModel = hiltViewModel()
    // The state is read once per composition and passed down whole to the content.
    val state = viewModel.uiState.value
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope() // for controlling state of gpsBottomSheet dialog
    // skipHalfExpanded together with a confirmValueChange that rejects HalfExpanded keeps the
    // sheet moving only between Hidden and Expanded.
    val gpsBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
    )
    // Starts true and is remembered across recompositions. It becomes false when the user either
    // proceeds in the GPS sheet or denies location, and after that the permission prompt is no
    // longer composed.
    val shouldAskGpsPermissionState = remember { mutableStateOf(true) }
    // Keyed on the lifecycle owner, so the observer is registered again if the owner changes;
    // onDispose removes it so the screen does not stay registered after it leaves composition.
    DisposableEffect(key1 = lifecycleOwner) {
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                // On pause the entered PIN is cleared through the view model, so the PIN is empty
                // again when the user comes back.
                Lifecycle.Event.ON_PAUSE -> {
                    Timber.tag("Compose").d("OnResume")
                    viewModel.setEvent(PinEntry.Event.PinInput.Clear)
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // A constant key starts the collection once for the lifetime of this composition, and it is
    // cancelled when the screen leaves. Only Command and GenericError effects reach the caller;
    // any other effect is dropped.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            if (effect is PinEntry.Effect.Command) {
                onNavigationRequested(effect)
            } else if (effect is PinEntry.Effect.GenericError) {
                onError(effect.exception)
            }
        }.collect()
    }
    // The sheet layout wraps the whole screen. Proceeding in the sheet clears the ask flag and
    // hides the sheet inside the remembered scope, because hide is a suspend call.
    ModalBottomSheetLayout(
        sheetContent = {
            GpsEnablerContent(onProceed = {
                shouldAskGpsPermissionState.value = false
                coroutineScope.launch { gpsBottomSheetState.hide() }
            })
        },
        modifier = Modifier,
        sheetState = gpsBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetElevation = 5.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = ColorPalette.textPrimary,
    ) {
        // The reference comes from viewModel.referenceInput rather than from state. The caller's
        // flag travels as isLocationRequired, and the remembered mutable flag travels as
        // shouldAskGpsPermission.
        pinInputScreenContent(
            account = account,
            reference = viewModel.referenceInput,
            charge = charge,
            state = state,
            isLocationRequired = shouldAskGpsPermission,
            shouldAskGpsPermission = shouldAskGpsPermissionState,
            coroutineScope = coroutineScope,
            sheetState = gpsBottomSheetState,
            onEventSent = { event -> viewModel.setEvent(event) },
        )
    }
}
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun pinInputScreenContent(
    modifier: Modifier = Modifier,
    account: Account2,
    reference: String,
    charge: Charge,
    state: PinEntry.PinEntryState,
    isLocationRequired: Boolean,
    shouldAskGpsPermission: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onEventSent: (event: PinEntry.Event) -> Unit,
) = Scaffold(
    modifier = modifier,
    topBar = {
        TopAppBar {
            // Back sends Cancel to the view model instead of navigating directly, so any leaving
            // goes through the effects collected above.
            IconButton(onClick = { onEventSent(PinEntry.Event.Cancel) }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
    },
) {

    pinInputContent(

        account = account,
        reference = reference,
        charge = charge,
        state = state,
        shouldAskGpsPermission = isLocationRequired,
        onEventSent = { onEventSent(it) },
    )
    // The loading dialog is drawn above the content for as long as state.isLoading stays true.
    if (state.isLoading) {
        LoadingDialog()
    }
    // The prompt appears only when the view model reports an error, the caller requires location
    // and the user has not yet been through the prompt or the sheet. Granting sends Refresh.
    // Denying clears the flag and opens the GPS sheet, so the prompt is not composed again.
    if (state.showError && isLocationRequired && shouldAskGpsPermission.value) {
        val context = LocalContext.current
        LocationPermissionUi(
            context = context,
            onGpsGranted = { onEventSent(PinEntry.Event.Refresh) },
            onGpsDenied = {
                shouldAskGpsPermission.value = false
                coroutineScope.launch { sheetState.show() }
            },
        )
    }
}
@Composable
private fun pinInputSection(
    modifier: Modifier = Modifier,
    digitCount: StateFlow<Int>,
    onEvent: (event: PinEntry.Event) -> Unit,
) {
    Box(modifier = modifier.padding(vertical = 16.dp)) {
        // The focus callback ignores its argument and always sends Close, whether focus was gained
        // or lost.
        pinInputBox(
            modifier = modifier.testTag("tag_pin_input_box"),
            counterFlow = digitCount,
            iconRes = R.drawable.ic_pin_input,
            hintText = stringResource(R.string.o_transfer_money_pin_input_screen_pin_input_box_label),
            onFocusChange = {
                onEvent(PinEntry.Event.Close)
            },
        )
    }
}
@Composable
private fun pinPadSection(
    visible: Boolean,
    enabled: Boolean,
    onEvent: (event: PinEntry.Event) -> Unit,
) {
    // Offsets of { it } mean the pad enters from, and leaves to, a full pad height below its slot.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(
            animationSpec = tween(durationMillis = 0, easing = LinearOutSlowInEasing),
            initialOffsetY = { it },
        ),
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = 0, easing = FastOutLinearInEasing),
            targetOffsetY = { it },
        ),
    ) {
        Surface(modifier = Modifier.clip(RectangleShape)) {
            // Maps the three pad callbacks onto the PinInput events that pinInputContent
            // translates.
            pinPad(enabled = enabled, onPinDigitPressed = { onEvent(PinEntry.Event.PinInput.InputPin(it)) }, onClearPressed = { onEvent(PinEntry.Event.PinInput.Clear) }, onDonePressed = { onEvent(PinEntry.Event.PinInput.Done) })
        }
    }
}
@Composable
private fun referenceSection(
    modifier: Modifier = Modifier,
    reference: String,
    account: Account2,
    onEventSent: (event: PinEntry.Event) -> Unit,
) {
    // The requester is attached to the field below so its focus can be addressed.
    val focusRequester = FocusRequester()
    Box(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        // The field is controlled: it shows the reference passed in, and each edit leaves as
        // UpdateReference. Typed text appears only after the view model updates referenceInput,
        // and the field caps input at 256 characters.
        infoBoxWithField(
            modifier = modifier
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Only gaining focus sends FocusOnReferenceInputBox with the account; losing
                    // focus sends nothing.
                    if (it.isFocused) {
                        onEventSent(PinEntry.Event.FocusOnReferenceInputBox(account))
                    }
                }
                .focusOrder(focusRequester)
                .focusTarget()
                .focusRequester(focusRequester),
            label = stringResource(
                R.string.o_transfer_bank_to_bank_confirmation_screen_reference_label,
            ),
            value = reference,
            singleLine = true,
            maxLength = 256,
            onValueChange = { onEventSent(PinEntry.Event.UpdateReference(it)) },
            placeholder = stringResource(R.string.o_transfer_money_pin_input_screen_reference_hint),
        )
    }
}
