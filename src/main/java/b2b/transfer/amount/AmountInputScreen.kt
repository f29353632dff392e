package b2b.transfer.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.common.RetainedPreview as ScreenPreview
import app.common.FormatUtils.formatAmount
import app.error2.ApiException
import app.hotkey.HotKey
import app.model.Balance
import app.model.User2
import app.ui.theme.ColorPalette
import app.ui.theme.bodyRegular
import app.ui.theme.sectionTitle
import app.ui.composables.DefaultErrorView
import app.ui.composables.InputAmount
import app.ui.composables.LabeledTitle
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.hotkey.AmountHotKeys
import app.pin2.ProceedButton
import com.prinonia.businessapp.b2b.transfer.ui.amount.DataState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// Amount input screen with hot keys
@Composable
fun AmountInputScreen(onError: (ApiException) -> Unit,onNavigationRequested: (AmountInputContract.Effect.NavigationEffect) -> Unit) {
    val viewModel = hiltViewModel<AmountInputViewModel>()
    val state = viewModel.uiState.value


    // The constant key starts this collector once when the screen enters composition, so
    // recompositions don't restart it. It is cancelled when the screen leaves, and effects sent
    // after that are not handled here.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects
            .onEach { effect ->
                when (effect) {
                    is AmountInputContract.Effect.NavigationEffect -> {
                        onNavigationRequested(effect)
                    }
                    is AmountInputContract.Effect.ErrorEffect -> {
                        onError(effect.error)
                    }
                }
            }.collect()
    }

    val scaffoldState = rememberScaffoldState()
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar {
                Toolbar(
                    title = stringResource(R.string.transfer_amount_title), navigationIconClick = {
                        viewModel.setEvent(AmountInputContract.Event.RetryFromStartEvent)
                    }, openDrawerClick =  {
                        viewModel.setEvent(AmountInputContract.Event.OtpLoadingFailedEvent)
                    }
                )
            }
        },
        backgroundColor = ColorPalette.background
    ) { paddingValues ->
        when (state.dataState) {
            DataState.INITIAL -> timber.log.Timber.d("Just a white screen")
            DataState.SUCCESS -> {
                ContentBody(
                    modifier = Modifier.padding(paddingValues),
                    user = state.user,
                    balance = state.balance,
                    dataState = state.dataState,
                    inputAmount = viewModel::amountText,
                    hotKeys = viewModel::getSuggestedAmountsForUi,
                    canProceed = viewModel::isProceedEnabled,
                    onEvent = { event -> viewModel.setEvent(event) },
                )
            }
            DataState.FAILED -> {
                DefaultErrorView(
                    modifier = Modifier.fillMaxSize(),
                    onRetry = { viewModel.setEvent(AmountInputContract.Event.OtpRetryEvent) }
                )
            }
            else -> Unit
        }
        // The loading dialog is drawn on top of whichever body the current dataState shows,
        // including the error view.
        if (state.isLoading) {
            LoadingDialog()
        }
    }

}

@ScreenPreview
@Preview(showBackground = true)
@Composable
private fun AmountInputScreenPreview(){

    // The preview passes fixed lambdas, so the hot keys and amount never change and taps only
    // reach an empty onEvent.
    ContentBody(
        user = User2("01700000000","Sample User","google.com"),
        balance = Balance(
            accountStatus = "",
            currency = "BDT",
            availableBalance = 200.23,
            currentBalance = 300.2
        ),
        dataState = DataState.SUCCESS,
        inputAmount = { "100.00" },
        hotKeys = {listOf(
            HotKey(500),
            HotKey(1000),
            HotKey(2000),
            HotKey(6000),
        )},
        onEvent = {  },
        canProceed = { true }
    )
}
@Composable
private fun ContentBody(
    modifier: Modifier = Modifier,
    user:User2,
    balance: Balance,
    dataState: DataState,
    inputAmount: () -> String,
    hotKeys: () -> List<HotKey>,
    canProceed: () -> Boolean,
    onEvent: (AmountInputContract.Event) -> Unit
) {


    // fillMaxSize comes first so the caller's modifier, such as scaffold padding, is applied
    // inside the full-size area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
    ) {
        // weight(1f) gives the scrolling area all the height left after the footer, which keeps
        // the proceed button pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // User Info Card
            LabeledTitle(
                title = stringResource(R.string.transfer_to),
                value = user.name,
                subtitle = user.number,
                icon = R.drawable.ic_user
            )

            Divider(
                color = ColorPalette.accent,
                thickness = 4.dp
            )

            AmountInputContent(
                balance = balance,
                dataState = dataState,
                inputAmount = inputAmount,
                hotKeys = hotKeys,
                onEvent = onEvent
            )
        }

        FooterContent(
            canProceed = canProceed,
            onEvent = onEvent
        )
    }
}

@ScreenPreview
@Preview(showBackground = true)
@Composable
private fun ErrorViewPreview(){
    DefaultErrorView(
        modifier = Modifier.fillMaxSize(),
        onRetry = {}
    )
}
@Composable
private fun AmountInputContent(
    balance: Balance,
    dataState: DataState,
    inputAmount:() -> String,
    hotKeys:() -> List<HotKey>,
    onEvent: (AmountInputContract.Event) -> Unit
) {
    // This is true after a hot key tap and false after any typed change, and it is passed on as
    // isHotKeySelected. It is kept across recompositions but resets to false whenever this content
    // leaves composition, which happens whenever dataState stops being SUCCESS.
    var amountPending by remember { mutableStateOf(false) }

    ConstraintLayout(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth()
    ) {
        val (hotKeysRef, amountRef, balanceRef) = createRefs()
        // This starts at 0.dp, so the first frame lays out the amount field with no horizontal
        // padding. The measured value then arrives through onGloballyPositioned and triggers a
        // recomposition.
        var hotKeysHeight by remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current

        Column(
            modifier = Modifier
                .padding(end = 10.dp)
                .constrainAs(hotKeysRef) {
                    top.linkTo(parent.top)
                    // Anchoring the bottom to the balance row makes the balance row sit below the
                    // hot keys. The two constraints refer to each other.
                    bottom.linkTo(balanceRef.top)
                    start.linkTo(parent.start)
                    width = Dimension.wrapContent
                }
                .onGloballyPositioned {
                    // The measured size is in pixels and is converted with the current density.
                    // For example, 300 px at density 2.0 becomes 150.dp.
                    hotKeysHeight = with(density) { it.size.height.toDp() }
                },
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                text = stringResource(R.string.select_amount),
                style = MaterialTheme.typography.sectionTitle
            )

            AmountHotKeys(
                amounts = hotKeys(),
                onAmountChange = {amount->
                    amountPending = true
                    onEvent(AmountInputContract.Event.SuggestedAmountEvent(amount))
                }
            )
        }

        // The amount is read during composition, so each recomposition shows the latest value from
        // the view model.
        val amountState = inputAmount.invoke()

        // Within AmountInputScreen this content is composed only for SUCCESS, so the field is
        // enabled there. Any other DataState disables it.
        val isValueEnabled = dataState == DataState.FAILED || dataState == DataState.SUCCESS

        // Amount Input Field
        InputAmount(
            // Horizontal padding follows the measured height of the hot keys column
            modifier = Modifier
                .constrainAs(amountRef) {
                    top.linkTo(parent.top)
                    // The amount field spans from the top of the layout to the bottom of the hot
                    // keys column, so its height follows that column.
                    bottom.linkTo(hotKeysRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = hotKeysHeight),
            text = amountState,
            autoFocus = isValueEnabled,
            cursorAtEnd = amountPending,
            onChanged = { newValue ->
                amountPending = false
                onEvent(AmountInputContract.Event.ScreenLoadedEvent(newValue))
            },
            onFocusChange = { focused ->
                if (focused.isFocused) {
                    // Only gaining focus sends an event; losing focus sends nothing.
                    onEvent(AmountInputContract.Event.AuthorizeFailedEvent)
                }
            }
        )

        Row(
            modifier = Modifier
                .constrainAs(balanceRef) {
                    top.linkTo(hotKeysRef.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.available_balance),
                style = MaterialTheme.typography.bodyRegular
            )
            Text(
                text = formatAmount(balance.availableBalance),
                style = MaterialTheme.typography.bodyRegular.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

@Composable
private fun FooterContent(
    canProceed: () -> Boolean,
    onEvent: (AmountInputContract.Event) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    ProceedButton(
        onClick = {
            keyboardController?.hide()
            coroutineScope.launch {
                // The event is sent 300 ms after the click, once the keyboard hide has begun. If
                // this footer leaves composition within that window, the coroutine scope is
                // cancelled and the event is never sent.
                delay(300)
                onEvent(AmountInputContract.Event.OtpSubmitEvent)
            }
        },
        text = stringResource(R.string.proceed),
        enabled = canProceed()
    )

}
