package app.shared.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

// Registers a back callback on the dispatcher from LocalBackDispatcher while in composition
@Composable
fun BackPressHandler(
    onBackPressed: () -> Unit
) {
    // The callback below is remembered once, so it reads the latest onBackPressed through this
    // state instead of capturing the first lambda.
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)

    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }

    val backDispatcher = LocalBackDispatcher.current

    // Keyed on the dispatcher, so if a different one is provided, remove runs on the old registration
    // and addCallback runs again with the new dispatcher.
    DisposableEffect(backDispatcher) {
        backDispatcher.addCallback(backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}

/**
 * There is no default, so composing BackPressHandler without providing this local throws.
 */
val LocalBackDispatcher: ProvidableCompositionLocal<OnBackPressedDispatcher> =
    staticCompositionLocalOf { error("No Back Dispatcher provided") }
