/*
 * Shows a success bottom sheet and passes the view model's one-way effects back to the caller. The
 * screen gets a Hilt view model and starts one long-running collector of its effects. It then
 * draws stateless content whose button sends an event to that view model. The view model replies
 * with effects, and the collector sends home navigation to onNavigationRequested and errors to
 * onError. The preview draws the same content with a no-op handler.
 */
package reporting.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.ui.composables.BottomSheetContentWithButton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import resources.R

@Composable
fun SubmissionSuccessScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (navigationEffect: CustomerInputContract.Effect.Navigation) -> Unit,
) {
    val viewModel: SubmissionSuccessViewModel = hiltViewModel()

    // The constant key starts the collector once when the screen enters composition, and
    // recomposition does not restart it.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // collect() suspends here until the effect scope is cancelled, and each effect goes to
        // exactly one callback.
        viewModel.effects
            .onEach { effect ->
                when (effect) {
                    is CustomerInputContract.Effect.Navigation.Home -> onNavigationRequested(effect)
                    is CustomerInputContract.Effect.Error -> onError(effect.error)
                }
            }
            .collect()
    }

    SubmissionSuccessScreenContent(onEvent = viewModel::setEvent)
}

@Composable
private fun SubmissionSuccessScreenContent(onEvent: (CustomerInputContract.Event) -> Unit) {
    // The button sends AuthorizeFailedEvent, which the view model treats as going back home.
    BottomSheetContentWithButton(
        title = stringResource(R.string.submission_success_title),
        messageBody = stringResource(R.string.submission_success_message),
        btnText = stringResource(R.string.submission_success_button),
        onClick = { onEvent(CustomerInputContract.Event.AuthorizeFailedEvent) },
    )
}

@RetainedAnnotation
@Preview("SubmissionContent Success screen preview")
@Composable
private fun SubmissionSuccessScreenPreview() {
    SubmissionSuccessScreenContent(onEvent = {})
}
