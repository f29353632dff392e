/*
 * Shows a loading dialog while the view model resolves a wallet from a QR url and then loads the
 * balance, and passes the outcome on to the caller's callbacks. A single LaunchedEffect first
 * sends the Initialize event and then collects effects for as long as the screen stays composed,
 * so every error or amount step reaches onError or onNavigationRequested.
 */
package app.cashin.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import app.ui.composables.LoadingDialog
import app.cashin.state.CashInUiState as CustomerInputContract

@Composable
fun WalletFetcherScreen(
    walletUrl: String,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (CustomerInputContract.CashInStep.AmountStep) -> Unit,
) {
    val viewModel: WalletFetcherViewModel = hiltViewModel()
    val uiState = viewModel.uiState.value

    // The key is a constant string, so the block starts once when the screen enters composition
    // and is not restarted on recomposition.
    LaunchedEffect("launch-listen-to-effects") {

        viewModel.setEvent(
            CustomerInputContract.WalletStep.Initialize(walletUrl)
        )

        viewModel.effects.collect { effect ->
            when (effect) {
                is CustomerInputContract.CashInStep.GenericError -> onError(effect.exception)
                is CustomerInputContract.CashInStep.AmountStep -> onNavigationRequested(effect)
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The column stays empty unless loading is set, so only the dialog is ever drawn here.
        if (uiState.loading) {
            LoadingDialog()
        }
    }
}
