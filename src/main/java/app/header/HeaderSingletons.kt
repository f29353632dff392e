/*
 * Holds two replaceable composable lambdas that draw header icons: a logo tinted from the current
 * Material color scheme and a fixed-size QR image. Both are mutable properties of one object, so a
 * caller can swap either lambda, and any composition that reads it afterward draws the new
 * content.
 */
package app.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.config2.R
import app.ui.theme.ColorPalette

/**
 * The QR lambda forces its image into a 42dp square with a rounded warning-colored background and
 * tags it for UI tests.
 */
object HeaderSingletons {
    // Theme-aware Bird Logo
    var birdLogoComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_bird_logo
            ),
            contentDescription = "Contoso Bird",
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }


    // QR Code Icon
    var qrIconComposable: @Composable () -> Unit = {
        Image(
            painter = painterResource(
                id = R.drawable.ic_qr_code
            ),
            contentDescription = "Qr Code",
            modifier = Modifier
                .size(42.dp)
                .aspectRatio(1f)
                .background(ColorPalette.warning, RoundedCornerShape(2.dp))
                .testTag("tag_qr_icon"),
            alignment = Alignment.Center
        )
    }
}
