package cashin.ui.home

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import app.pin2.ProceedButton
import app.ui.composables.LoadingDialog
import com.prinonia.businessapp.scanner.ScannerResultContract
import contact.composables.ContactSearchState
import kotlinx.coroutines.launch
import resources.R
import tooltips.Anchor
import tooltips.Tooltip

/**
 * First step of cash-in: the customer's wallet number. The screen is absent from the tree (its
 * decompiled lambdas stand beside it); written from its caller (CashInNavGraph) and HomeViewModel:
 * typing searches ([CashInContract.CashInInput.Search]), Proceed validates the typed number
 * ([CashInContract.CashInInput.RefreshInput]) and the view model's effects go through
 * [HomeEventCollector] to [navigate] or [onError]. The first commit's pieces of the screen draw its
 * toolbar ([TopAppBarContent]), keep and switch the keyboard type ([MutableIntStateInit],
 * [IntStateSaver], [LowercaseStringMapper], [ContentBodyIconButton]; its tooltip, opened once by the view
 * model: [TooltipStateProvider], [ContentBodyButtonItem], [ContentBodyLabeledButton]) and show a typed number that is
 * no saved contact ([UserProfileProvider], [HomeScreenComposables.phoneNumberContent]); the QR icon
 * ([ClickCallback], [DelayedShowCoroutine], [QrScannerErrorHandler]) opens the scanner, whose wallet
 * address goes to the view model as [CashInContract.CashInInput.ProcessScannedQRData].
 */
@Composable
fun HomeScreen(
    onError: (ApiException) -> Unit,
    navigate: (CashInContract.CashInEffect.CashInNavigation) -> Unit
) {
    val viewModel: HomeViewModel = hiltViewModel()
    val uiState = viewModel.uiState.value
    // Plain remember: the typed number is lost when the activity is recreated, unlike the keyboard
    // type below.
    var query by remember { mutableStateOf("") }
    // rememberSaveable keeps the keyboard type across recreation, stored through the saver as a
    // String.
    val keyboardType = rememberSaveable(
        stateSaver = Saver<KeyboardType, String>(save = { IntStateSaver.saveInt(this, it) }, restore = { LowercaseStringMapper.invoke(it) }),
        init = { MutableIntStateInit.invoke() }
    )
    val contactState = UserProfileProvider(viewModel).invoke()
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // A cancelled scan returns null and sends no event.
    val scanner = rememberLauncherForActivityResult(ScannerResultContract()) { walletUrl ->
        walletUrl?.let { viewModel.setEvent(CashInContract.CashInInput.ProcessScannedQRData(it)) }
    }
    // Resolved here because stringResource needs a composable context; the click handler below
    // only captures the resolved text.
    val scannerTitle = stringResource(R.string.scanner_title)
    val scannerFooter = stringResource(R.string.scanner_customer_qr)

    // The constant key runs this once each time the screen enters composition: BackInput is sent
    // first, then effects are collected until the screen leaves.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.setEvent(CashInContract.CashInInput.BackInput)
        val collector = HomeEventCollector(navigate, onError)
        viewModel.effects.collect { collector.collect(it) }
    }

    Scaffold(
        topBar = {
            TopAppBar {
                with(TopAppBarContent(viewModel)) { render() }
            }
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize().padding(16.dp)) {
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth().testTag("tag_cashin_wallet_input"),
                value = query,
                onValueChange = {
                    query = it
                    viewModel.setEvent(CashInContract.CashInInput.Search(it))
                },
                label = { Text(stringResource(R.string.customer_wallet_number)) },
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType.value),
                leadingIcon = {
                    IconButton(onClick = {
                        ClickCallback(viewModel::setEvent).invoke()
                        scope.launch { DelayedShowCoroutine(focusManager).run() }
                            .invokeOnCompletion(QrScannerErrorHandler(scanner, scannerTitle, scannerFooter)::invoke)
                    }) { Icon(painterResource(R.drawable.ic_qr_code), contentDescription = scannerTitle) }
                },
                trailingIcon = {
                    Tooltip(
                        tooltipState = TooltipStateProvider(viewModel).invoke(),
                        tooltipPosition = Anchor.Bottom(),
                        tooltipBuilder = { ContentBodyButtonItem(viewModel::setEvent).buildButton() },
                        tooltipContent = { ContentBodyLabeledButton(viewModel::setEvent).renderContent() },
                        anchorContent = { ContentBodyIconButton(keyboardType, viewModel::setEvent).renderContent() }
                    )
                },
                singleLine = true
            )
            // Proceed sends RefreshInput only; checking the number is left to the view model.
            ProceedButton(
                text = stringResource(R.string.proceed),
                enabled = viewModel.isBalanceLoading(),
                onClick = { viewModel.setEvent(CashInContract.CashInInput.RefreshInput) }
            )
            // contactState is a local val, so the check smart-casts it for the number below.
            if (contactState is ContactSearchState.NotSavedContact) {
                HomeScreenComposables.phoneNumberContent(contactState.number)
            }
        }
        // Drawn after the column inside the Scaffold content, so the loading dialog covers the
        // form while uiState.loading holds.
        if (uiState.loading) {
            LoadingDialog()
        }
    }
}
