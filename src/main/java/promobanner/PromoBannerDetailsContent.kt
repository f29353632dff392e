package promobanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.promo.PromoBanner
import app.ui.composables.RoundedButton
import app.ui.composables.ThumbnailImage
import app.ui.theme.ColorPalette
import app.ui.theme.bodyStyle
import app.ui.theme.titleStyle
import com.prinonia.businessapp.R

/**
 * The banner's detail sheet: image, title and body, with Cancel and, when the banner has an
 * action, Proceed.
 */
@Composable
fun PromoBannerDetailsContent(
    isDrawerEnabled: Boolean,
    promoBanner: PromoBanner,
    onProceed: () -> Unit,
    onCancel: () -> Unit,
) {
    // The test tag lets UI tests find the sheet.
    Column(modifier = Modifier.fillMaxWidth().background(ColorPalette.white).testTag("tag_promo_banner_details")) {
        // The aspect ratio sets the height from the width: a 339 dp wide sheet gets a 100 dp high
        // image. The same placeholder is used on error, so a missing or failed image keeps the box
        // size.
        ThumbnailImage(
            modifier = Modifier.fillMaxWidth().aspectRatio(3.39f),
            imageUrl = promoBanner.bottomSheetImageUrl,
            placeholder = R.drawable.promotion_banner_placeholder,
            error = R.drawable.promotion_banner_placeholder,
        )
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = promoBanner.bottomSheetTitle, style = MaterialTheme.typography.titleStyle)
            Text(text = promoBanner.bottomSheetBody, style = MaterialTheme.typography.bodyStyle)
            // Both buttons take weight 1f and split the row equally. When only Cancel is shown, it
            // takes the full width.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(modifier = Modifier.weight(1f), onClick = onCancel) {
                    Text(text = stringResource(R.string.promo_banner_cancel))
                }
                // Proceed shows only for a non-empty actionType. An empty one leaves Cancel as the
                // sheet's only button.
                if (promoBanner.actionType.isNotEmpty()) {
                    RoundedButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.promo_banner_proceed),
                        enabled = true,
                        onClick = onProceed
                    )
                }
            }
        }
    }
}
