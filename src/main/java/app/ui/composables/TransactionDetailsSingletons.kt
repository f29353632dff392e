/*
 * Holds composable lambdas as object properties, so each is built once and reused as the same
 * instance: a 32 dp spacer, label content for a RowScope slot, and a centered footer.
 */
package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.R
import app.ui.theme.ColorPalette
import app.ui.theme.buttonTextStyle

object TransactionDetailsSingletons {
    val spacerLambda = @Composable {
        Spacer(modifier = Modifier.height(32.dp))
    }

    /**
     * The RowScope receiver lets this fill a button content slot; the text is shown in the
     * disabled palette colour.
     */
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btnText),
            color = ColorPalette.disabled,
            style = MaterialTheme.typography.buttonTextStyle(),
        )
    }

    val footerLambda = @Composable {
        // Full width is needed for the centered alignment to center across the parent rather than
        // within the text's own width.
        Text(
            text = "This is footer!",
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            textAlign = TextAlign.Center,
        )
    }
}
