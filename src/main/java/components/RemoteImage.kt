package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

/** An image fetched from [url] (coil), e.g. a remittance partner's logo. */
@Composable
fun RemoteImage(modifier: Modifier = Modifier, url: String, contentDescription: String?) {
    Image(
        painter = rememberAsyncImagePainter(url),
        contentDescription = contentDescription,
        modifier = modifier.height(40.dp),
    )
}
