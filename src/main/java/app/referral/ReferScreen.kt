/*
 * A Compose screen where the user types a numeric referral code and picks a service from a
 * dropdown list. ReferScreen reads the view model's UI state and collects its one-shot effects,
 * passing navigation and errors to its callbacks. It then renders ReferScreenContent, which sends
 * an Input event on each text change and a Proceed event when the button is clicked. The dropdown
 * row records its own bottom edge so that ServiceListDialog can place its list just below it. The
 * selected service and the expanded flag live only in local remembered state and are never sent
 * through onEvent.
 */
package app.referral

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import app.shared.util.disableMultiTouch
import app.ui.theme.ColorPalette
import app.ui.theme.primaryTextStyle
import app.ui.theme.secondaryTextStyle
import app.ui.composables.InputField
import app.ui.composables.LoadingDialog
import app.pin2.ProceedButton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ReferScreen(
    viewModel: ReferViewModel = hiltViewModel(),
    onError: (ApiException) -> Unit,
    onNavigationRequested: (ReferContract.Effect.Navigation) -> Unit,
) {

    // Read during composition: isLoading decides whether the loading dialog is shown, and
    // inputBoxKey is used below as the key that rebuilds the input field.
    val state = viewModel.uiState.value

    // The constant key starts collection once, when the screen enters composition, and cancels it
    // when the screen leaves. A key that changed would restart the collector and could miss
    // effects emitted in between.
    LaunchedEffect(key1 = "launch-listen-to-effects") {

        viewModel.effects
            .onEach {

                // Only these two effect types are handled; each is passed straight to the matching
                // callback.
                when (it) {

                    is ReferContract.Effect.Navigation.ToSuccessScreen ->
                        onNavigationRequested(it)

                    is ReferContract.Effect.GenericError ->
                        onError(it.exception)
                }

            }
            .collect()
    }

    // The referral code and the enabled flag are passed as lambdas, so they are read inside
    // ReferScreenContent at the point where they are invoked.
    ReferScreenContent(
        modifier = Modifier
            .fillMaxSize()
            .disableMultiTouch(),
        inputBoxKey = viewModel::referralCode.getter,
        isProceedEnabled = { viewModel.loadingState.value },
        hasReferralInput = state.inputBoxKey,
        onEvent = viewModel::setEvent
    )

    // if loading, show dialog
    if (state.isLoading) LoadingDialog()
}

/**
 * Stateless with respect to the referral code, which comes from inputBoxKey and goes back out
 * through onEvent. Only the dropdown's expansion, its selection and its measured position are held
 * here.
 */
@Composable
private fun ReferScreenContent(






    modifier: Modifier = Modifier,
    inputBoxKey: () -> String,
    isProceedEnabled: () -> Boolean,
    hasReferralInput: Boolean,
    onEvent: (ReferContract.Event) -> Unit,
) {
    // Pixels per dp, used to convert window pixel coordinates back to dp.
    val density = LocalDensity.current.density

    // The dropdown row's bottom edge in window coordinates, in dp. It stays 0.dp until the row has
    // been laid out once.
    var menuHeight by remember { mutableStateOf(0.dp) }
    var isExpanded by remember { mutableStateOf(false) }
    // Null means nothing has been chosen yet, so the row shows the first entry of the services
    // array.
    var selectedOption by remember { mutableStateOf<String?>(null) }
    // Remembered so one Regex instance survives recomposition. The pattern accepts only ASCII
    // digits, and also the empty string, so "0123" matches while "12a" does not.
    val regex = remember { Regex("^[0-9]*$") }

    val textRefer = stringResource(id = R.string.textRefer)
    val selectRefer = stringResource(id = R.string.selectRefer)
    val enterReferralKey = stringResource(id = R.string.enterReferralKey)

    Column(
        modifier = modifier.fillMaxSize()
    ) {

        // weight(1f) lets this column take all remaining height, which keeps ProceedButton pinned
        // at the bottom.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(vertical = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The input field is recreated whenever this flag changes
            key(hasReferralInput) {
                // Limited to 11 characters and a number keyboard. The regex above is handed to
                // InputField along with these limits.
                InputField(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    value = inputBoxKey.invoke(),
                    label = selectRefer,
                    placeholder = enterReferralKey,
                    maxLength = 11,
                    keyboardType = KeyboardType.Number,
                    textStyle = MaterialTheme.typography.primaryTextStyle,
                    regex = regex,
                    onValueChange = { onEvent.invoke(ReferContract.Event.Input(it)) },
                )
            }
            Divider(color = ColorPalette.border, thickness = 2.dp)

            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = textRefer,
                style = MaterialTheme.typography.primaryTextStyle,
            )



            Row(

                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .heightIn(min = 38.dp)
                    .background(ColorPalette.border, RoundedCornerShape(2.dp))
                    .clickable { isExpanded = !isExpanded }
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    // The service list is shown below the bottom edge of this row
                    .onGloballyPositioned {
                        // Converts the window bottom from pixels to dp. For example, a bottom of
                        // 480 px at density 3.0 gives 160.dp.
                        menuHeight = (it.boundsInWindow().bottom / density).dp
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically

            ) {
                // Indexing options[0] below throws if the services array is empty.
                val options = LocalContext.current.resources.getStringArray(R.array.services)
                Text(
                    text = selectedOption ?: options[0],
                    style = MaterialTheme.typography.secondaryTextStyle,
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_dropdown),
                    contentDescription = "dropdown icon",
                    tint = ColorPalette.iconTint,
                )
            }


            if (isExpanded) {
                // Both callbacks toggle isExpanded. Since the dialog exists only while isExpanded
                // is true, each toggle sets it back to false.
                ServiceListDialog(
                    menuHeight = menuHeight,
                    options = LocalContext.current.resources.getStringArray(R.array.services),
                    onDismiss = { isExpanded = !isExpanded },
                    onSelect = {
                        selectedOption = it
                        isExpanded = !isExpanded
                    }
                )
            }

        }



        // imePadding raises the button above the on-screen keyboard while the keyboard is open.
        ProceedButton(
            modifier = Modifier.imePadding(),
            enabled = isProceedEnabled.invoke(),
            text = stringResource(id = R.string.proceed),
            onClick = { onEvent.invoke(ReferContract.Event.Proceed) }
        )
    }
}


/**
 * Shows the services as a full-screen dialog whose list is shifted down by menuHeight, so it
 * appears under the dropdown row. Tapping a row reports that string through onSelect. Tapping
 * outside the list, pressing back or clicking outside the dialog calls onDismiss.
 */
@Composable
private fun ServiceListDialog(

    menuHeight: Dp,
    options: Array<String>,
    onDismiss: () -> Unit = {},
    onSelect: (String) -> Unit,
) {
    // usePlatformDefaultWidth = false lets the content span the whole window instead of the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = { onDismiss.invoke() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        )

    ) {
        // A null indication makes the full-screen dismiss area clickable without a ripple. The
        // offset moves the list down to the measured row bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onDismiss.invoke() }
                .background(Color.Transparent)
                .offset(y = menuHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .background(Color.White, RoundedCornerShape(2.dp))
            ) {
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // No item key is given, so rows are identified by their position in the array.
                    items(options) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {

                                    // Passes the tapped service string; the caller stores it and
                                    // collapses the menu.
                                    onSelect.invoke(it)
                                },
                            text = it
                        )

                    }
                }
            }
        }
    }
}


/**
 * Preview with an empty code, a disabled button and a no-op event handler, so no view model is
 * needed.
 */
@Preview(showBackground = true)
@Composable
fun ReferScreenContentPreview() {

    ReferScreenContent(
        inputBoxKey = { "" },
        isProceedEnabled = { false },
        hasReferralInput = false,
        onEvent = {}
    )
}
