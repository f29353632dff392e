/*
 * Supplies a reusable close icon for the agent status screens, drawn from the ic_close drawable
 * and tinted with the current theme's onSurface color.
 */
package app.agentstatus

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import resources.R

object AgentStatusComposables {

    /**
     * Held as a lambda value, so callers can pass it straight into a composable slot.
     */
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.wrapContentSize(),
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "icon close",
            tint = MaterialTheme.colors.onSurface
        )
    }
}
