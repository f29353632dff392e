/*
 * Shows a submission-failure bottom sheet backed by a Hilt-provided view model. The retry button
 * sends RetryClicked to the view model through setEvent. Effects coming back from the view model
 * are collected here and passed to the caller's callbacks: navigation requests to
 * onNavigationRequested and API errors to onError.
 */
package app.viewmodel.di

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
import app.viewmodel.di.ZalviViaContract.ZalviViaEffect
import app.viewmodel.di.ZalviViaContract.ZalviViaEvent
import androidx.compose.material.ExperimentalMaterialApi
import app.ui.theme.ColorPalette

@Composable
@ExperimentalMaterialApi
public fun ZalviViaScreen(
    onError: (exception: ApiException) -> Unit,
    onNavigationRequested: (navigationEffect: ZalviViaEffect.NavigationRequest) -> Unit,
) {
    val viewModel: ZalviViaViewModel = hiltViewModel()

    // The constant key starts this collection once when the screen enters composition, so
    // recomposition does not restart it. It is cancelled when the screen leaves composition.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach {
            when (it) {
                is ZalviViaEffect.NavigationRequest.NavigateBack -> {
                    onNavigationRequested(it)
                }

                is ZalviViaEffect.GenericError -> {
                    onError(it.exception)
                }
            }
        }.collect()
    }

    // Passing setEvent as a function reference keeps the content free of the view model, so the
    // preview can drive it with a no-op callback.
    ZalviViaContent(onEvent = viewModel::setEvent)
}

@Composable
private fun ZalviViaContent(onEvent: (event: ZalviViaEvent) -> Unit) {
    BottomSheetContentWithButton(
        title = stringResource(R.string.submission_fail_title),
        messageBody = stringResource(R.string.submission_fail_subtitle),
        btnText = stringResource(R.string.submission_fail_button),
        iconResId = R.drawable.ic_submission_fail,
        backgroundColor = ColorPalette.disabled,
        onClick = {
            onEvent(ZalviViaEvent.RetryClicked)
        }
    )
}


@RetainedAnnotation
@Composable
@Preview(
    name = "Submission Fail screen preview",
)
/**
 * Renders only the content, with no view model and no effect collection.
 */
private fun ZalviViaScreenPreview() {
    ZalviViaContent(onEvent = {})
}
