package receipt

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.composables.DefaultEmptyView
import app.ui.theme.ComposeColors
import res.R
import androidx.compose.material3.MaterialTheme

internal object ComposableSingletons {
    /**
     * Held as one lambda in an object, so every use shares the same instance. It shows the
     * empty-state view with its title and icon.
     */
    val receiptScreenContent: @Composable () -> Unit =
        {
            DefaultEmptyView(
                modifier = Modifier.fillMaxSize(),
                message = stringResource(R.string.empty_state_title),
                imageRes = R.drawable.ic_empty_state,
                style = TextStyle(color = ComposeColors.emptyViewColors(MaterialTheme.colorScheme).onBackground),

            )
        }
}
