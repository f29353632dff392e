/*
 * Draws a one-row top bar with an optional back arrow at the start, a single-line title that fills
 * the remaining width, and an optional menu button at the end. Each button appears only when its
 * callback is non-null. Test tags on the row, the title and both buttons let UI tests find them.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.toolbarTitle

/**
 * Both callbacks default to null, which gives a bar with only the title.
 */
@Composable
fun Toolbar(
    title: String,
    navigationIconClick: (() -> Unit)? = null,
    openDrawerClick: (() -> Unit)? = null,
) {
    // Read during composition so the menu button's click lambda can clear focus when it runs.
    val focusManager = LocalFocusManager.current

    // Only end padding is set; the start inset comes from the Spacer chosen below. The title
    // starts 40 + 4 = 44dp from the start with a back button, or 12dp without one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                end = 8.dp,
            )
            .testTag("tag_toolbar"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (navigationIconClick != null) {
            // Fixed at 40dp so that the title's start offset stays constant whenever the back
            // button is shown.
            IconButton(
                onClick = { navigationIconClick() },
                modifier = Modifier
                    .size(40.dp)
                    .testTag("tag_toolbar_navigation_up")
            ) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                )
            }

            // Spacing between the back navigation icon and the title
            Spacer(Modifier.width(4.dp))
        } else {
            // Spacing between the start of the row and the title
            Spacer(Modifier.width(12.dp))
        }

        // weight(1f) gives the title the width left after the start spacer and the optional menu
        // button. A long title is then cut with an ellipsis instead of pushing the menu button out
        // of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Sets content alpha to high for the title, whatever alpha it would otherwise inherit.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                Text(
                    title,
                    modifier = Modifier.testTag("tag_toolbar_title"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.toolbarTitle,
                )
            }
        }

        // Focus is cleared before the callback runs, so a focused field has already lost focus
        // when the drawer-opening code starts.
        if (openDrawerClick != null) {
            IconButton(
                onClick = {
                    focusManager.clearFocus()
                    openDrawerClick()
                },
                modifier = Modifier
                    .testTag("tag_toolbar_open_drawer")
            ) {
                Icon(
                    imageVector = Icons.Default.Menu,
                    contentDescription = null,
                )
            }
        }
    }
}
