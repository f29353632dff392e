/*
 * Holds one shared composable lambda that draws the empty-promotions view as a lazy-list item,
 * with a message, an image and text colored from the theme.
 */
package app.inbox.promotion

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.prinonia.businessapp.R
import app.ui.composables.DefaultEmptyView
import app.ui.theme.emptyViewTextColor

/**
 * The lambda is built once with the object; its text color is read from MaterialTheme each time it
 * composes.
 */
object PromotionalNotificationScreenSingletons {
    /**
     * Empty view shown as a list item when there are no promotional notifications.
     */
    val screenLambda: @Composable LazyItemScope.() -> Unit = {
        DefaultEmptyView(
            message = stringResource(R.string.no_promotions_message),
            imageRes = R.drawable.ic_empty_promotions,
            style = TextStyle(color = MaterialTheme.colors.emptyViewTextColor)
        )
    }
}
