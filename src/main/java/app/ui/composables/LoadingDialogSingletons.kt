package app.ui.composables

import androidx.compose.runtime.Composable

/**
 * A single lambda, created once, that calls LoadingContent each time it is invoked.
 */
internal object LoadingDialogSingletons {
    val loadingDialogLambda: @Composable () -> Unit = { LoadingContent() }
}
