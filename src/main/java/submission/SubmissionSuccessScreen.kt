/*
 * Shows a success bottom sheet whose button sends an event to SubmissionSuccessViewModel, and
 * turns that view model's effects into calls to the caller's callbacks.
 */
package submission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import app.ui.composables.BottomSheetContentWithButton
import app.error2.ApiException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import reporting.R
import success.SubmissionSuccessContract.Effect
import success.SubmissionSuccessContract.Event
import androidx.compose.material.ExperimentalMaterialApi

@Composable
@ExperimentalMaterialApi
fun SubmissionSuccessScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (Effect.Navigation) -> Unit
) {
    val viewModel: SubmissionSuccessViewModel = hiltViewModel()
    // The constant key starts this collector once when the screen enters composition and keeps it
    // through recompositions; it is cancelled when the screen leaves. Navigation.Complete goes to
    // onNavigationRequested, Error goes to onError, and any other effect is dropped.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            when (effect) {
                is Effect.Navigation.Complete -> onNavigationRequested.invoke(effect)
                is Effect.Error -> onError(effect.throwable)
                else -> { /*Ignore*/
                }
            }
        }.collect()
    }
    // The content only gets an event callback, so the preview can render it without a view model.
    SubmissionSuccessContent { viewModel.setEvent(it) }
}

@Composable
private fun SubmissionSuccessContent(
    onEvent: (Event) -> Unit,
) {
    val subtitle1 = stringResource(R.string.submission_success_title)
    val subtitle2 = stringResource(R.string.submission_success_message)
    val buttonText = stringResource(R.string.back_to_home)
    // Each button click sends Event.AuthorizeFailedEvent, which the view model handles as the
    // back-to-home action.
    BottomSheetContentWithButton(
        title = subtitle1,
        messageBody = subtitle2,
        btnText = buttonText,
        onClick = {
            onEvent(Event.AuthorizeFailedEvent)
        },
    )
}

@RetainedAnnotation
@Composable
@Preview(
    name = "SubmissionContent Success screen preview"
)
private fun SubmissionSuccessScreenPreview() {
    SubmissionSuccessContent(onEvent = {})
}
