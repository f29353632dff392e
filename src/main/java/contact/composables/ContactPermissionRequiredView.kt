/*
 * Shows a centered message and an outlined button telling the user that contact permission is
 * needed. The button only forwards the click to the caller's onClick. The title and button label
 * default to string resources, but callers can pass their own text. Test tags on both the text and
 * the button let UI tests find them.
 */
package contact.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import em.R
import contact.PreviewMarker
import app.ui.theme.ColorPalette
import app.ui.theme.buttonTextStyle
import app.ui.theme.messageTextStyle

/**
 * The preview uses the default strings and a click handler that does nothing.
 */
@PreviewMarker
@Preview(showBackground = true)
@Composable
private fun ContactPermissionRequiredPreview() {
    ContactPermissionRequiredView { }
}

/**
 * The default title and buttonText come from stringResource, so they are resolved during
 * composition and can only be used inside a composable call.
 */
@Composable
fun ContactPermissionRequiredView(
    title: String = stringResource(R.string.contact_permission_required),
    buttonText: String = stringResource(R.string.contact_permission_settings),
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 22.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier.testTag(
                tag = "tag_contact_permission_required_text"
            ),
            style = MaterialTheme.typography.messageTextStyle.copy(
                color = ColorPalette.overlayLight,
                textAlign = TextAlign.Center,
            )
        )
        // A 25dp corner radius on a 48dp-high button gives fully rounded ends. The background is
        // overlayLight at 10% alpha. The label's style sets its own color to overlayLight, which
        // wins over the White contentColor for that Text.
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier
                .padding(top = 22.dp)
                .height(48.dp)
                .testTag(
                    tag = "tag_contact_permission_settings_button"
                ),
            shape = RoundedCornerShape(size = 25.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ColorPalette.overlayLight.copy(alpha = 0.1f),
                contentColor = Color.White,
            ),
        ) {
            Text(
                text = buttonText,
                style = MaterialTheme.typography.buttonTextStyle.copy(
                    color = ColorPalette.overlayLight,
                )
            )
        }
    }
}
