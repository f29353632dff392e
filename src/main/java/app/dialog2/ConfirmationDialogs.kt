/*
 * Provides two Material AlertDialog wrappers that share one look (white background,
 * primaryContainer content colour) and the same set of test tags, plus one preview for each.
 * showConfirmationDialog shows a bold title above a body, while showMessageDialog shows only a
 * body and renders all its text through AnnotatedText. In both, the dismiss button and any dismiss
 * request call onDecline, and the confirm button calls onConfirm. Neither callback hides the
 * dialog itself: it stays visible for as long as the caller keeps composing it.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.common.RetainedAnnotation
import app.pin2.IconResources
import app.ui.composables.AnnotatedText
import app.ui.theme.AppColors
import app.ui.theme.ColorPalette

// Confirmation dialog: such dialog asks a user to make yes/no choice (confirm/decline)
@Composable
fun showConfirmationDialog(
    title: String,
    body: String,
    confirmText: String = stringResource(IconResources.string.confirm),
    dismissText: String = stringResource(IconResources.string.dismiss),
    properties: DialogProperties = DialogProperties(),
    onDecline: () -> Unit,
    onConfirm: () -> Unit
) {
    // Routing onDismissRequest to onDecline makes a back press or an outside tap count as a
    // decline, the same as the dismiss button, when the default DialogProperties allow them.
    AlertDialog(
        onDismissRequest = onDecline,
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                modifier = Modifier.testTag("tag_confirmation_dialog_confirm_button")
            ) {
                // Explicit Medium weight and 0.sp letter spacing override the button's inherited
                // text style for these parameters.
                Text(
                    text = confirmText,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.sp,
                    modifier = Modifier.testTag("tag_confirmation_dialog_confirm_text")
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDecline,
                modifier = Modifier.testTag("tag_confirmation_dialog_dismiss_button")
            ) {
                // The styling repeats the confirm button's so both buttons look the same.
                Text(
                    text = dismissText,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.sp,
                    modifier = Modifier.testTag("tag_confirmation_dialog_dismiss_text")
                )
            }
        },
        backgroundColor = ColorPalette.white,
        contentColor = ColorPalette.primaryContainer,
        title = {
            Text(
                title,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                ),
                modifier = Modifier.testTag("tag_confirmation_dialog_title")
            )
        },
        text = {
            Text(
                body,
                style = TextStyle(
                    color = AppColors.bodyText,
                    fontSize = 16.sp
                ),
                modifier = Modifier.testTag("tag_confirmation_dialog_body")
            )
        },
        properties = properties,
        modifier = Modifier.testTag("tag_confirmation_dialog")
    )
}

// Message dialog: shows a message with confirm and dismiss buttons and no title
@Composable
fun showMessageDialog(
    message: String,
    confirmText: String = stringResource(IconResources.string.confirm),
    dismissText: String = stringResource(IconResources.string.dismiss),
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ),
    onDecline: () -> Unit,
    onConfirm: () -> Unit
) {
    // With the default properties, back press and outside tap are disabled, so the user has to
    // pick a button. The test tags are the same as in showConfirmationDialog, so a test that looks
    // up "tag_confirmation_dialog" matches either dialog.
    AlertDialog(
        onDismissRequest = onDecline,
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                modifier = Modifier.testTag("tag_confirmation_dialog_confirm_button")
            ) {
                // Unlike showConfirmationDialog, no weight or letter spacing is set here, so the
                // label's look comes from AnnotatedText and the button's inherited style.
                AnnotatedText(
                    Modifier.testTag("tag_confirmation_dialog_confirm_text"),
                    confirmText
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDecline,
                modifier = Modifier.testTag("tag_confirmation_dialog_dismiss_button")
            ) {
                // It takes the modifier first and the text second, the same call shape as the
                // confirm label.
                AnnotatedText(
                    Modifier.testTag("tag_confirmation_dialog_dismiss_text"),
                    dismissText
                )
            }
        },
        backgroundColor = ColorPalette.white,
        contentColor = ColorPalette.primaryContainer,
        text = {
            AnnotatedText(Modifier.testTag("tag_confirmation_dialog_body"), message)
        },
        properties = properties,
        modifier = Modifier.testTag("tag_confirmation_dialog")
    )
}

/**
 * Literal "Yes"/"No" labels replace the string resource defaults, so the preview does not depend
 * on resource lookup for them.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun previewConfirmationDialog() {
    // Empty callbacks mean clicks do nothing while the preview renders.
    showConfirmationDialog(
        title = "Confirmation Title",
        body = "Confirmation dialog body message",
        confirmText = "Yes",
        dismissText = "No",
        properties = DialogProperties(),
        onDecline = { },
        onConfirm = { }
    )
}

/**
 * It passes DialogProperties() explicitly, so the preview uses dismissible properties rather than
 * the message dialog's non-dismissible default.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun previewMessageDialog() {
    // With no title parameter, only the body and the two buttons render.
    showMessageDialog(
        message = "Message body",
        confirmText = "CONFIRM",
        dismissText = "CANCEL",
        properties = DialogProperties(),
        onDecline = { },
        onConfirm = { }
    )
}
