/*
 * Shows one transaction's details using state held by a Hilt-provided view model. One-shot effects
 * from the view model are collected and passed to the caller's callbacks: errors go to onError and
 * back-navigation goes to onNavigationRequested. The stateless content composable takes only a
 * title and an info list, and reports user actions back through a lambda that the screen forwards
 * to the view model. The preview renders that content with sample rows and a no-op action handler.
 */
package app.viewmodel.hilt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.annotation.PreviewOnly
import app.error2.ApiException
import app.info.InfoData
import app.ui.composables.TransactionDetailsView
import app.ui.theme.ColorPalette
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun TransactionDetailsScreen(
    viewModel: TransactionDetailsViewModel = hiltViewModel(),
    onError: (ApiException) -> Unit,
    onNavigationRequested: (TransactionContract.Effect.Navigation) -> Unit
) {
    // Takes the current state snapshot; both the title and the rows come from its
    // transactionDetails.
    val uiState = viewModel.uiState.value
    // A constant key starts this collector once when the screen enters composition, keeps it
    // across recompositions, and cancels it when the screen leaves.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach {
            // Only GenericError and NavigateBack are handled, and each is passed straight to the
            // matching caller callback.
            when (it) {
                is TransactionContract.Effect.GenericError -> onError(it.exception)
                is TransactionContract.Effect.Navigation.NavigateBack ->
                    onNavigationRequested(it)
            }
        }.collect()
    }
    TransactionDetailsScreenContent(
        title = uiState.transactionDetails.title,
        infoList = uiState.transactionDetails.infoList
    ) {
        // Every action from the content, such as Close, goes back to the view model rather than
        // being handled here.
        viewModel.setEvent(it)
    }
}

@Composable
private fun TransactionDetailsScreenContent(
    title: String,
    infoList: List<InfoData>,
    onEvent: (TransactionContract.Action) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.white),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TransactionDetailsView(
            title = title,
            transactionInfo = infoList,
            onClose = { onEvent(TransactionContract.Action.Close) }
        )
    }
}

@PreviewOnly
@Preview
@Composable
private fun TransactionDetailsPreview() {
    // An empty onEvent makes the close control do nothing in the preview.
    TransactionDetailsScreenContent(
        title = "Savings Registration - Commission Received",
        infoList = listOf(
            InfoData("Time", "3. 15pm 03/03/21", colSpan = 1),
            InfoData("Bank Name", "BRAC Bank"),
            InfoData("Total","TK 1000.00", "TK 10"),
            InfoData("New Balance","TK 570.00")
        ),
        onEvent = {  }
    )
}
