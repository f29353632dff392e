/*
 * Shows a PIN-confirmation screen for a charge and turns what the user does there into PinEvent
 * values sent to a Hilt view model. The route composable reads the view model's uiState,
 * organization and charge, and passes them down to stateless content composables. It also turns
 * one-shot effects from the view model into the caller's navigation and error callbacks. A modal
 * bottom sheet wraps the content and holds a GPS-enabler panel, which opens when the
 * location-permission flow reports that GPS was not granted. Pausing the lifecycle clears the PIN
 * typed so far.
 */
package app.pin

import android.content.Context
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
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
import app.common.FormatUtils
import app.common.RetainedAnnotation
import app.ui.composables.LoadingDialog
import app.ui.composables.LabeledTitleWithImage as SectionHeader
import app.detail.DetailSection
import app.error2.ApiException
import app.info.infoBox as InfoBox
import app.pin2.PinInputBox
import app.pin2.ProceedButton as PrimaryButton
import app.location.GpsEnablerContent
import app.location.LocationPermissionUi
import app.model.Charge
import app.model2.Aggregator
import details.DetailField
import app.model.Organization
import app.pin.PinContract.PinFailure as PinEffect
import app.pin.PinContract.PinFailure.PinWarning
import app.pin.PinContract.PinEvent
import app.pin.PinContract.PinState
import pinpad.PinPad
import app.resources.R as Res
import app.ui.theme.ColorPalette as AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Route entry point, which owns the view model, the lifecycle observer, the effect collection and
 * the bottom sheet. When shouldPreInit is true, pre-init runs once before any effect is handled,
 * and onPreInitComplete is called only after it returns.
 */
@ExperimentalMaterialApi
@Composable
fun PinInputScreen(
    shouldPreInit: Boolean,
    isGeofenceEnabled: Boolean,
    onError: (ApiException) -> Unit,
    onPreInitComplete: () -> Unit,
    onNavigationRequested: (PinWarning) -> Unit
) {
    // hiltViewModel gives back the same instance on every recomposition, so the state delegate
    // below recomposes this screen whenever a new PinState is published.
    val viewModel = hiltViewModel<PinInputViewModel>()
    val state by viewModel.uiState
    val lifecycleOwner = LocalLifecycleOwner.current
    val organization = viewModel.organization
    val charge = viewModel.charge

    // Keyed on the lifecycle owner, so the observer is registered again if the owner changes.
    // onDispose removes it, so a lifecycle that outlives this screen stops calling into the view
    // model.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                // A PIN that was half typed when the screen paused is thrown away, and the user
                // starts again on resume.
                viewModel.setEvent(PinEvent.PinInput.Clear)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The constant key means this coroutine starts once when the screen enters composition and is
    // not restarted on recomposition. It is cancelled when the screen leaves composition. Pre-init
    // and effect collection run one after the other in this single coroutine, so effects are
    // collected only after pre-init has returned.
    LaunchedEffect("launch-listen-to-effects") {
        if (shouldPreInit) {
            // If this call throws, neither onPreInitComplete nor the effect collection below runs,
            // because they follow it in the same coroutine.
            viewModel.callPreInitAndHandleResult()
            onPreInitComplete()
        }
        // PinWarning goes to onNavigationRequested, and GenericError hands its exception to
        // onError; this when does nothing for any other effect. collect() suspends for as long as
        // the coroutine lives.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is PinWarning -> onNavigationRequested(effect)
                is PinEffect.GenericError -> onError(effect.exception)
            }
        }.collect()
    }

    // skipHalfExpanded makes the sheet go straight between Hidden and Expanded. confirmValueChange
    // always returns true, so the user may swipe or tap the scrim to dismiss it.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { true }
    )

    // Starts true and is only ever set to false: by the sheet's proceed action or by a granted GPS
    // result. Once it is false, the permission UI stays gone for the rest of this composition. It
    // is kept with remember, so it starts as true again after the activity is recreated.
    val showLocationPermission = remember { mutableStateOf(true) }
    // Scope tied to the composition, needed to call the sheet's suspending show and hide from
    // plain click callbacks.
    val scope = rememberCoroutineScope()

    // The sheet's proceed action hides the sheet and clears the permission flag, which takes
    // LocationPermissionUi out of the content below.
    ModalBottomSheetLayout(
        sheetContent = {
            GpsEnablerContent(
                onProceed = {
                    scope.launch { modalBottomSheetState.hide() }
                    showLocationPermission.value = false
                }
            )
        },
        modifier = Modifier,
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetElevation = 5.dp,
        sheetBackgroundColor = Color.White,
        sheetContentColor = AppColors.sheetContent
    ) {
        // Each event from the content is forwarded to viewModel.setEvent without change.
        PinInputScreenContent(
            organization = organization,
            charge = charge,
            state = state,
            isGeofenceEnabled = isGeofenceEnabled,
            showLocationPermission = showLocationPermission,
            scope = scope,
            sheetState = modalBottomSheetState,
            onEvent = { event -> viewModel.setEvent(event) }
        )
    }
}

/**
 * Scaffold with a back arrow. The PIN content and the permission flow are drawn only while
 * state.showContent is true, but the loading dialog depends only on isLoading.
 */
@Composable
private fun PinInputScreenContent(
    organization: Organization, charge: Charge,
    state: PinState,
    isGeofenceEnabled: Boolean,
    showLocationPermission: MutableState<Boolean>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onEvent: (PinEvent) -> Unit
) {
    Scaffold(
        modifier = Modifier,
        topBar = {
            TopAppBar {
                // The back arrow only emits PinEvent.Back and leaves the navigation to the view
                // model. It has no content description.
                IconButton(onClick = { onEvent(PinEvent.Back) }) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            }
        }
    ) { innerPadding ->
        if (state.showContent) {
            PinInputContent(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                organization = organization,
                charge = charge,
                state = state,
                enableGeofence = isGeofenceEnabled,
                onEvent = { event ->
                    onEvent(event)
                })
            // All three conditions must hold. For example, isGeofenceRequired true with
            // isGeofenceEnabled false shows no permission UI at all.
            if (state.isGeofenceRequired && isGeofenceEnabled && showLocationPermission.value) {
                val context: Context = LocalContext.current
                // A denial sends PinEvent.Cancel, and a grant through onGpsGranted does nothing.
                // onGpsResult is what decides: false opens the GPS-enabler sheet, and true clears
                // the flag so this UI leaves composition.
                LocationPermissionUi(
                    context = context,
                    onGpsDenied = { onEvent(PinEvent.Cancel) }, onGpsGranted = {},
                    onGpsResult = { granted ->
                        if (!granted) {
                            // App will not work if gps is disabled
                            scope.launch { sheetState.show() }
                        } else {
                            showLocationPermission.value = false
                        }
                    })
            }
        }

        // Drawn after the content in the same Scaffold body, so it shows even when showContent is
        // false.
        if (state.isLoading) {
            LoadingDialog()
        }
    }
}

/**
 * Stateless body used by both the route and the preview. The upper column takes weight(1f) and
 * scrolls, so the proceed button and pin pad keep their natural height at the bottom while the
 * details scroll above them.
 */
@Composable
private fun PinInputContent(
    modifier: Modifier = Modifier,
    organization: Organization,
    charge: Charge,
    state: PinState,
    enableGeofence: Boolean,
    onEvent: (PinEvent) -> Unit
) {
    Column(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            // The label comes from the state's details, while the image and name come from the
            // organization.
            SectionHeader(
                labelText = state.details.title,
                imageUrl = organization.imageUrl,
                title = organization.name
            )
            Divider(color = AppColors.divider, thickness = 4.dp)
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // Layout plan: the customer ID sits at the top left and the name is aligned with
                // the start of the fee column. Below the divider the three amounts share one row:
                // the fee is centred across the parent, the tip fills the space to its left and
                // the total fills the space to its right.
                val (customerId, customerName, divider, actualAmount, chargeAmount, totalAmount) = createRefs()
                if (state.details.responses.isNotEmpty()) {
                    // Only the first response field is shown here. Its value is looked up in the
                    // typed values and the server's answers together (merged), as the other
                    // microfinance screens do, using the field's value as the key. A missing key
                    // appears as the text "null" because toString is called on the nullable result.
                    state.details.responses.first().let { field ->
                        InfoBox(
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 10.dp)
                                .constrainAs(customerId) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                    end.linkTo(chargeAmount.start)
                                    bottom.linkTo(divider.top)
                                }
                                .testTag("tag_customer_id"),
                            heading = field.label,
                            value = state.response.merged()[field.value].toString()
                        )
                    }
                    // At most two response fields are ever shown. In the preview, with three
                    // fields, Customer ID and Name appear and Branch Name does not.
                    if (state.details.responses.size > 1) {
                        FormatUtils.getSecondItem(state.details.responses).let { field ->
                            InfoBox(
                                modifier = Modifier
                                    .padding(top = 10.dp, end = 16.dp, bottom = 10.dp)
                                    .constrainAs(customerName) {
                                        top.linkTo(customerId.top)
                                        start.linkTo(chargeAmount.start)
                                        bottom.linkTo(divider.top)
                                    }
                                    .testTag("tag_customer_name"),
                                heading = field.label,
                                value = state.response.merged()[field.value].toString()
                            )
                        }
                    }
                    // Thin divider under the customer ID. The three amounts below hang from its
                    // bottom edge.
                    Divider(
                        modifier = Modifier.constrainAs(divider) {
                            top.linkTo(customerId.bottom)
                        },
                        color = AppColors.divider,
                        thickness = 2.dp
                    )
                }
                // Tip amount, formatted by FormatUtils.formatTaka from charge.actual.
                InfoBox(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .constrainAs(actualAmount) {
                            top.linkTo(divider.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(chargeAmount.start)
                        }
                        .testTag("tag_actual_amount"),
                    heading = stringResource(id = Res.string.tip),
                    value = FormatUtils.formatTaka(charge.actual)
                )
                // Linked to both the parent's start and end, so this box is centred, and the tip
                // and total boxes are placed relative to its edges. The fee is formatted first and
                // then wrapped by toChargeText.
                InfoBox(
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .constrainAs(chargeAmount) {
                            top.linkTo(divider.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .testTag("tag_charge_amount"),
                    heading = stringResource(id = Res.string.fee),
                    value = FormatUtils.toChargeText(FormatUtils.formatTaka(charge.charge))
                )
                // The Box fills the space between the fee's end and the parent's end. CenterEnd
                // then pushes the total to the right edge.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .constrainAs(totalAmount) {
                            top.linkTo(divider.bottom)
                            start.linkTo(chargeAmount.end)
                            end.linkTo(parent.end)
                        }
                        .testTag("tag_total_amount"),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    InfoBox(
                        heading = stringResource(id = Res.string.total),
                        value = FormatUtils.formatTaka(charge.total)
                    )
                }
            }
            Divider(color = AppColors.divider, thickness = 2.dp)
            // Only the length of the PIN is handed to the UI, as a StateFlow that PinInputBox
            // observes; the digits themselves never reach this composable.
            PinInputSection(
                pinLength = state.inputLength
            )
            Divider(color = AppColors.divider, thickness = 2.dp)
        }
        // Proceed carries enableGeofence, so the view model knows whether the geofence check
        // applies to this attempt.
        PrimaryButton(
            text = state.details.buttonText,
            enabled = state.isProceedEnabled,
            onClick = { onEvent.invoke(PinEvent.Proceed(enableGeofence)) }
        )
        // The pad uses the same isProceedEnabled flag as the button, and its showError receives
        // enableGeofence, which travels inside the Done event.
        PinPadSection(
            enabled = state.isProceedEnabled,
            showError = enableGeofence
        ) { event ->
            onEvent.invoke(event)
        }
    }

}


/**
 * Centres the PIN indicator with 16dp of vertical padding. The icon and hint come from resources.
 */
@Composable
private fun PinInputSection(
    pinLength: StateFlow<Int>
) {
    Box(
        modifier = Modifier.padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        PinInputBox(
            counterFlow = pinLength,
            iconRes = Res.drawable.ic_pin,
            hintText = stringResource(id = Res.string.pIN)
        )
    }
}

/**
 * Maps each pin-pad callback to one PinInput event: a digit becomes InputPin, clear becomes Clear
 * and done becomes Done(showError). Everything goes through the single onEvent callback.
 */
@Composable
private fun PinPadSection(
    enabled: Boolean,
    showError: Boolean,
    onEvent: (PinEvent.PinInput) -> Unit
) {
    Surface(modifier = Modifier.clip(RectangleShape)) {
        PinPad(
            enabled = enabled,
            onPinDigitPressed = {
                onEvent(PinEvent.PinInput.InputPin(it))
            },
            onClearPressed = {
                onEvent(PinEvent.PinInput.Clear)
            },
            onDonePressed = {
                onEvent(PinEvent.PinInput.Done(showError))
            }
        )
    }
}


/**
 * Renders PinInputContent straight from sample data, skipping the view model, Scaffold and sheet,
 * so no top bar, loading dialog or permission UI appears. With inputLength 0 and isProceedEnabled
 * false, the button and pad render disabled.
 */
@RetainedAnnotation
@ExperimentalMaterialApi
@Preview(showBackground = true, name = "Pin Input")
@Composable
fun PinInputScreenPreview() {
    // Each key in this map matches the value of one demo field, which is how the field values are
    // looked up to fill the customer boxes.
    val aggregator =
        Aggregator(
            requests =
            mapOf<String, Any?>(
                "accountId" to 12345,
                "accountTitle" to "Karim Rahman",
                "branchName" to "XYZ, Dhaka"
            )
        )

    val org = Organization(
        id = "ACME",
        name = "Acme",
        imageUrl = "https://i.imgur.com/I0VQrxB.jpeg",
        termsAndConditions = "https://terms.example/toc",
    )

    val charge = Charge(actual = 1000.00, charge = 0.00, total = 1000.00)

    // The second field carries inputMethod 2, and the third is never drawn because only two
    // customer boxes exist.
    val demoFields = listOf(
        DetailField(id = "id", label = "Customer ID", value = "accountId"),
        DetailField(
            id = "name",
            label = "Name",
            value = "accountTitle",
            inputMethod = 2
        ),
        DetailField(id = "branch", label = "Branch Name", value = "branchName"),
    )
    val details = DetailSection("To", demoFields, "Confirm")
    // isGeofenceRequired is false and enableGeofence is false, so nothing about location is shown
    // in the preview.
    val state = PinContract.PinState(
        inputLength = MutableStateFlow(0),
        isProceedEnabled = false,
        isGeofenceRequired = false,
        showErrorMessage = false,
        details = details,
        response = aggregator
    )

    PinInputContent(
        organization = org, charge = charge, state = state, enableGeofence = false, onEvent = {})
}
