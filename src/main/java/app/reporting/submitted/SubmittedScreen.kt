/*
 * Shows a bottom sheet with the alreadyReported title and message and one OK button, which sends
 * Dismiss to the Hilt view model through setEvent. Navigation flows back the other way: the view
 * model's effects are collected and NavigateHome is handed to the caller's callback.
 */
package app.reporting.submitted

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import app.ui.composables.BottomSheetContentWithButton
import reporting.R

/**
 * The preview renders the content alone with a no-op event handler, so no view model is needed.
 */
@RetainedAnnotation
@Composable
@Preview(name = "Already submitted")
private fun AlreadySubmittedScreenPreview() {
    SubmittedContent(onEvent = {})
}

@Composable
private fun SubmittedContent(onEvent: (SubmittedState.SubmittedEvent) -> Unit) {
    val title = stringResource(R.string.alreadyReportedTitle)
    val message = stringResource(R.string.alreadyReportedMessage)
    val buttonLabel = stringResource(R.string.okButton)
    BottomSheetContentWithButton(
        title = title,
        messageBody = message,
        btnText = buttonLabel,
        onClick = { onEvent(SubmittedState.SubmittedEvent.Dismiss) }
    )
}

@Composable
fun SubmittedScreen(
    onNavigationRequested: (navigationEffect: SubmittedState.SubmittedEffect.NavigationEffect) -> Unit
) {
    // Obtain viewModel from the composition
    val viewModel: SubmittedViewModel = hiltViewModel()

    // Side effects
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // The constant key starts this collector once when the screen enters composition. It is
        // not restarted on recomposition and stops when the screen leaves composition.
        viewModel.effects.collect { effect ->
            when (effect) {
                is SubmittedState.SubmittedEffect.NavigationEffect.NavigateHome -> {
                    // Navigate.
                    onNavigationRequested(effect)
                }
            }
        }
    }

    // Event Handlers
    val onEvent: (event: SubmittedState.SubmittedEvent) -> Unit = {
        viewModel.setEvent(it)
    }

    // Screen Content
    SubmittedContent(onEvent = onEvent)
}
