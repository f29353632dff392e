package receipt

import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.composables.DefaultEmptyView
import app.ui.theme.ComposeColors
import res.R
import t3.d3_2

internal object ComposableSingletons {
    /**
     * Held as one lambda in an object, so every use shares the same instance. It shows the
     * empty-state view with its title and icon.
     */
    val receiptScreenContent: @Composable () -> Unit =
        {
            DefaultEmptyView(
                modifier = Modifier.f(),
                title = stringResource(R.string.empty_state_title),
                drawableResId = R.drawable.ic_empty_state,
                colorScheme = ComposeColors.emptyViewColors(d3_2.c),
            )
        }
}
