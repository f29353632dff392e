package app.ui.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * A drawable drawn at the given size, with no content description (decorative).
 */
@Composable
fun ResourceIcon(width: Dp, height: Dp, @DrawableRes iconRes: Int) {
    // A null content description keeps the image out of accessibility services, so use this only
    // where the icon carries no meaning.
    Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(width, height))
}
