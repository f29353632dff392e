package capture.controller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Creates a required and remembered [CaptureController].
 *
 * @return instance of CaptureController
 */
@Composable
public fun rememberCaptureController(): CaptureController = remember {
    // Kept across recompositions, so callers keep one controller and its single flow.
    CaptureController()
}
