/*
 * Holds three composable lambdas for the customer-service dashboard: a title image, an empty-state
 * hint, and a section header row used as a lazy-list item. Because they are stored as vals,
 * callers pass the same lambda instances as slot content.
 */
package customerservice.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.composables.DefaultEmptyView
import app.ui.theme.ColorPalette
import app.ui.theme.appTypography
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle
import resources.R
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme

object DashboardComposables {
    /**
     * ContentScale.Fit scales the image to fit its bounds while keeping its aspect ratio, so
     * nothing is cropped.
     */
    val TitleComposable = @Composable {
        Image(
            painter = painterResource(id = R.drawable.dashboard_title_image),
            contentDescription = stringResource(R.string.dashboard_title_image_description),
            contentScale = ContentScale.Fit
        )
    }

    val HintComposable = @Composable {
        DefaultEmptyView(
            modifier = Modifier.fillMaxWidth(),
            message = stringResource(R.string.dashboard_empty_hint),
            imageRes = R.drawable.dashboard_empty_image,
            style = appTypography.bodyTextStyle
        )
    }

    /**
     * The LazyItemScope receiver means this can only run inside a LazyColumn or LazyRow item.
     * Padding comes before height, so the row is 48 dp tall: an 8 dp gap on top, then a 40 dp
     * coloured band, because the background is applied after the height.
     */
    val ItemComposable: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .height(40.dp)
                .background(ColorPalette.textPrimary)
        ) {
            Text(
                text = stringResource(R.string.dashboard_section_title),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp),
                style = MaterialTheme.typography.titleTextStyle
            )
        }
    }
}
