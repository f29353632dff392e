/*
 * Renders the PIN entry step of a remittance: a summary of the customer wallet, partner, secret
 * and amounts, a PIN indicator, a proceed button and a PIN pad, all inside a modal bottom sheet
 * that offers to enable GPS. PinInputScreen gets PinInputViewModel through Hilt and passes it the
 * partner and session id. It forwards the view model's navigation and error side effects to the
 * caller's callbacks. Pad, proceed, top bar and permission actions go back to the view model
 * through setEvent as PinEvent values. PinInputScreenContent places the layout in a Scaffold and
 * overlays the permission prompt and loading dialog according to PinState, and a lifecycle pause
 * clears the entered digits.
 */
package app.pinentry2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.common.FormatUtils
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.info.infoBox
import app.pinentry2.PinEntryContract.PinEvent
import app.pinentry2.PinEntryContract.PinEvent.DigitEvent
import app.pinentry2.PinEntryContract.PinEvent.Proceed
import app.pinentry2.PinEntryContract.PinState
import app.pinentry2.PinEntryContract.SideEffect
import app.res.R
import pinpad.PinPad
import app.location.GpsEnablerContent
import app.location.LocationPermissionUi
import app.model.Charge
import app.pin2.ProceedButton
import app.pin2.PinInputBox
import app.ui.composables.LabeledTitle
import app.ui.composables.LoadingDialog
import app.ui.theme.ColorPalette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import remit.model.Customer
import remit.model.Partner
import remit.model.Secret

@RetainedAnnotation
@ExperimentalMaterialApi
@Composable
@Preview(
    name = "Pin Input",
    showBackground = true
)
/**
 * Preview with fixed sample data, a no-op event handler and a state with zero digits, proceed
 * disabled, no loading and no permission prompt, so only the static layout is drawn.
 */
fun DefaultPreview() {
    val partner = Partner("WU", "Western Union", "", "")
    val customer = Customer("0180000000", "19900000000000001")
    val secret = Secret("1232323213", "123-23-23-213")

    PinInputContent(
        partner = partner,
        customer = customer,
        charge = Charge(1000.0, .0, 1000.0),
        secret = secret,
        isEnableGeofence = false,
        onEvent = {},
        state = PinState(
            digitCount = MutableStateFlow(0),
            canProceed = false,
            isLoading = false,
            showLocationPermission = false
        )
    )
}

@Composable
private fun PinInputContent(
    modifier: Modifier = Modifier,
    partner: Partner,
    customer: Customer,
    charge: Charge,
    secret: Secret,
    state: PinState,
    isEnableGeofence: Boolean,
    onEvent: (PinEvent) -> Unit
) {
    // The outer column fills the screen and the scrollable inner column takes weight 1f, so the
    // proceed button and PIN pad stay at the bottom while the summary scrolls above them.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(
            modifier = modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            LabeledTitle(state.pinInputPage.customerLabel, customer.wallet, icon = R.drawable.ic_account)
            Divider(
                color = ColorPalette.divider,
                thickness = 4.dp
            )
            // Lays out two columns: secret and partner on the first row, then a divider, then
            // actual amount and charge on the next row, with the total below the charge. The
            // partner's start is linked to chargeRef.start, so both right-hand entries share a
            // left edge.
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (secretRef, partnerRef, dividerRef, actualRef, chargeRef, totalRef) = createRefs()
                infoBox(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .constrainAs(secretRef) {
                            top.linkTo(parent.top)
                            end.linkTo(partnerRef.start)
                            bottom.linkTo(dividerRef.top)
                        },
                    heading = state.pinInputPage.partnerSecretLabel,
                    value = secret.formatted
                )
                infoBox(
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .constrainAs(partnerRef) {
                            top.linkTo(secretRef.top)
                            start.linkTo(chargeRef.start)
                        },
                    heading = state.pinInputPage.partnerLabel,
                    value = partner.name
                )
                Divider(
                    modifier = Modifier.constrainAs(dividerRef) {
                        top.linkTo(secretRef.bottom)
                    },
                    color = ColorPalette.divider,
                    thickness = 2.dp
                )
                // The actual amount sits under the divider, spanning from the secret's start to
                // the start of the charge column.
                infoBox(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .constrainAs(actualRef) {
                            top.linkTo(dividerRef.bottom)
                            start.linkTo(secretRef.start)
                            end.linkTo(chargeRef.start)
                        }
                        .testTag("tag_actual_amount"),
                    heading = stringResource(R.string.label_actual_amount),
                    value = FormatUtils.formattedAmount(charge.actual)
                )
                infoBox(
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .constrainAs(chargeRef) {
                            top.linkTo(dividerRef.bottom)
                            end.linkTo(parent.end)
                        }
                        .testTag("tag_charge_amount"),
                    heading = stringResource(R.string.label_charge_amount),
                    value = FormatUtils.formattedCharge(
                        FormatUtils.formattedAmount(
                            charge.charge
                        )
                    )
                )
                // The Box carries the constraints and test tag while the total value inside it is
                // aligned CenterEnd; it starts at the divider's start, beneath the charge entry.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .constrainAs(totalRef) {
                            top.linkTo(chargeRef.bottom)
                            start.linkTo(dividerRef.start)
                        }
                        .testTag("tag_total_amount"),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    infoBox(
                        heading = stringResource(R.string.label_total_amount),
                        value = FormatUtils.formattedAmount(charge.total)
                    )
                }
            }
            Divider(
                color = ColorPalette.divider,
                thickness = 2.dp
            )
            // The indicator receives the digit-count flow from the state, not the digits
            // themselves.
            PinInputSection(state.digitCount)
            Divider(
                color = ColorPalette.divider,
                thickness = 2.dp
            )
        }
        // Enabled only while state.canProceed is true; the Proceed event carries the geofence flag
        // this composable was given.
        ProceedButton(
            text = state.pinInputPage.proceedBtnText,
            enabled = state.canProceed
        ) { onEvent(Proceed(isEnableGeofence)) }
        // Arguments are the geofence flag and state.canProceed, matching PinPadSection's enabled
        // and isLoading parameters in that order.
        PinPadSection(isEnableGeofence, state.canProceed, onEvent)
    }
}

/**
 * Takes two geofence flags: isEnableGeofence only decides whether the pre-init call runs, while
 * isEnableGeofenceFlag is what reaches the content, the Proceed event and the permission prompt.
 */
@ExperimentalMaterialApi
@Composable
fun PinInputScreen(
    isEnableGeofence: Boolean,
    partner: Partner,
    remittanceSessionId: String,
    customer: Customer,
    charge: Charge,
    secret: Secret,
    isEnableGeofenceFlag: Boolean,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (SideEffect.NavigationEffect) -> Unit
) {
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so the same
    // view model and its state survive recomposition.
    val viewModel: PinInputViewModel = hiltViewModel()
    val state = viewModel.uiState.value
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current

    // This runs in an effect keyed on the geofence flag, so it is called once per entry into
    // composition while geofencing is on, not on every recomposition.
    LaunchedEffect(isEnableGeofence) {
        if (isEnableGeofence) {
            viewModel.callPreInitAndHandleResult()
        }
    }
    // Keyed on the lifecycle owner, so a new owner gets a fresh observer and the old one is
    // removed. onDispose also removes it when the screen leaves composition, so a screen that is
    // gone no longer reacts to pauses.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                // Any pause, such as the app going to the background, discards the digits entered
                // so far.
                viewModel.setEvent(DigitEvent.Reset)
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The constant key means this runs once while the screen stays composed and is not restarted
    // by recomposition. Partner and session id are set before collection starts. collect suspends
    // until the effect is cancelled when the screen leaves composition.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.setPartner(partner)
        viewModel.setRemittanceSessionId(remittanceSessionId)
        // Only navigation and generic error effects reach the caller; any other SideEffect is
        // dropped here.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is SideEffect.NavigationEffect -> {
                    onNavigationRequested(effect)
                }

                is SideEffect.GenericError -> {
                    onError(effect.exception)
                }

                else -> Unit
            }
        }.collect()
    }
    val scope = rememberCoroutineScope()
    // skipHalfExpanded together with confirmValueChange rejecting HalfExpanded keeps the sheet
    // either hidden or fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
    )
    // Starts true and is kept across recompositions. A GPS denial sets it false and shows the
    // sheet. The sheet's proceed sets it back to true and hides the sheet, which lets the
    // permission prompt be composed again.
    val showSheet = remember { mutableStateOf(true) }
    ModalBottomSheetLayout(
        sheetContent = {
            GpsEnablerContent(
                onProceed = {
                    showSheet.value = true
                    scope.launch { sheetState.hide() }
                })
        },
        modifier = Modifier,
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetElevation = 5.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = ColorPalette.content
    ) {
        PinInputScreenContent(
            partner = partner,
            customer = customer,
            charge = charge,
            secret = secret,
            state = state,
            isEnableGeofence = isEnableGeofenceFlag,
            showSheet = showSheet,
            scope = scope,
            sheetState = sheetState,
            onEvent = viewModel::setEvent
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PinInputScreenContent(
    partner: Partner,
    customer: Customer,
    charge: Charge,
    secret: Secret,
    state: PinState,
    isEnableGeofence: Boolean,
    showSheet: MutableState<Boolean>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onEvent: (PinEvent) -> Unit,
) {
    // The loading dialog is composed after the content and the permission prompt, so it draws over
    // both while state.isLoading is true.
    Scaffold(modifier = Modifier, topBar = {
        TopAppBar {
            // Help in the top bar sends Start and back sends Cancel (TopAppBarContent).
            with(TopAppBarContent(onEvent)) { renderTopAppBar() }
        }
    }, content = {
        PinInputContent(
            partner = partner,
            customer = customer,
            charge = charge,
            secret = secret,
            isEnableGeofence = isEnableGeofence,
            onEvent = onEvent,
            state = state
        )
        // Permission prompt is only shown while the GPS sheet is not in use
        if (state.showLocationPermission && isEnableGeofence && showSheet.value) {
            // A grant sends Dismiss to the view model. A denial launches show on the remembered
            // scope, because showing the sheet is a suspending call and cannot run directly in the
            // callback.
            LocationPermissionUi(LocalContext.current,
                onGpsGranted = {
                    onEvent(PinEvent.Dismiss)
                },
                onGpsDenied = {
                    showSheet.value = false
                    scope.launch { sheetState.show() }
                })
        }
        if (state.isLoading)
            LoadingDialog()
    })
}

/**
 * Adds vertical padding around PinInputBox; the flow it receives is the digit count from PinState,
 * used as the box's counter.
 */
@Composable
private fun PinInputSection(
    errorMessage: StateFlow<Int>
) {
    Box(
        modifier = Modifier.padding(vertical = 16.dp)
    ) {
        PinInputBox(
            counterFlow = errorMessage,
            iconRes = R.drawable.ic_pin,
            hintText = stringResource(R.string.label_pin)
        )
    }
}

/**
 * Digit presses become InputPin, clear becomes Reset and done becomes Done carrying the first
 * argument. The second argument is passed straight through as the pad's enabled flag, and the
 * surface is clipped to a rectangle.
 */
@Composable
private fun PinPadSection(enabled: Boolean, isLoading: Boolean, onClick: (DigitEvent) -> Unit) {
    Surface(modifier = Modifier.clip(RectangleShape)) {
        PinPad(
            onPinDigitPressed = { onClick(DigitEvent.InputPin(it)) },
            onClearPressed = { onClick(DigitEvent.Reset) },
            onDonePressed = { onClick(DigitEvent.Done(enabled)) },
            enabled = isLoading
        )
    }
}
