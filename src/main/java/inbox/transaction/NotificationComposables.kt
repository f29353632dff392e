/*
 * Holds a composable that fills the available space with the shared empty view, showing the
 * no-notifications text and icon.
 */
package inbox.transaction

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.composables.DefaultEmptyView
import app.ui.theme.ComposeColors
import com.prinonia.businessapp.R
import androidx.compose.material.MaterialTheme
object NotificationComposables {

    /**
     * As a lambda value it can be handed straight to a composable content parameter; the text
     * colour comes from ComposeColors using the current MaterialTheme colours whenever it
     * composes.
     */
    val notificationContent: @Composable () -> Unit = {
        DefaultEmptyView(
            Modifier.fillMaxSize(),
            stringResource(
                R.string.no_notifications_text
            ),
            imageRes = R.drawable.no_notifications_icon,
            style = TextStyle(color = ComposeColors.emptyViewColor(MaterialTheme.colors))
        )
    }
}
