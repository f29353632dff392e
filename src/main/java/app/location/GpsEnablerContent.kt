/*
 * Renders the location-services prompt as a white, full-width column that stacks a single-line
 * title, a divider, a body paragraph, an informational paragraph and a proceed button. The screen
 * holds no state. Every text and style arrives as a parameter with a resource-backed default, and
 * the only output is the onProceed callback fired through the button. A preview renders it with
 * those same default resources.
 */
package app.location

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.pin2.IconResources.StringIds
import app.pin2.ProceedButton
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors

/**
 * Only onProceed lacks a default, and because it is last it can be passed as a trailing lambda.
 * The defaults call stringResource and read MaterialTheme.typography, so they are resolved during
 * composition and follow the current locale and theme. The enabled flag is forwarded unchanged to
 * ProceedButton, and the button is composed whether it is true or false.
 */
@Composable
fun GpsEnablerContent(
    title: String = stringResource(StringIds.gpsTitle),
    titleStyle: TextStyle = ComposeColors.titleStyle(MaterialTheme.typography),
    body: String = stringResource(
        StringIds.gpsBody,
    ),
    bodyStyle: TextStyle = ComposeColors.bodyStyle(MaterialTheme.typography),
    info: String = stringResource(
        StringIds.gpsInfo,
    ),
    infoStyle: TextStyle = ComposeColors.bodyStyle(MaterialTheme.typography),
    buttonText: String = stringResource(StringIds.proceedLabel),
    enabled: Boolean = true,
    onProceed: () -> Unit,
) {
    // Children stack from the top and are centred horizontally, and the white background is fixed
    // rather than taken from the theme. Each text carries a testTag so UI tests can find it. Only
    // the title is capped at one line and ellipsized; body and info set no maxLines, so they wrap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 14.dp,
                )
                .testTag("tag_verification_screen_title"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle,
        )
        // A 2 dp rule in the primary text colour runs across the full width between the title and
        // the body.
        Divider(
            color = ColorPalette.textPrimary,
            thickness = 2.dp,
        )

        // Body
        Text(
            text = body,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 15.5.dp,
                    end = 16.dp,
                    bottom = 25.dp,
                )
                .testTag("tag_verification_screen_body"),
            overflow = TextOverflow.Ellipsis,
            style = bodyStyle,
        )

        // Informational text
        Text(
            text = info,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                )
                .testTag("tag_verification_screen_info"),
            overflow = TextOverflow.Ellipsis,
            style = infoStyle,
        )

        // Proceed button
        ProceedButton(
            text = buttonText,
            enabled = enabled,
            onClick = { onProceed() },
        )
    }
}

@RetainedAnnotation
@Preview(
    showBackground = true,
)
@Composable
fun GpsEnablerContentPreview() {
    // Passes the same resources the defaults would pick, so the preview shows the default screen,
    // and the no-op onProceed leaves the button inert when clicked.
    GpsEnablerContent(
        title = stringResource(StringIds.gpsTitle),
        body = stringResource(StringIds.gpsBody),
        info = stringResource(StringIds.gpsInfo),
        buttonText = stringResource(StringIds.proceedLabel),
        enabled = true,
        onProceed = {},
    )
}
