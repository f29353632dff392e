package inbox.transaction

import androidx.compose.foundation.layout.f0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.composables.DefaultEmptyView
import app.ui.theme.ComposeColors
import resources.AppResources
import androidx.compose.material.MaterialTheme
object NotificationComposables {

    /**
     * A composable lambda value rather than a function, so it can be passed wherever a () -> Unit
     * content slot is expected. It renders the no-notifications empty view.
     */
    val notificationContent: @Composable () -> Unit = {
        DefaultEmptyView(
            f0_2
                .f(
                    Modifier
                ),
            stringResource(
                AppResources.StringResources
                    .no_notifications_text
            ),
            iconRes = AppResources
                .IntResources
                .no_notifications_icon,
            color = ComposeColors
                .emptyViewColor(
                    MaterialTheme
                        .c
                )
        )
    }
}
