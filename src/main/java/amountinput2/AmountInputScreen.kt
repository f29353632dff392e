/*
 * Builds the amount entry screen: a toolbar, a scrollable area with the recipient header,
 * suggested amount keys and an amount field, and a proceed button pinned to the bottom. User input
 * is turned into AmountAction events sent to AmountInputViewModel through setEvent, and the screen
 * is redrawn from the view model's uiState. One-off effects from the view model are collected once
 * and passed to the caller, either as navigation requests or as ApiException errors. The hint, hot
 * keys and validity flag are passed down as lambdas, so each is read only inside the composable
 * that calls it.
 */
package amountinput2

import amountinput2.PinInput.AmountAction
import amountinput2.PinInput.Effect
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.annotations.ExcludeFromCoverage
import app.error2.ApiException
import app.hotkey.HotKey
import app.hotkey.AmountHotKeys as HotKeyList
import app.model.User2 as User
import app.ui.composables.InputAmount
import app.ui.composables.LabeledTitle
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.ComposeColors
import app.ui.theme.sectionTitle
import app.pin2.ProceedButton
import com.prinonia.businessapp.b2b.request.ui.amount.DataState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Test tag on the root column, so UI tests can find the screen.
 */
private const val TAG_AMOUNT_INPUT_SCREEN = "tag_amount_input_screen"
/**
 * With weight 1 the scrollable area takes all height left over after the footer is measured, which
 * keeps the proceed button at the bottom.
 */
private const val FREE_AREA_WEIGHT = 1f

@Composable
fun AmountInputScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (PinInput.Effect.Navigation) -> Unit,
) {
    // hiltViewModel scopes the view model to the current navigation entry or activity, so it
    // outlives recompositions of this screen.
    val viewModel: AmountInputViewModel = hiltViewModel()
    val uiState = viewModel.uiState.value

    /**
     * The effects are collected only once on startup,
     * the key never changes.
     */
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // collect suspends for as long as this effect runs, and LaunchedEffect cancels it when the
        // screen leaves composition. Navigation effects are forwarded whole, while GenericError is
        // unwrapped to its exception.
        viewModel.effects.onEach { effect ->
            when(effect) {
                is Effect.Navigation -> onNavigationRequested(effect)
                is Effect.GenericError -> onError(effect.exception)
            }
        }.collect()
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // The navigation icon sends Submit and the drawer action sends Clear to the view
                // model.
                Toolbar(
                    title = uiState.title,
                    navigationIconClick = { viewModel.setEvent(AmountAction.Submit) },
                    openDrawerClick = { viewModel.setEvent(AmountAction.Clear) }
                )
            }
        },
        backgroundColor = ComposeColors.background,
    ) { paddingValues ->
        with(uiState) {
            // The view model members are passed as function references rather than values, so they
            // are evaluated where ContentBody's children call them.
            ContentBody(
                modifier = Modifier.padding(paddingValues),
                user = user,
                dataState = dataState,
                hint = viewModel::amountText,
                hotKeys = viewModel::suggestedAmounts,
                canProceed = viewModel::isAmountValid,
                onAction = { viewModel.setEvent(it) },
            )
            /**
             * The loader is only shown while the loading state is true.
             */
            if (isLoading) {
                // Drawn after ContentBody inside the same scaffold content, so it shows on top of
                // the form.
                LoadingDialog()
            }
        }
    }
}

/**
 * Lays out a scrolling upper column and a fixed footer. Every callback passed in goes straight
 * through to AmountInputContent or FooterContent.
 */
@Composable
private fun ContentBody(
    modifier: Modifier = Modifier,
    user: User,
    dataState: DataState,
    hint: () -> String,
    hotKeys: () -> List<HotKey>,
    canProceed: () -> Boolean,
    onAction: (AmountAction) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag(TAG_AMOUNT_INPUT_SCREEN)
    ) {

        Column(
            Modifier
                .weight(FREE_AREA_WEIGHT)
                .verticalScroll(rememberScrollState())
        ) {

            LabeledTitle(
                title = stringResource(id = R.string.amount_title),
                value = user.nameAlias,
                imageUrl = user.imageUrl,
                placeholder = R.drawable.ic_user_placeholder,
            )

            Divider(color = ComposeColors.divider, thickness = 4.dp)

            AmountInputContent(
                state = dataState,
                hint = hint,
                hotKeys = hotKeys,
                onAction = onAction
            )
        }

        FooterContent(
            canProceed = canProceed,
            onAction = onAction
        )
    }
}

@ExcludeFromCoverage
@Preview(name = "AmountInputScreen", showBackground = true)
@Composable
private fun ContentBodyPreview() {
    // Preview with a completed data state, an empty hint, four hot keys and proceeding turned off.
    ContentBody(
        user = User(
            businessWallet = "01000000000",
            nameAlias = "Jane Doe",
            contractImageAddress = "images.example",
        ),
        dataState = DataState.COMPLETED,
        hint = { "" },
        hotKeys = { listOf(HotKey(500), HotKey(1000), HotKey(2000), HotKey(6000)) },
        canProceed = { false },
        onAction = { },
    )
}

/**
 * Places the hot keys column and the amount field in the same ConstraintLayout area. The field is
 * padded on each side by the measured width of the hot keys column, so it does not draw under it.
 * Both the hot keys and the field report changes as AmountAction events.
 */
@Composable
private fun AmountInputContent(
    state: DataState,
    hint: () -> String,
    hotKeys: () -> List<HotKey>,
    onAction: (AmountAction) -> Unit,
) {
    // Set to true when a hot key is picked, which moves the cursor to the end of the filled-in
    // amount. Any typed change sets it back to false. remember keeps the value across
    // recompositions.
    var shouldHintTextFocused by remember { mutableStateOf(false) }

    ConstraintLayout(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        val (hotKeysRef, inputRef) = createRefs()

        // Starts at 0.dp, so the first frame draws the field without padding until the hot keys
        // column has been measured.
        var textWidth by remember { mutableStateOf(0.dp) }

        val density = LocalDensity.current

        Column(
            modifier = Modifier
                .padding(end = 10.dp)
                .constrainAs(hotKeysRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    width = Dimension.wrapContent
                }
                .onGloballyPositioned {
                    // Converts the measured pixel width to dp, for example 240 px at density 2
                    // gives 120.dp. Writing to this state makes the field recompose with the new
                    // padding.
                    textWidth = with(density) { it.size.width.toDp() }
                },
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                text = stringResource(id = R.string.suggested_amount),
                modifier = Modifier.padding(top = 10.dp),
                style = MaterialTheme.typography.sectionTitle
            )

            HotKeyList(
                amounts = hotKeys(),
                onAmountChange = { amount ->
                    shouldHintTextFocused = true
                    onAction(AmountAction.SelectAmount(amount))
                }
            )
        }

        // Read once for each composition of this content. The text shown comes from the view model
        // and is not kept as local state.
        val hintText: String = hint()

        // Only DataState.COMPLETED turns on autoFocus. Any other state leaves the field unfocused
        // on entry.
        val isEnabled: Boolean = state == DataState.COMPLETED

        InputAmount(
            // Horizontal padding matches the measured width of the hot keys column.
            modifier = Modifier
                .constrainAs(inputRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = textWidth),
            text = hintText,
            autoFocus = isEnabled,
            cursorAtEnd = shouldHintTextFocused,
            onChanged = { amount ->
                shouldHintTextFocused = false
                onAction(AmountAction.InputAmount(amount))
            },
            onFocusChange = {
                if (it.isFocused) {
                    // Each time the field gains focus it sends AmountAction.Back.
                    onAction(AmountAction.Back)
                }
            }
        )

    }
}

/**
 * Draws the proceed button. Its enabled flag is read from canProceed on each recomposition.
 */
@Composable
private fun FooterContent(
    canProceed: () -> Boolean,
    onAction: (AmountAction) -> Unit,
) {
    // Scope tied to this composable, so a pending confirm is cancelled if the footer leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    val keyBoardController = LocalSoftwareKeyboardController.current

    ProceedButton(
        text = stringResource(R.string.proceed),
        enabled = canProceed(),
        onClick = {
            keyBoardController?.hide()
            coroutineScope.launch {
                // Hides the keyboard first, then waits 300 ms, and only then sends Confirm.
                delay(300)
                onAction(AmountAction.Confirm)
            }
        }
    )
}
