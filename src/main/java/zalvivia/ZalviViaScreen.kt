/*
 * Shows a bottom sheet with a submission-fail title, message, icon and button, where tapping the
 * button sends RetryClicked to the view model. A LaunchedEffect collects the view model's effects
 * and passes navigation requests and errors to the caller's callbacks.
 */
package zalvivia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import app.error2.ApiException
import com.prinonia.businessapp.R as ReportingResources
import app.ui.composables.BottomSheetContentWithButton
import app.ui.theme.ColorPalette
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import zalvivia.ZalviViaContract.Effect
import zalvivia.ZalviViaContract.ZalviViaEvent
import androidx.compose.material.ExperimentalMaterialApi

@Composable
@ExperimentalMaterialApi
fun ZalviViaScreen(
    onError: (error: ApiException) -> Unit,
    onNavigationRequested: (navigationEffect: Effect.NavigationEffect) -> Unit,
) {
    // hiltViewModel ties the view model to the enclosing ViewModelStoreOwner, so recomposition
    // reuses the same instance.
    val viewModel: ZalviViaViewModel = hiltViewModel()

    // Forwards one-off effects from the view model to the caller
    LaunchedEffect("launch-listen-to-effects") {
        // With a constant key, collection starts once when the screen enters composition, is not
        // restarted on recomposition, and is cancelled when the screen leaves.
        viewModel.effects
            .onEach {
                when (it) {
                    is Effect.NavigationEffect.NavigationRequestOther -> onNavigationRequested(it)
                    is Effect.GenericError -> onError(it.exception)
                }
            }
            .collect()
    }


    // The content takes only a callback and no view model, so the preview can render it with an
    // empty handler.
    ZalviViaContent { event ->
        viewModel.setEvent(event)
    }
}

@Composable
private fun ZalviViaContent(onEvent: (event: ZalviViaEvent) -> Unit) {
    BottomSheetContentWithButton(
        title = stringResource(ReportingResources.string.submission_fail_title),
        messageBody = stringResource(ReportingResources.string.submission_fail_description),
        btnText = stringResource(ReportingResources.string.submission_fail_button_text),
        iconResId = ReportingResources.drawable.ic_submission_fail,
        btnColor = ColorPalette.disabled,
        onClick = {
            onEvent(ZalviViaEvent.RetryClicked)
        }
    )
}


@RetainedAnnotation
@Preview(name = "Submission Fail screen preview")
@Composable
private fun ZalviViaScreenPreview() {
    // Because the lambda is empty, tapping the button in the preview does nothing.
    ZalviViaContent {}
}
