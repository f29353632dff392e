/*
 * Supplies fixed composable slot content for a paginated list. One slot shows the loading content,
 * and the other shows a centered retry label with zero letter spacing. Each slot is stored as a
 * lambda built once on the object.
 */
package app.pagination

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.resources.R

@Suppress("FunctionNaming")
object PaginatedListSingletons {
    object ListSlotContent {
        @Composable
        fun content() {
            LoadingContent()
        }
    }

    object ButtonSlotContent {
        @Composable
        fun content(rowScope: RowScope) {
            Text(
                text = stringResource(R.string.retry),
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Built once when the object is created, so every read of this property returns the same
     * lambda instance.
     */
    val listSlot: @Composable () -> Unit = { ListSlotContent.content() }
    /**
     * A RowScope receiver lambda, so it fits any parameter that expects row-scoped content, such
     * as a Material3 button's content.
     */
    val buttonSlot: @Composable (RowScope.() -> Unit) = { ButtonSlotContent.content(this) }
}
