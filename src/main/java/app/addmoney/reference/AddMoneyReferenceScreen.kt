/*
 * Shows the screen where the user enters a reference for an add-money transfer: the account
 * header, the amount, fee and total, a reference field, and a proceed button pinned below them.
 * The top-level composable gets a Hilt view model, reads its current state, and starts one
 * collector that sends navigation effects to onNavigationRequested and generic errors to onError.
 * Every user action, from the toolbar, the reference field, focus changes or the button, becomes a
 * contract event passed to viewModel.setEvent. The private section composables hold no state and
 * draw only from the account, charge and reference they are given.
 */
package app.addmoney.reference

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.FormatUtils
import app.error2.ApiException
import app.info.infoBox
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import app.pin2.ProceedButton
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.composables.InputField
import app.ui.theme.ColorPalette
import app.ui.theme.headerTextStyle
import cashmanagement.R
import com.orhanobut.logger.Logger

@Composable
fun AddMoneyReferenceScreen(
    account: Account,
    charge: Charge,
    onError: (ex: ApiException) -> Unit,
    onNavigationRequested: (effect: AddMoneyReferenceContract.Effect.Navigation) -> Unit
) {

    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so each
    // recomposition reuses the same view model instead of creating a new one.
    val viewModel: AddMoneyReferenceViewModel = hiltViewModel<AddMoneyReferenceViewModel>()

    // The enableNext and isLoading values below come from this state snapshot, while the reference
    // text is read straight from viewModel.reference.
    val state: AddMoneyReferenceContract.State = viewModel.uiState.value

    Logger.t(TAG).d("AddMoneyReferenceScreen -> state: $state")

    // Because the key is a constant, recomposition never restarts this collector; it starts when
    // the screen enters composition and is cancelled when it leaves. The three navigation cases
    // pass the effect object on unchanged.
    LaunchedEffect(key1 = "launch-listen-to-effects") {

        viewModel.effects.collect { effect ->

            when (effect) {

                is AddMoneyReferenceContract.Effect.Navigation.ToOtp -> onNavigationRequested(effect)
                is AddMoneyReferenceContract.Effect.Navigation.BackToPrevious -> onNavigationRequested(
                    effect
                )

                is AddMoneyReferenceContract.Effect.Navigation.ShowHome -> onNavigationRequested(
                    effect
                )

                is AddMoneyReferenceContract.Effect.GenericError -> onError(effect.exception)
            }
        }
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // The navigation icon sends BackPressed, and the drawer callback is reused to send
                // Dismiss.
                Toolbar(
                    title = stringResource(id = R.string.add_money_title),
                    navigationIconClick = {
                        viewModel.setEvent(AddMoneyReferenceContract.Event.BackPressed)
                    },
                    openDrawerClick = {
                        viewModel.setEvent(event = AddMoneyReferenceContract.Event.Dismiss)
                    },
                )
            }
        }
    ) { paddingValues: PaddingValues ->


        AddMoneyReferenceContent(modifier = Modifier.padding(paddingValues),
            account = account,
            charge = charge,
            reference = viewModel.reference,
            enableNext = state.enableNext,
            onEvent = {
                viewModel.setEvent(it)
            }
        )

        // The loading dialog is drawn over the content while isLoading is true; the content stays
        // composed underneath it.
        if (state.isLoading) LoadingDialog()
    }
}

@Composable
private fun AddMoneyReferenceContent(
    modifier: Modifier = Modifier,
    account: Account,
    charge: Charge,
    reference: String,
    enableNext: Boolean = false,
    onEvent: (event: AddMoneyReferenceContract.Event) -> Unit
) {
    // The inner column takes weight 1f of the height, so the proceed button stays fixed at the
    // bottom and only the sections above it scroll.
    Column(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .testTag(REFERENCE_COLUMN)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {

            HeaderSection(account = account)

            Divider(color = ColorPalette.divider, thickness = 4.dp)

            ChargeSection(charge)

            Divider(color = ColorPalette.divider, thickness = 2.dp)

            // Each edit is wrapped in UpdateReference, and the field shows only the reference
            // passed back in, so typed text appears once the view model has stored it.
            ReferenceSection(
                reference = reference,
                account = account,
                onEvent = onEvent,
                onReferenceChange = {
                    onEvent(AddMoneyReferenceContract.Event.UpdateReference(it))
                }
            )

            Divider(color = ColorPalette.divider, thickness = 2.dp)
        }

        // Next carries the same account and charge this screen received. The button can be tapped
        // only while enableNext is true, and enableNext defaults to false here.
        ProceedButton(
            modifier = Modifier.testTag(BUTTON),
            text = stringResource(id = R.string.confirm_button_text),
            enabled = enableNext,
            onClick = { onEvent(AddMoneyReferenceContract.Event.Next(account, charge)) }
        )
    }

}

@Composable
private fun HeaderSection(account: Account) {

    // Places the header title and a thumbnail with the account title, bank logo and bank name side
    // by side.
    Row(
        modifier = Modifier.padding(
            start = 16.dp, end = 16.dp, top = 16.dp
        )
    ) {

        Text(
            text = stringResource(id = R.string.header_title),
            style = MaterialTheme.typography.headerTextStyle
        )

        InfoThumbnailWithUrl(
            modifier = Modifier.padding(10.dp),
            titleText = account.accountTitle,
            imageUrl = account.bankLogoUrl,
            subtitle = account.bankName
        )
    }
}

@Composable
private fun ChargeSection(charge: Charge) {

    // SpaceBetween pushes the first box to the start, the last to the end, and the middle one
    // between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        infoBox(
            heading = stringResource(id = R.string.amount),
            value = FormatUtils.format(charge.amount)
        )

        // Fee and total get a leading plus sign. The amount does not.
        infoBox(
            heading = stringResource(id = R.string.charge_label_fee),
            value = FormatUtils.prependPlus(FormatUtils.format(charge.fee))
        )

        infoBox(
            heading = stringResource(id = R.string.charge_label_total),
            value = FormatUtils.prependPlus(FormatUtils.format(charge.total))
        )
    }
}

@Composable
private fun ReferenceSection(
    reference: String,
    account: Account,
    onEvent: (event: AddMoneyReferenceContract.Event) -> Unit,
    onReferenceChange: (newReference: String) -> Unit
) {

    // The lambda is rebuilt only when onEvent or account changes. It sends FocusOnReference only
    // when the field gains focus; losing focus sends nothing.
    val onFocus = remember(key1 = onEvent, key2 = account) {
        { focuse: FocusState ->
            if (focuse.isFocused) {
                onEvent(
                    AddMoneyReferenceContract.Event.FocusOnReference(
                        account = account
                    )
                )
            }
        }
    }


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)

    ) {

        // The field is single-line with maxLength 256, and its value always mirrors the reference
        // parameter rather than any text held locally.
        InputField(
            value = reference,
            label = stringResource(id = R.string.reference_title),
            placeholder = stringResource(id = R.string.reference_hint),
            onValueChange = onReferenceChange,
            singleLine = true,
            maxLength = 256,
            onFocusChanged = onFocus
        )
    }
}

@Preview(
    showBackground = true,
    name = "AddMoneyHomeScreen"
)
/**
 * Renders only the content with sample data and no view model, so the preview has no toolbar,
 * effects or loading dialog. enableNext keeps its false default, so the button shows as disabled.
 */
@Composable
private fun ShowDefaultView() {
    // The preview total equals amount plus fee: 100.0 + 4.0 = 104.0.
    AddMoneyReferenceContent(

        account = Account(
            bankCode = "BANK1",
            accountNo = "123456789987651",
            accountTitle = "John Doe",
            accountHash = "rwer532452345dsr",
            bankName = "Sample Bank Ltd.",
            bankLogoUrl = "https://i.imgur.com/I0VQrxB.jpeg",
            termsAndCondition = "https://bank.example/terms"
        ),
        charge = Charge(
            amount = 100.0,
            fee = 4.0,
            total = 104.0
        ),
        reference = "",
        onEvent = {},
    )
}

/**
 * TAG labels the Logger output of the state; BUTTON and REFERENCE_COLUMN are test tags on the
 * proceed button and the scrolling column.
 */
private const val TAG = "Compose"
private const val BUTTON = "tag_confirm_button"
private const val REFERENCE_COLUMN = "tag_add_reference_column"
