package app.addmoney.amount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import app.hotkey.AmountHotKeys
import app.pin2.ProceedButton
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.composables.InputAmount
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.sectionTitle
import cashmanagement.R
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.ui.addmoney.amount.DataState

/**
 * The add-money amount step (absent from the tree; written from the add-money graph's call, the
 * view model's actions and effects and the other amount screens): the linked account, suggested
 * amounts and the amount input; proceeding asks the charge and goes on to the reference step.
 * Entering sends Back, the action on which the view model loads the suggested amounts.
 */
@Composable
fun AddMoneyAmountScreen(
    account: Account,
    minimumAmount: Double,
    onError: (ApiException) -> Unit,
    onEffectConsumed: (AddMoneyContract.Effect.Navigation) -> Unit,
) {
    // hiltViewModel scopes this to the enclosing navigation entry or activity, so it outlives
    // recomposition.
    val viewModel: AddMoneyAmountViewModel = hiltViewModel()
    // Reading the value here makes the screen recompose whenever the state changes.
    val state = viewModel.uiState.value

    // The constant key runs this block once while the screen stays in the composition. The minimum
    // amount is set before Back, so the load triggered by Back already sees it. collect suspends
    // for the screen's lifetime, so any code placed after it in this block would never run.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.setMinAmount(minimumAmount)
        viewModel.setEvent(AddMoneyContract.Action.Back)
        viewModel.effects.collect { effect ->
            when (effect) {
                is AddMoneyContract.Effect.Navigation -> onEffectConsumed(effect)
                is AddMoneyContract.Effect.GenericError -> onError(effect.exception)
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar {
                Toolbar(
                    title = stringResource(R.string.add_money_title),
                    navigationIconClick = { viewModel.setEvent(AddMoneyContract.Action.Confirm) },
                    openDrawerClick = { viewModel.setEvent(AddMoneyContract.Action.Retry) },
                )
            }
        },
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize().testTag("tag_add_money_amount_screen")) {
            // weight(1f) gives the scrolling content the leftover height, which keeps
            // ProceedButton pinned below it.
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
                InfoThumbnailWithUrl(
                    titleText = account.accountTitle,
                    subtitle = account.accountNo,
                    secondarySubtitle = account.bankName,
                    imageUrl = account.bankLogoUrl,
                )
                Text(text = stringResource(R.string.enter_amount), style = MaterialTheme.typography.sectionTitle)
                AmountHotKeys(
                    amounts = viewModel.suggestedAmounts,
                    onAmountChange = { amount -> viewModel.setEvent(AddMoneyContract.Action.SelectAmount(amount)) },
                )
                // Autofocus applies only once the data has completed. Focus gain sends
                // FocusOnAmountInputBox; losing focus sends nothing.
                InputAmount(
                    modifier = Modifier.fillMaxWidth(),
                    text = viewModel.amountText,
                    autoFocus = state.dataState == DataState.COMPLETED,
                    onChanged = { viewModel.setEvent(AddMoneyContract.Action.InputAmount(it)) },
                    onFocusChange = {
                        if (it.isFocused) viewModel.setEvent(AddMoneyContract.Action.FocusOnAmountInputBox(account))
                    },
                )
            }
            ProceedButton(
                text = stringResource(R.string.proceed),
                enabled = viewModel.proceedEnabled,
                onClick = { viewModel.setEvent(AddMoneyContract.Action.Next(account)) },
            )
        }
        // The dialog needs both loading and completed data, so loading before the data completes
        // shows no dialog.
        if (state.isLoading && state.dataState == DataState.COMPLETED) {
            LoadingDialog()
        }
    }
}
