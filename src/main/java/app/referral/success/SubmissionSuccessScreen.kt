/*
 * Shows the success bottom sheet and passes the view model's navigation effects to the caller. The
 * button sends a Close event to the view model, which answers with a NavigateBack effect. The
 * LaunchedEffect collector hands that effect to onNavigationRequested, so navigation happens only
 * through that callback.
 */
package app.referral.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import app.ui.composables.BottomSheetContentWithButton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import referral.R
import app.ui.theme.ColorPalette

@Composable
fun SubmissionSuccessScreen(
    viewModel: SubmissionSuccessViewModel = hiltViewModel(),
    onNavigationRequested: (SubmissionSuccessContract.Effect.NavigateEffect) -> Unit,
) {
    // The constant key starts collection once, when the screen enters composition, and does not
    // restart it on recomposition.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach {
            when (it){
                is SubmissionSuccessContract.Effect.NavigateEffect.NavigateBack -> onNavigationRequested.invoke(
                    it
                )
            }

        }.collect()
    }

    BottomSheetContentWithButton(
        title = stringResource(R.string.submission_success_title),
        messageBody = stringResource(R.string.submission_success_hint),
        btnText = stringResource(R.string.submission_success_back),
        iconResId = R.drawable.submission_success_image,
        btnColor = ColorPalette.accent
    ) {
        // The click only sends the event; navigation follows later through the effect collector
        // above.
        viewModel.setEvent(SubmissionSuccessContract.Event.Close)
    }
}
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun SubmissionSuccessScreenPreview() {
    // The preview skips the view model, so it renders without Hilt injection, and its click does
    // nothing.
    BottomSheetContentWithButton(
        title = "Request is complete",
        messageBody = "You can view your referral report as soon as your App referral request is complete",
        btnText = "Back",
        iconResId = R.drawable.submission_success_image,
        btnColor = ColorPalette.accent
    ) { }
}
