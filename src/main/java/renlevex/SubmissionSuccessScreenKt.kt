/*
 * Shows the result screen after a transfer succeeds: a header, the beneficiary, a table of
 * transfer details and a button back home. SubmissionSuccessScreen takes its state from a
 * Hilt-provided view model and passes the user and transfer to SuccessContent. User events go back
 * to the view model through setEvent. Effects the view model emits become calls to the navigation
 * or error callbacks. The private composables only lay out the values they are given.
 */
package renlevex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.common.FormatUtils
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.model.User2
import app.pin2.ProceedButton
import app.info.InfoData
import app.info.InfoTable
import app.transfer.ZenneBex
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.composables.SpannableText
import app.ui.theme.ColorPalette
import app.ui.theme.successTitleColor
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun SubmissionSuccessScreen(
    onError: (ApiException) -> kotlin.Unit,
    onNavigationRequested: (SubmissionSuccessContract.Status2.Content) -> Unit,
) {
    val viewModel: SubmissionSuccessViewModel = hiltViewModel()
    // Takes the current state snapshot; the user and zenneBex it holds are what the whole screen
    // renders.
    val state = viewModel.uiState.value
    // The key is a constant, so the effect starts once when the screen enters composition and is
    // not restarted on recomposition. It is cancelled when the screen leaves, which stops
    // collecting effects.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // collect() suspends for as long as the flow runs, and each effect is handled in onEach as
        // it arrives. An empty Content effect goes to the navigation callback and a GenericError
        // goes to onError with its exception.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is SubmissionSuccessContract.Status2.Content.Empty -> {
                    onNavigationRequested(effect)
                }
                is SubmissionSuccessContract.Status2.GenericError -> {
                    onError.invoke(effect.exception)
                }
            }
        }.collect()
    }
    // The UI never navigates by itself: events go to the view model, and any navigation comes back
    // as an effect collected above.
    SuccessContent(state.user, state.zenneBex) { event -> viewModel.setEvent(event) }
}

@Composable
private fun SuccessContent(
    user: User2,
    transfer: ZenneBex,
    onEvent: (SubmissionSuccessContract.Event) -> Unit
) {
    // The test tag lets UI tests find the screen's root.
    Column(
        Modifier
                .fillMaxSize()
                .background(color = ColorPalette.white)
                .testTag("SUCCESS_SCREEN_CONTENT")) {
        // weight(1f) gives the scrolling column all the height left after the button, so the
        // button stays at the bottom while the details scroll.
        Column(
            Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())) {
            // Sections appear top to bottom in call order: header, beneficiary, then details.
            HeaderContent()
            BeneficiarySection(user)
            InfoSection(transfer)
        }
        // The button is always enabled and only sends BackToHome.
        ProceedButton(
            text = stringResource(R.string.go_home_button),
            enabled = true,
            onClick = {
                onEvent(SubmissionSuccessContract.Event.BackToHome)
            }
        )
    }
}

@Composable
private fun HeaderContent() {
    // Title
    Row(
        Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 30.dp, top = 70.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The weight lets the title take the width the icon leaves, so a long title wraps instead
        // of pushing the icon out.
        Box(
            modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
        ) {
            SpannableText(
                resId = R.string.success_title,
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.successTitleColor),
            )
        }

        Image(
            painter = painterResource(R.drawable.icon_success),
            contentDescription = "Success Icon",
            modifier = Modifier.align(Alignment.CenterVertically)
        )

    }
}

@Composable
private fun InfoSection(transfer: ZenneBex) {
    // Amount Details
    Column(Modifier.padding(horizontal = 8.dp)) {
        // Rows appear in list order, and only the transaction number can be copied. The three
        // money values go through FormatUtils.formatAmount, while time and transaction id are
        // shown as given.
        InfoTable(
            items = listOf(
                InfoData(stringResource(
                    R.string.show_time
                ), value = transfer.time
                ),
                InfoData(stringResource(
                    R.string.transaction_no
                ), value = transfer.transactionId, isCopyable = true
                ),
                InfoData(stringResource(
                    R.string.balance
                ), value = FormatUtils.formatAmount(transfer.oldBalance)
                ),
                InfoData(stringResource(
                    R.string.new_balance
                ), value = FormatUtils.formatAmount(transfer.newBalance)
                ),
                InfoData(stringResource(
                    R.string.ammount
                ), value = FormatUtils.formatAmount(transfer.amount)
                )
            ))
    }
}

@Composable
private fun BeneficiarySection(user: User2) {
    Row(
        Modifier.padding(horizontal = 30.dp, vertical = 26.dp)) {
        // The beneficiary is shown by its alias number and alias image URL.
        InfoThumbnailWithUrl(
            resId = R.drawable.ic_beneficiary,
            titleText = user.numberAlias,
            imageUrl = user.imageUrlAlias
        )
    }
}


/**
 * Preview with fixed sample data and a no-op onEvent, so the button does nothing here.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun RemittanceSuccessScreenPreview() {
    SuccessContent(
        user = User2(
            "01700000000",
            "Test User",
            "google.com"
        ),
        transfer = ZenneBex(
            transactionId = "6CFDKJKJH9Y",
            time = "3.15pm 03/03/19",
            amount = 5000.0,
            oldBalance = 4900.0,
            newBalance = 100.0
        ),
        onEvent = {}
    )
}
