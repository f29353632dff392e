/*
 * Shows a permission rationale as a Material AlertDialog with a title, black body text and a
 * single confirm button on a white background. The caller supplies the texts and callbacks, and
 * the confirm label falls back to a string resource when none is passed. Dismissal by back press
 * or by a tap outside is turned off, so the dialog stays on screen while the caller keeps
 * composing it. Test tags on the dialog, title, body and confirm button let UI tests find each
 * part.
 */
package app.dialog2

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import app.common.RetainedAnnotation
import app.pin2.IconResources
import app.ui.theme.ColorPalette
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.DialogProperties

/**
 * stringResource is composable, so the default confirmText is looked up from the current resources
 * during composition.
 */
@Composable
fun PermissionRationalDialog(
    rationaleTitle: String,
    rationaleMessage: String,
    confirmText: String = stringResource(IconResources.string.confirm),
    onConfirm: () -> Unit,
    onDecline: () -> Unit = {}
) {
    // No dismissButton is passed, so the confirm TextButton is the only button shown.
    AlertDialog(
        modifier = Modifier.testTag("tag_confirmation_dialog"),
        onDismissRequest = { onDecline() },
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                modifier = Modifier.testTag("tag_confirmation_dialog_confirm_button")
            ) {
                // letterSpacing is set to 0.sp, which overrides any letter spacing the button's
                // text style would otherwise apply.
                Text(
                    text = confirmText,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.sp,
                    modifier = Modifier.testTag("tag_confirmation_dialog_confirm_text")
                )
            }
        },
        title = {
            Text(
                text = rationaleTitle,
                style = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = 20.sp
                ),
                modifier = Modifier.testTag("tag_confirmation_dialog_title")
            )
        },
        text = {
            Text(
                text = rationaleMessage,
                style = TextStyle(
                    fontSize = 16.sp,
                    color = Color.Black
                ),
                modifier = Modifier.testTag("tag_confirmation_dialog_body")
            )
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = true
        ),
        backgroundColor = ColorPalette.white,
        contentColor = ColorPalette.primaryContainer,
    )
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun PermissionRationalDialogPreview() {
    // The preview passes only onConfirm and leaves onDecline as its empty default.
    PermissionRationalDialog(
        rationaleTitle = "Permission Rational Dialog",
        rationaleMessage = "Permission rational message",
        confirmText = "Confirm",
        onConfirm = {}
    )
}
