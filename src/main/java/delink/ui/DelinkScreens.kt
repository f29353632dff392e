/*
 * Holds a composable lambda that draws the processing animation as a fixed-size loading image.
 */
package delink.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.pin2.IconResources as Resources
import app.shared.util.ImageLoader
import coil.compose.rememberAsyncImagePainter

object DelinkScreens  {

    val loadingScreenContent: @Composable () -> Unit = {
        val context = LocalContext.current
        val imgLoader = ImageLoader.createImageLoader(context = context)
        val painter = rememberAsyncImagePainter(
            model = Resources.Drawables.processingAnimation,
            imgLoader
        )
        Image(
            painter = painter,
            modifier = Modifier
                .width(150.dp)
                .height(150.dp),
            contentDescription = "loading bird",
            contentScale = ContentScale.FillWidth
        )
    }
}
