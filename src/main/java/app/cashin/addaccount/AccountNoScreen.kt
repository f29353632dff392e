package app.cashin.addaccount

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.pin2.ProceedButton
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.composables.InputField
import app.ui.composables.Toolbar
import app.ui.theme.bodyStyle
import cashmanagement.R
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank

/**
 * The link-account step that takes the bank account number (absent from the tree; written from the
 * link-account graph's call and AccountNoViewModel's actions): the bank, the number (10 to 16
 * digits enable proceeding), the bank's terms, and proceed to the account information step.
 */
@Composable
fun AccountNoScreen(
    bank: Bank,
    featureName: String,
    onNavigationRequested: (AddAccountContract.Event.NavigationEvent) -> Unit,
) {
    // Hilt gives the view model of the current navigation entry, so it survives recompositions.
    val viewModel = hiltViewModel<AccountNoViewModel>()
    val state = viewModel.uiState.value

    // The constant key starts the collector once and keeps it across recompositions; it stops when
    // the screen leaves the composition.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // Only navigation events are forwarded to the caller.
        viewModel.effects.collect { effect ->
            when (effect) {
                is AddAccountContract.Event.NavigationEvent -> onNavigationRequested(effect)
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar {
                Toolbar(
                    title = featureName,
                    navigationIconClick = { viewModel.setEvent(AddAccountContract.ViewAction.ScreenLoadedAction) },
                    openDrawerClick = { viewModel.setEvent(AddAccountContract.ViewAction.ClickNextAction) },
                )
            }
        },
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize().testTag("tag_account_number_screen")) {
            // weight(1f) gives the scrolling part all the remaining height, so the proceed button
            // stays at the bottom.
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
                InfoThumbnailWithUrl(titleText = bank.name, imageUrl = bank.logoUrl)
                // Typing is capped at the view model's maximum length; each change goes to the
                // view model as ChangeNumber, and the view model decides when proceeding is
                // enabled. Each gain of focus reports the bank name.
                InputField(
                    modifier = Modifier.testTag("tag_account_number_input"),
                    value = viewModel.accountNumber,
                    label = stringResource(R.string.account_number_label),
                    maxLength = viewModel.maxAccountNumberLength,
                    keyboardType = KeyboardType.Number,
                    onFocusChanged = {
                        if (it.isFocused) viewModel.setEvent(AddAccountContract.ViewAction.FocusOnAccountInputBox(bank.name))
                    },
                    onValueChange = { viewModel.setEvent(AddAccountContract.ViewAction.ChangeNumber(it)) },
                )
                // Underlined so it reads as a link; a tap asks for this bank's terms.
                Text(
                    text = stringResource(R.string.link_account_acknowledgement_title),
                    style = MaterialTheme.typography.bodyStyle.copy(textDecoration = TextDecoration.Underline),
                    modifier = Modifier.padding(top = 16.dp).testTag("tag_terms_link")
                        .clickable { viewModel.setEvent(AddAccountContract.ViewAction.ShowTermsAndConditions(bank)) },
                )
            }
            // Enabled only while state.enableNext is true.
            ProceedButton(
                modifier = Modifier.testTag("tag_account_number_proceed"),
                text = stringResource(R.string.action_proceed),
                enabled = state.enableNext,
                onClick = { viewModel.setEvent(AddAccountContract.ViewAction.AddAccountInfo(bank)) },
            )
        }
    }
}
