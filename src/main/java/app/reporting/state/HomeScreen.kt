/*
 * Shows a form for entering an account number, a transaction date and an allegation type, and what
 * is shown depends on the view model's `uiState`. `HomeScreen` gets `HomeViewModel` from Hilt and
 * reads its state. It routes every `HomeContract.Action` from the UI into `viewModel.setEvent`. It
 * also collects the view model's effects for as long as it stays in composition. `HomeContent`
 * keeps no form values of its own, so a field changes only after the view model's state changes.
 * `ShowAllegationTypeDialog` lists the allegation types and reports either a pick or a dismissal
 * back to `HomeContent`, which owns the dialog's visibility flag.
 */
package app.reporting.state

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import app.pin2.ProceedButton as PrimaryButton
import com.prinonia.businessapp.reporting.ui.sar.home.DataState
import app.ui.composables.DefaultErrorView as ErrorView
import app.ui.composables.InputField
import app.reporting.state.SarStates as HomeContract
import app.ui.composables.LoadingDialog
import app.annotations.ExcludeFromCoverage as ExcludeFromGeneratedTestCoverageReport
import datepicker.DatePickerField
import app.jalnenor.model.AllegationType
import app.error2.ApiException
import reporting.R
import app.ui.theme.ColorPalette
import app.ui.theme.bodyText
import theme.screenTitle
import app.ui.theme.sectionTitle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import java.util.Calendar
import java.util.Date

/**
 * Every field value comes from the caller. The only local state is whether the type dialog is
 * open.
 */
@Composable
private fun HomeContent(
    modifier: Modifier,
    allegations: List<AllegationType>,
    selectedType: AllegationType?,
    accountNumber: String,
    transactionDate: Date,
    isProceedEnabled: Boolean,
    onEvent: (event: HomeContract.Action) -> Unit,
) {
    // `remember` keeps the flag across recompositions but resets it to closed once this content
    // leaves composition. The row click, the dismiss callback and the selection callback each
    // toggle it.
    val isTypeDialogVisible = remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        // `weight(1f)` gives the scrolling area whatever height remains, which keeps the proceed
        // button pinned below it. `verticalScroll` lets the form grow past the screen height.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            // Each `padding` call chained onto this shared modifier builds a new modifier, so the
            // uses below do not affect each other.
            val horizontalPadding = Modifier.padding(horizontal = 16.dp)

            Text(
                text = stringResource(id = R.string.home_title),
                modifier = horizontalPadding.padding(top = 16.dp, bottom = 16.dp),
                style = MaterialTheme.typography.screenTitle,
            )
            Divider(
                modifier = Modifier.testTag("tag_divider"),
                color = ColorPalette.lightGrey,
                thickness = 4.dp,
            )

            // Account number accepts digits only, up to 11 characters
            InputField(
                modifier = horizontalPadding.padding(vertical = 10.dp),
                value = accountNumber,
                label = stringResource(id = R.string.account_number_label),
                placeholder = stringResource(id = R.string.account_number_hint),
                readOnly = false,
                singleLine = true,
                maxLength = 11,
                keyboardType = KeyboardType.Number,
                regex = Regex("\\d*"),
                onValueChange = {
                    onEvent(HomeContract.Action.InputAccountNumber(it))
                },
            )
            // All three dividers share the test tag `tag_divider`, so a test lookup by that tag
            // matches several nodes.
            Divider(
                modifier = Modifier.testTag("tag_divider"),
                color = ColorPalette.lightGrey,
                thickness = 2.dp,
            )

            // The picker shows the date from state and reports a new choice as
            // `SelectTransactionDate`. It does not update the shown date itself.
            DatePickerField(
                title = stringResource(id = R.string.transaction_date_title),
                selectedDate = transactionDate,
                onDateSelected = {
                    onEvent.invoke(HomeContract.Action.SelectTransactionDate(it))
                },
            )
            // The bottom padding sits inside this divider's modifier, which sets the gap above the
            // section title.
            Divider(
                modifier = Modifier
                    .testTag("tag_divider")
                    .padding(bottom = 14.dp),
                color = ColorPalette.lightGrey,
                thickness = 2.dp,
            )

            Text(
                text = stringResource(id = R.string.activity_type_title),
                modifier = horizontalPadding,
                style = MaterialTheme.typography.sectionTitle,
            )

            // Modifier order matters here. The 16 dp horizontal and 10 dp vertical padding come
            // before `background` and `clickable`, so that space stays outside the grey clickable
            // box. The last 10 dp padding is applied inside it. `heightIn` keeps the box at least
            // 43 dp tall.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .testTag("tag_activity_selection_row")
                    .padding(vertical = 10.dp)
                    .heightIn(min = 43.dp)
                    .background(ColorPalette.lightGrey, RoundedCornerShape(2.dp))
                    .clickable { isTypeDialogVisible.value = !isTypeDialogVisible.value }
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When no type is selected (null), the row shows the placeholder string instead.
                Text(
                    text = selectedType?.displayName ?: stringResource(id = R.string.select_activity_type),
                    style = MaterialTheme.typography.bodyText,
                )

                Icon(
                    painter = painterResource(id = R.drawable.ic_expand),
                    contentDescription = stringResource(id = R.string.expand),
                    tint = ColorPalette.primary,
                )
            }

            // Both callbacks can only run while the flag is true, so flipping it always closes the
            // dialog. On a pick, the dialog closes before `SelectType` is sent.
            if (isTypeDialogVisible.value) {
                ShowAllegationTypeDialog(allegations = allegations, onDismiss = {
                    isTypeDialogVisible.value = !isTypeDialogVisible.value
                }, onSelected = {
                    isTypeDialogVisible.value = !isTypeDialogVisible.value
                    onEvent(HomeContract.Action.SelectType(it))
                })
            }
        }

        // The enabled state comes straight from the caller. A click sends
        // `HomeContract.Action.Retry`.
        PrimaryButton(
            modifier = Modifier.testTag("tag_proceed_button"),
            text = stringResource(id = R.string.proceed),
            enabled = isProceedEnabled,
            onClick = {
                onEvent(HomeContract.Action.Retry)
            },
        )
    }
}

@Composable
fun HomeScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (HomeContract.Effect.Navigation) -> Unit,
) {
    // `hiltViewModel` gives the view model scoped to the current `ViewModelStoreOwner`, so
    // recomposition keeps the same instance.
    val viewModel = hiltViewModel<HomeViewModel>()
    val state = viewModel.uiState.value

    // Because the key is a constant, this collector starts once when the screen enters composition
    // and is cancelled when it leaves. `collect()` suspends for that whole time.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach {
            when (it) {
                is HomeContract.Effect.Navigation -> {
                    onNavigationRequested(it)
                }

                else -> {
                    // Any effect that is not a navigation effect becomes an `ApiException` with an
                    // empty message and description. Nothing from the effect itself is passed on.
                    onError(ApiException(message = "", desc = ""))
                }
            }
        }.collect()
    }

    val scaffoldState = rememberScaffoldState()

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar {
                // The back icon sends `Confirm`. It has no content description, so accessibility
                // services get no label for it.
                IconButton(onClick = { viewModel.setEvent(HomeContract.Action.Confirm) }) {
                    Icon(painter = painterResource(id = R.drawable.ic_back), contentDescription = null)
                }
            }
        },
        backgroundColor = ColorPalette.background,
    ) { paddingValues ->

        when (state.dataState) {
            // In the `INITIAL` state the body is empty, although the loading dialog below can
            // still appear.
            DataState.INITIAL -> Unit

            // `padding(paddingValues)` keeps the form below the top bar. Values are read from
            // `state.jalneNor`, so each keystroke goes through `setEvent` and comes back as new
            // state before the field shows it.
            DataState.SUCCESS -> HomeContent(modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
                allegations = state.allegations,
                selectedType = state.jalneNor.allegationType,
                accountNumber = state.jalneNor.accountNumber,
                transactionDate = state.jalneNor.transactionDate,
                isProceedEnabled = state.enableNext,
                onEvent = {
                    viewModel.setEvent(it)
                })

            // Unlike the form, the error view ignores `paddingValues`. Its retry action sends
            // `Dismiss`.
            DataState.FAILED -> ErrorView(
                modifier = Modifier.fillMaxSize(),
                onRetry = { viewModel.setEvent(HomeContract.Action.Dismiss) },
            )

            else -> Unit
        }

        // The loading dialog is declared after the `when`, so it appears over whichever body state
        // is current.
        if (state.isLoading) {
            LoadingDialog()
        }
    }
}

/**
 * This preview renders the error view alone and is excluded from coverage reports.
 */
@ExcludeFromGeneratedTestCoverageReport
@Composable
@Preview(showBackground = true)
private fun ErrorViewPreview() {
    ErrorView(
        modifier = Modifier.fillMaxSize(),
        onRetry = {},
    )
}

@ExcludeFromGeneratedTestCoverageReport
@Composable
@Preview(name = "Home Screen", showBackground = true)
private fun HomeScreenPreview() {
    // `selectedType` is non-null here, so the row shows that type's `displayName` rather than the
    // placeholder. The sample account number has 11 digits, the field's maximum length. The event
    // handler does nothing.
    HomeContent(
        modifier = Modifier.fillMaxSize(),
        allegations = listOf(),
        selectedType = AllegationType(type = "", displayName = ""),
        accountNumber = "01000000000",
        transactionDate = Calendar.getInstance().time,
        isProceedEnabled = false
    ) {}
}

/**
 * Shows the allegation types to choose from.
 */
@Composable
private fun ShowAllegationTypeDialog(
    allegations: List<AllegationType>,
    onDismiss: () -> Unit = {},
    onSelected: (AllegationType) -> Unit = {},
) {
    // Pressing back or tapping outside the dialog calls `onDismiss`. With
    // `usePlatformDefaultWidth` set to false, the content can span the full window width instead
    // of the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // This full-size column catches taps in the transparent area around the card and dismisses
        // the dialog. `indication = null` stops any ripple from showing on that backdrop.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onDismiss() },
                )
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Padding comes before `background`, so the 16 dp side margins and 96 dp top and
            // bottom margins stay transparent. `wrapContentHeight` lets the white card shrink to
            // fit a short list.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 96.dp)
                    .background(Color.White, RoundedCornerShape(2.dp)),
            ) {
                LazyColumn(
                    modifier = Modifier
                        .testTag("tag_allegation_type")
                        .fillMaxWidth(),
                ) {
                    // Each row is clickable across its full width, and the 16 dp padding sits
                    // inside the touch area. A tap reports the item through `onSelected`, and the
                    // caller closes the dialog.
                    items(allegations) { item ->
                        Text(
                            text = item.displayName,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onSelected(item) }
                                .padding(16.dp),
                        )
                    }
                }
            }
        }
    }
}
