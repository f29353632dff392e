/*
 * Builds the screen where a user enters a title and a reference for a bank account before going on
 * to OTP input. AccountInfoInputScreen gets the Hilt view model, renders its current state and
 * passes one-shot effects to the caller's callbacks. The private composables below hold no state
 * of their own and report user actions as TransferEvent values through a single onEvent lambda.
 * Typed text goes to the view model as change events and comes back as title and reference in the
 * next state, so the view model owns the input. Proceeding sends InputOtpEvent with the trimmed
 * values.
 */
package linkaccount.accountinfo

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import app.error2.ApiException
import app.pin2.ProceedButton
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.composables.InputField
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import app.ui.theme.headerStyle
import app.ui.theme.labelStyle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import linkaccount.accountinfo.TransferStates.TransferEffect.GenericError as GenericErrorEffect
import linkaccount.accountinfo.TransferStates.TransferEffect.NavigationEffect
import linkaccount.accountinfo.TransferStates.TransferEffect.NavigationEffect.BackEffect
import linkaccount.accountinfo.TransferStates.TransferEffect.NavigationEffect.CloseEffect
import linkaccount.accountinfo.TransferStates.TransferEffect.NavigationEffect.ToOtpInput as ToOtpInputEffect
import linkaccount.accountinfo.TransferStates.TransferEvent
import linkaccount.accountinfo.TransferStates.TransferEvent.CancelEvent
import linkaccount.accountinfo.TransferStates.TransferEvent.ChangeReference as ChangeReferenceEvent
import linkaccount.accountinfo.TransferStates.TransferEvent.ChangeTitle as ChangeTitleEvent
import linkaccount.accountinfo.TransferStates.TransferEvent.ContinueEvent
import linkaccount.accountinfo.TransferStates.TransferEvent.FocusOnAccountTitle as FocusOnAccountTitleEvent
import linkaccount.accountinfo.TransferStates.TransferEvent.FocusOnReference as FocusOnReferenceEvent
import linkaccount.accountinfo.TransferStates.TransferEvent.InputOtp as InputOtpEvent
import linkaccount.accountinfo.TransferStates.State as TransferUiState

/**
 * Entry point for the screen: navigation effects (ToOtpInput, Back, Close) go to
 * onNavigationRequested and GenericError effects go to onError with their exception, so the caller
 * decides where to go and how to show failures.
 */
@Composable
fun AccountInfoInputScreen(
    featureName: String,
    bank: Bank,
    number: String,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (NavigationEffect) -> Unit,
) {
    val viewModel = hiltViewModel<AccountInfoViewModel>()
    // Each recomposition reads the state value current at that moment, and every field passed down
    // below comes from this one snapshot.
    val uiState: TransferUiState = viewModel.uiState.value
    // The constant key starts this collector once when the screen enters composition and keeps it
    // across recompositions; it is cancelled only when the screen leaves composition, so effects
    // are not collected twice.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.onEach { effect -> when (effect) {
            is ToOtpInputEffect, is BackEffect, is CloseEffect -> onNavigationRequested(effect)
            is GenericErrorEffect -> onError(effect.exception)
        } }.collect()
    }
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                Toolbar(title = featureName,
                    navigationIconClick = { viewModel.setEvent(ContinueEvent) },
                    openDrawerClick = { viewModel.setEvent(CancelEvent) }
                )
            }
        },
        backgroundColor = ColorPalette.white,
    ) {
        // The dialog is drawn in addition to the content, so the fields stay composed underneath
        // while loading.
        if (uiState.isLoading) LoadingDialog()
        // The length limits come from the view model itself rather than from the state snapshot,
        // while text, reference and the proceed flag come from the state.
        AccountInfoInputContent(
            bank = bank,
            number = number,
            title = uiState.title,
            reference = uiState.reference,
            enableNext = uiState.enableNext,
            maxNameLength = viewModel.maxNameLength,
            maxInputLength = viewModel.maxInputLength,
            onEvent = { event -> viewModel.setEvent(event) },
        )
    }
}

@Composable
private fun AccountInfoInputContent(
    modifier: Modifier = Modifier,
    bank: Bank,
    number: String,
    title: String,
    reference: String,
    enableNext: Boolean,
    maxNameLength: Int,
    maxInputLength: Int,
    onEvent: (TransferEvent) -> Unit,
) {
    // The outer column fills the screen so the proceed button can sit below the scrollable area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag("tag_account_info_screen"),
    ) {
        // weight(1f) gives this scrolling column all height left after the button, which keeps the
        // button in view however long the content grows.
        Column(modifier = modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
        ) {
            ContentTitle(
                bank = bank,
                number = number,
            )
            ContentBody(
                title = title,
                reference = reference,
                bank = bank,
                maxNameLength = maxNameLength,
                maxInputLength = maxInputLength,
                onEvent = onEvent
            )
        }
        // Whether the button is enabled is decided by the view model through enableNext. Values
        // are trimmed only here on submit, so the state keeps the raw text while typing; for
        // example, "  Savings " is sent as "Savings".
        ProceedButton(
            text = stringResource(R.string.action_proceed),
            enabled = enableNext,
            onClick = {
                onEvent(
                    InputOtpEvent(
                        bank = bank,
                        number = number,
                        title = title.trim(),
                        reference = reference.trim(),
                    )
                )
            }
        )
    }
}

/**
 * Shows the screen as it first appears: both fields empty and proceed disabled. Both length limits
 * are set to 256.
 */
@Preview
@Composable
private fun AccountReferenceScreenPreview() {
    AccountInfoInputContent(
        bank = Bank(
            id = "MTB1",
            name = "Example Finance PLC",
            logoUrl = "https://i.imgur.com/I0VQrxB.jpeg",
            termsText = "https://bank.example/toc",
        ),
        number = "123929708113",
        title = "",
        reference = "",
        enableNext = false,
        maxNameLength = 256,
        maxInputLength = 256,
        onEvent = {},
    )
}

/**
 * Both fields are controlled: they show the value passed in, and each keystroke becomes a change
 * event that must come back through the state before the text updates. A focus event carrying the
 * bank name is sent only when a field gains focus, and losing focus sends nothing. The title field
 * is capped by maxNameLength and the reference field by maxInputLength.
 */
@Composable
private fun ContentBody(
    modifier: Modifier = Modifier,
    title: String,
    reference: String,
    bank: Bank,
    maxNameLength: Int,
    maxInputLength: Int,
    onEvent: (TransferEvent) -> Unit,
) {
    InputField(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        value = title,
        placeholder = stringResource(R.string.account_title_placeholder),
        label = stringResource(R.string.account_title_label),
        singleLine = true,
        maxLength = maxNameLength,
        onValueChange = { onEvent(ChangeTitleEvent(it)) },
        onFocusChanged = { if (it.isFocused) onEvent(FocusOnAccountTitleEvent(bank.name)) },
    )
    Divider(color = ColorPalette.divider, thickness = 2.dp)
    InputField(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        value = reference,
        placeholder = stringResource(R.string.account_reference_placeholder),
        label = stringResource(R.string.account_reference_label),
        singleLine = true,
        maxLength = maxInputLength,
        onValueChange = { onEvent(ChangeReferenceEvent(it)) },
        onFocusChanged = { if (it.isFocused) onEvent(FocusOnReferenceEvent(bank.name)) },
    )
    Divider(color = ColorPalette.divider, thickness = 2.dp)
}

/**
 * Draws the section header, a thicker 4 dp divider under it, then a row with the bank label on the
 * left and the bank name, account number and logo pushed to the right by SpaceBetween.
 */
@Composable
private fun ContentTitle(
    modifier: Modifier = Modifier,
    bank: Bank,
    number: String,
) {
    Text(
        text = stringResource(id = R.string.account_info_title),
        modifier = modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        style = MaterialTheme.typography.headerStyle,
    )
    Divider(color = ColorPalette.divider, thickness = 4.dp)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(id = R.string.bank_label),
            style = MaterialTheme.typography.labelStyle,
        )
        // The account number is shown as the thumbnail's subtitle under the bank name.
        InfoThumbnailWithUrl(
            modifier = modifier.padding(start = 5.dp),
            titleText = bank.name,
            subtitle = number,
            imageUrl = bank.logoUrl,
        )
    }
    Divider(color = ColorPalette.divider, thickness = 2.dp)
}
