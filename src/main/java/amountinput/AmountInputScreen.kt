/*
 * Renders a cash-in amount entry screen: the beneficiary's name and wallet, an amount field with
 * preset hot keys, the available balance, and a proceed button pinned at the bottom. A
 * Hilt-provided AmountInputViewModel holds the state. User actions flow up as CashInAction events
 * through a single onEvent callback. One-off CashInEffect values flow back and are turned into
 * navigation or error callbacks. Child composables receive the amount text, hot keys and validity
 * as lambdas, so the values are read only where each child invokes them.
 */
package amountinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import cashin.ui.composables.CashInBeneficiary
import com.prinonia.businessapp.cashin.domain.entities.CashInType
import com.prinonia.businessapp.cashin.ui.amount.DataState
import app.common.RetainedAnnotation
import app.common.formatTaka
import app.ui.composables.InputAmount
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.error2.ApiException
import app.hotkey.AmountHotKeys
import app.hotkey.HotKey
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.pin2.ProceedButton
import resources.R
import app.ui.theme.ComposeColors
import app.ui.theme.bodyText
import app.ui.theme.sectionTitle

/**
 * Sends Initialize with the given type, wallet and balance once, then forwards ToPinStep effects
 * to onNavigationRequested and GenericError effects to onError. Every other effect is ignored. The
 * balance is also shown directly in the content, without going through the view model.
 */
@Composable
fun AmountInputScreen(
    customerName: String,
    customerWallet: String,
    cashInType: CashInType,
    balance: Double,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (CashInContract.CashInEffect.ToPinStep) -> Unit
) {
    // Scoped to the current navigation destination by hiltViewModel, so recompositions reuse the
    // same instance and its state.
    val viewModel: AmountInputViewModel = hiltViewModel()
    val uiState = viewModel.uiState.value

    // The constant key means this block starts once when the screen enters composition and is not
    // restarted on recomposition. collect() suspends for as long as the screen stays composed, and
    // the coroutine is cancelled when it leaves. Initialize is sent before collection begins.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.setEvent(CashInContract.CashInAction.Initialize(cashInType, customerWallet, balance))
        viewModel.effects.onEach { effect: CashInContract.CashInEffect ->
            when (effect) {
                is CashInContract.CashInEffect.ToPinStep -> onNavigationRequested(effect)
                is CashInContract.CashInEffect.GenericError -> onError(effect.exception)
                else -> Unit
            }
        }.collect()
    }

    Scaffold(
        topBar = {
            TopAppBar {
                Toolbar(
                    title = stringResource(R.string.cash_in),
                    navigationIconClick = { viewModel.setEvent(CashInContract.CashInAction.SubmitAmount) },
                    openDrawerClick = { viewModel.setEvent(CashInContract.CashInAction.CancelFlow) }
                )
            }
        },
    ) { paddingValues ->
        ContentBody(
            modifier = Modifier.padding(paddingValues),
            balance = balance,
            customerName = customerName,
            customerWallet = customerWallet,
            dataState = uiState.dataState,
            inputAmount = viewModel::amountText,
            hotKeys = viewModel::amountItems,
            canProceed = viewModel::isAmountValid,
            onEvent = viewModel::setEvent
        )

        // The dialog is placed in the same content slot after ContentBody, so it is composed on
        // top of the form while isLoading is true.
        if (uiState.isLoading) {
            LoadingDialog()
        }
    }
}

/**
 * Lays out the label and hot-key column on the start side, with the amount field over the same
 * vertical span and the balance row underneath. isAmountFocused is true after a hot key is picked
 * and false after typing. It is passed to the field as cursorAtEnd.
 */
@Composable
private fun AmountInputSection(
    balance: Double,
    state: DataState,
    amountText: () -> String,
    hotKeys: () -> List<HotKey>,
    onEvent: (CashInContract.CashInAction) -> Unit
) {
    var isAmountFocused by remember { mutableStateOf(false) }

    ConstraintLayout(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth(),
    ) {
        val (amountColumn, amountInput, balanceRow) = createRefs()
        // Width of the label and hot key column, used as horizontal padding of the amount input
        var columnWidth by remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current

        Column(
            modifier = Modifier
                .padding(end = 10.dp)
                .constrainAs(amountColumn) {
                    top.linkTo(parent.top)
                    // Linking the column's bottom to the balance row's top keeps the row below the
                    // column rather than overlapping it.
                    bottom.linkTo(balanceRow.top)
                    start.linkTo(parent.start)
                    width = Dimension.wrapContent
                }
                .onGloballyPositioned {
                    // The size reported here is in pixels and is converted to dp with the current
                    // density. For example, 240 px at density 2.0 gives 120.dp. Until the first
                    // layout pass reports a size, columnWidth stays 0.dp.
                    columnWidth = with(density) { it.size.width.toDp() }
                },
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = stringResource(id = R.string.enter_amount),
                style = MaterialTheme.typography.sectionTitle,
            )

            // A hot key reports only its index. The view model resolves that index to an amount,
            // and the focus flag is set first so the field's next text arrives with cursorAtEnd
            // true.
            AmountHotKeys(
                amounts = hotKeys(),
                onAmountChange = { index: Int ->
                    isAmountFocused = true
                    onEvent(CashInContract.CashInAction.SelectAmount(index))
                },
            )
        }

        // The field spans the full parent width, so columnWidth is applied as padding on both
        // sides to keep its text clear of the start column and centred. With a 120.dp column,
        // 120.dp is inset at each end. Its bottom is tied to the column's bottom, centring it
        // vertically over the column's height. autoFocus is requested only when the data state is
        // COMPLETED.
        InputAmount(
            modifier = Modifier
                .constrainAs(amountInput) {
                    top.linkTo(parent.top)
                    bottom.linkTo(amountColumn.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = columnWidth),
            text = amountText(),
            autoFocus = state == DataState.COMPLETED,
            cursorAtEnd = isAmountFocused,
            onChanged = { amount: String ->
                isAmountFocused = false
                onEvent(CashInContract.CashInAction.InputAmount(amount))
            },
        )

        Row(
            modifier = Modifier
                .constrainAs(balanceRow) {
                    // Starting at the column's bottom places the balance row beneath the hot keys,
                    // spanning the full width.
                    top.linkTo(amountColumn.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(top = 10.dp)
                .testTag("tag_balance"),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.available_balance),
                style = MaterialTheme.typography.bodyText,
            )
            // Shows the balance passed into the screen, formatted by formatTaka, in bold.
            Text(
                text = balance.formatTaka(),
                style = MaterialTheme.typography.bodyText.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}

/**
 * Renders ContentBody with fixed sample data and no-op callbacks, so no view model is created.
 * canProceed returns false, so the preview shows the button disabled.
 */
@RetainedAnnotation
@Preview(name = "Amount Input")
@Preview(showBackground = true)
@Composable
private fun CashInAmountContentPreview() {
    ContentBody(
        balance = 1000.0,
        customerName = "Customer name",
        customerWallet = "017XX000000",
        inputAmount = { "" },
        dataState = DataState.COMPLETED,
        hotKeys = {
            listOf(
                HotKey(500),
                HotKey(1000),
                HotKey(2000),
                HotKey(6000)
            )
        },
        canProceed = { false },
        onEvent = {}
    )
}

/**
 * The outer column fills the screen. The inner column takes all height left over by the footer
 * through weight(1f) and scrolls on its own, which keeps the proceed button pinned at the bottom
 * while the form scrolls.
 */
@Composable
private fun ContentBody(
    modifier: Modifier = Modifier,
    balance: Double,
    customerName: String,
    customerWallet: String,
    dataState: DataState,
    inputAmount: () -> String,
    hotKeys: () -> List<HotKey>,
    canProceed: () -> Boolean,
    onEvent: (CashInContract.CashInAction) -> Unit
) {
    Column(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            CashInBeneficiary(
                beneficiary = customerName,
                wallet = customerWallet,
            )
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp),
                color = ComposeColors.divider,
            )

            AmountInputSection(balance, dataState, inputAmount, hotKeys, onEvent)
        }

        FooterContent(
            canProceed = canProceed,
            onEvent = onEvent
        )
    }
}

@Composable
private fun FooterContent(
    canProceed: () -> Boolean,
    onEvent: (CashInContract.CashInAction) -> Unit
) {
    // The scope is tied to the footer's composition, so a launched click job is cancelled if the
    // footer leaves composition before the delay ends.
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    ProceedButton(
        text = stringResource(R.string.proceed),
        enabled = canProceed(),
        onClick = {
            keyboardController?.hide()
            scope.launch {
                // The event is sent only after a 300 ms pause following the keyboard hide request.
                // When no keyboard controller is available, hide is skipped and only the delay
                // applies. Repeated clicks within the pause each launch their own job, and each
                // job sends its own RetryFlow.
                delay(300)
                onEvent(CashInContract.CashInAction.RetryFlow)
            }
        }
    )
}
