/*
 * Supplies three stored composable lambdas for a download history screen: a localized title text,
 * an icon, and a lazy-list item that draws a full-width header bar. Each lambda only calls the
 * Content function of a nested object, and passes its receiver scope along where it has one.
 * Callers therefore get the same lambda instance from this object every time. The three pieces
 * share no state and need no call order.
 */
package app.download.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R as HomeContract
import app.ui.theme.headerTextStyle
import app.ui.theme.ColorPalette

internal object DownloadHistoryScreenSingletons {
    internal val screenFirst: @Composable (() -> Unit) = { ScreenFirstContent.Content() }

    internal val screenSecond: @Composable (() -> Unit) = { ScreenSecondContent.Content() }

    internal val screenItem: @Composable (LazyItemScope.() -> Unit) = { ScreenItemContent.Content(this) }

    internal object ScreenItemContent {

        @Composable
        fun Content(
            itemScope: LazyItemScope
        ) {
            // The row fills the item's width, so the divider-colored background spans the full
            // width behind the header text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorPalette.divider),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 20 dp horizontal and 12 dp vertical padding sits inside the colored
                // background, because it is applied to the text and not to the row.
                Text(
                    text = stringResource(HomeContract.string.download_history_header),
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                    style = MaterialTheme.typography.headerTextStyle
                )
            }
        }
    }

    internal object ScreenFirstContent {

        @Composable
        fun Content() {
            // Letter spacing is fixed at 0 sp, which overrides any spacing the surrounding text
            // style would supply.
            Text(
                text = stringResource(HomeContract.string.download_history_title),
                letterSpacing = 0.sp
            )
        }
    }

    internal object ScreenSecondContent {

        @Composable
        fun Content() {
            Icon(
                painter = painterResource(HomeContract.drawable.download_history_icon),
                contentDescription = ""
            )
        }
    }
}
