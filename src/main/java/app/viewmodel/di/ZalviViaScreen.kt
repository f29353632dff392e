package app.viewmodel.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import composables.BottomSheetContentWithButton
import app.error2.ApiException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import reporting.R
import app.viewmodel.di.ZalviViaContract.ZalviViaEffect
import app.viewmodel.di.ZalviViaContract.ZalviViaEvent
import t3.d2_2
import app.ui.theme.ColorPalette

@Composable
@d2_2
public fun ZalviViaScreen(
    onError: (exception: ApiException) -> Unit,
    onNavigationRequested: (navigationEffect: ZalviViaEffect.NavigationRequest) -> Unit,
) {
    val viewModel: ZalviViaViewModel = hiltViewModel()

    // The constant key starts collection once and keeps it across recompositions. It is cancelled
    // when the screen leaves composition.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach {
            // Exhaustive over the sealed effect types, so any new effect must be handled here.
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

    // Only the content is composed separately, so the preview can render it without Hilt or a view
    // model.
    ZalviViaContent(onEvent = viewModel::setEvent)
}

@Composable
private fun ZalviViaContent(onEvent: (event: ZalviViaEvent) -> Unit) {
    BottomSheetContentWithButton(
        title = stringResource(R.string.submission_fail_title),
        subText = stringResource(R.string.submission_fail_subtitle),
        buttonText = stringResource(R.string.submission_fail_button),
        icon = R.drawable.ic_submission_fail,
        iconColor = ColorPalette.disabled,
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
 * Takes a no-op event handler, so button clicks in the preview do nothing.
 */
private fun ZalviViaScreenPreview() {
    ZalviViaContent(onEvent = {})
}
