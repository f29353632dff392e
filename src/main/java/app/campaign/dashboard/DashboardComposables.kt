/*
 * Provides two reassignable Compose lambdas for the campaign dashboard: a full-size empty state
 * with an image and a centered message, and a full-width header on the divider color. Because they
 * are vars on a singleton, any reassignment changes what every later caller draws.
 */
package app.campaign.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import campaign.R
import app.ui.composables.DefaultEmptyView
import app.ui.theme.ColorPalette
import theme.emptyViewTextStyle
import app.ui.theme.headerTextStyle

object DashboardComposables {
    /**
     * Fills all the space it is given; the theme's empty-view style is copied only to center the
     * message.
     */
    var titleComposable: @Composable () -> Unit = {
        DefaultEmptyView(
            modifier =
            Modifier.fillMaxSize(),
            message = stringResource(R.string.dashboard_empty_title),
            imageRes = R.drawable.ic_dashboard_empty,
            style =
            MaterialTheme.typography.emptyViewTextStyle.copy(
                textAlign = TextAlign.Center,
            ),
        )
    }

    /**
     * Meant as a lazy-list item; background is applied before padding, so the divider color also
     * fills the 16 dp inset.
     */
    var itemComposable:
            @Composable LazyItemScope.() -> Unit = {
        val modifier =
            Modifier.fillMaxWidth()
                .background(
                    color = ColorPalette.divider,
                ).padding(
                    16.dp,
                )
        Text(
            text = stringResource(R.string.dashboard_header),
            modifier = modifier,
            style =
            MaterialTheme.typography.headerTextStyle,
        )
    }
}
