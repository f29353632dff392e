/*
 * Holds one shared composable lambda that shows the promotion item button's label, read from a
 * string resource each time it composes.
 */
package app.inbox.promotion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prinonia.businessapp.R

/**
 * Each caller gets the same lambda instance, created once with the object.
 */
object PromotionalNotificationItemSingletons {
    /**
     * Content of the promotional notification item's button.
     */
    val itemLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.promotion_button_label)
        )
    }
}
