package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The error view with a title above it, in the form the microfinance receipts screen calls it: its [icon] as the
 * error image, its [shape] for the retry button. Absent from the tree; written from that caller, on
 * [DefaultErrorView].
 */
@Composable
fun DefaultErrorView(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: TextStyle,
    @DrawableRes icon: Int,
    message: String,
    shape: Shape,
    messageStyle: TextStyle,
    onRetry: (() -> Unit)? = null,
) {
    // Shares its name with DefaultErrorView without a title; the title, style, icon and shape
    // parameters pick this overload.
    Column(modifier = modifier) {
        Text(text = title, style = titleStyle, modifier = Modifier.fillMaxWidth().padding(top = 32.dp))
        // This resolves to the untitled overload through its own parameter names, imageRes and
        // buttonShape, which this function does not have; it does not recurse.
        DefaultErrorView(
            message = message,
            messageStyle = messageStyle,
            imageRes = icon,
            buttonShape = shape,
            onRetry = onRetry,
        )
    }
}
