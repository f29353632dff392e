/*
 * Shows the confirmation screen after a submission, using a Hilt-provided view model for both
 * state and one-off effects. SubmissionSuccessScreen reads the current uiState, casts it to
 * SubmissionDetails, and passes its title, amount, user and time to the stateless SuccessContent.
 * SuccessContent stacks the header, beneficiary and info sections in a scroll area above a proceed
 * button. That button sends UiEvent.BackClicked to the view model's setEvent. Effects the view
 * model emits are collected in a LaunchedEffect and routed to the caller's onNavigationRequested
 * or onError callbacks.
 */
package submission.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.R
import app.model.User2
import app.error2.ApiException
import app.common.RetainedAnnotation
import app.common.formatTaka
import app.info.InfoData
import app.info.InfoTable
import app.pin2.ProceedButton
import app.ui.composables.AnnotatedText
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.theme.ColorPalette
import app.ui.theme.textPrimary
import submission.success.SubmissionSuccessContract.ViewState as ClosedState
import submission.success.SubmissionSuccessContract.ViewState.GenericError
import submission.success.SubmissionSuccessContract.ViewState.ClosedState as Navigation
import submission.success.SubmissionSuccessContract.ViewState.ClosedState.ClosedStateDone
import submission.success.SubmissionSuccessContract.State as SubmissionDetails
import submission.success.SubmissionSuccessContract.UiEvent

@Composable
fun SubmissionSuccessScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (navigationEffect: Navigation) -> Unit
) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse the same view model and do not create a new one.
    val viewModel: SubmissionSuccessViewModel =
        hiltViewModel<SubmissionSuccessViewModel>()
    // Requires uiState to hold a SubmissionDetails; any other value makes this cast throw.
    val uiState: SubmissionDetails =
        viewModel.uiState.value as SubmissionDetails
    // The constant key starts the collection once, when the screen enters composition, and does
    // not restart it on recomposition. It is cancelled when the screen leaves composition, so no
    // effect is delivered after that.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // Each effect is handled once as it arrives: ClosedStateDone goes to onNavigationRequested
        // and GenericError hands only its exception to onError.
        viewModel.effects.onEach { effect: ClosedState ->
            when (effect) {
                is ClosedStateDone -> onNavigationRequested(effect)
                is GenericError -> onError(effect.exception)
            }
        }.collect()
    }
    // Scaffold's content padding is passed down as the modifier so the content is not drawn under
    // any Scaffold bars.
    Scaffold() { paddingValues: PaddingValues ->
        SuccessContent(
            modifier = Modifier.padding(paddingValues),
            title = uiState.title,
            amount = uiState.inputAmount,
            user = uiState.user,
            time = uiState.time,
            onEvent = { viewModel.setEvent(it) }
        )
    }
}

/**
 * Shows the user's number as the caption of a thumbnail loaded from imageUrl, with the profile
 * placeholder drawable given as resId.
 */
@Composable
private fun BeneficiarySection(user: User2) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = 30.dp,
                vertical = 26.dp
            )
    ) {
        InfoThumbnailWithUrl(
            titleText = user.number,
            imageUrl = user.imageUrl,
            resId = R.drawable.ic_profile_placeholder
        )
    }
}

/**
 * The title is inserted into the submission_sent_header string resource and drawn by
 * AnnotatedText.
 */
@Composable
private fun HeaderContent(title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 30.dp,
                top = 70.dp,
                end = 30.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The weight makes the text take all width the icon leaves, so a long title wraps instead
        // of pushing the icon off the row; the end padding keeps 16dp between them.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
        ) {
            AnnotatedText(
                text = stringResource(R.string.submission_sent_header, title),
                style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.textPrimary)
            )
        }
        Image(
            painter = painterResource(id = R.drawable.ic_success),
            contentDescription = "Success Icon",
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}

/**
 * Time is shown exactly as given, while amount goes through formatTaka, so a value such as 200.0
 * appears in that currency format.
 */
@Composable
private fun InfoSection(time: String, amount: Double) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        InfoTable(
            items =
            listOf(
                InfoData(
                    heading = stringResource(R.string.submission_time_heading),
                    value = time
                ),
                InfoData(
                    heading = stringResource(R.string.submission_amount_heading),
                    value = amount.formatTaka()
                )
            )
        )
    }
}

/**
 * Holds no state of its own: every value comes from parameters, and the only output is onEvent,
 * which lets the preview call it directly.
 */
@Composable
private fun SuccessContent(
    modifier: Modifier = Modifier,
    title: String,
    amount: Double,
    user: User2,
    time: String,
    onEvent: (event: UiEvent) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = ColorPalette.white)
            .testTag("tag_success_screen"),
        verticalArrangement = Arrangement.Top
    ) {
        // The scroll modifier lets a tall header and table scroll inside the weighted area instead
        // of overlapping the button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            HeaderContent(title)
            BeneficiarySection(user)
            InfoSection(time, amount)
        }
        // The weighted scroll area above keeps the button at the bottom.
        ProceedButton(
            text = stringResource(id = R.string.submission_proceed),
            enabled = true,
            onClick = { onEvent(UiEvent.BackClicked) }
        )
    }
}

/**
 * Renders SuccessContent with fixed sample values and a no-op onEvent, so no view model or Hilt
 * graph is needed to preview the layout.
 */
@RetainedAnnotation
@Composable
@Preview(
    showBackground = true,
)
private fun SuccessContentPreview() {
    SuccessContent(
        title = "Cash Request",
        amount = 200.00,
        user = User2("01700000000", "Jane Doe", "user.example"),
        time = "3.15pm 28/02/2023",
        onEvent = {}
    )
}
