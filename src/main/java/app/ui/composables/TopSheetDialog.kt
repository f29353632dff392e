/*
 * Shows a message in an AlertDialog laid out as a full-width sheet pinned to the top or bottom of
 * the window, whose content expands in after first composition and shrinks out before the caller
 * is told to dismiss. A remembered Boolean state drives the visibility animation. Every dismiss
 * path (tapping the dialog area, back press or outside click, the close icon and the optional
 * timer) goes through startDismissWithExitAnimation, which clears that state, waits and then calls
 * onDismissRequest. The withPosition modifier places the content within the full constraints, and
 * the dialog type chooses both its color and its corner shape.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.prinonia.businessapp.shared.composables.DialogPosition
import com.prinonia.businessapp.shared.composables.DialogType
import com.prinonia.businessapp.shared.composables.DialogType.Error
import com.prinonia.businessapp.shared.composables.DialogPosition.Bottom
import com.prinonia.businessapp.shared.composables.DialogPosition.Top
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.R
import app.ui.theme.ColorPalette
import app.ui.theme.dialogMessage

@Composable
fun TopSheetDialog(
    modifier: Modifier = Modifier,
    message: String,
    textStyle: TextStyle = MaterialTheme.typography.dialogMessage,
    type: DialogType = Error,
    isVisible: Boolean = true,
    closeButton: Boolean = true,
    autoDismiss: Boolean = false,
    backgroundColor: Color = Color.White,
    position: DialogPosition = DialogPosition.Top,
    onDismissRequest: () -> Unit
) {
    // Starts false so AnimatedVisibility first composes hidden, and switching it to true
    // afterwards is what plays the expand animation.
    val animationTrigger: MutableState<Boolean> = remember { mutableStateOf(value = false) }
    // This scope is tied to the composition, so dismiss coroutines launched from click handlers
    // are cancelled, along with their pending delay, if the dialog leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Used by the dialog-area clickable, where indication is null, so taps there show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Clicking the dialog area dismisses it only when outside clicks are allowed
    val dialogModifier = Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            if (isVisible) {
                coroutineScope.launch {
                    startDismissWithExitAnimation(animationTrigger, onDismissRequest)
                }
            }
        }
        .withPosition(position = position)
        .then(modifier)

    // Success gets the success palette color and every other type gets the error color. The value
    // is passed as the AlertDialog's backgroundColor, while the backgroundColor parameter becomes
    // its contentColor.
    val shadowColor =
        if (type == DialogType.Success) {
            ColorPalette.success
        } else {
            ColorPalette.error
        }

    // Success gets square corners. Every other type rounds only the two bottom corners by 16 dp
    // and keeps the top edge flat.
    val cornerRadius = if (type == DialogType.Success) {
        RoundedCornerShape(size = 0.dp)
    } else {
        RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
    }

    AlertDialog(
        onDismissRequest = {
            coroutineScope.launch {
                // Back press, and outside clicks when isVisible is true, take the same animated
                // path instead of calling onDismissRequest directly, so the caller removes the
                // dialog only after the shrink has played.
                startDismissWithExitAnimation(animationTrigger, onDismissRequest)
            }
        },
        buttons = {
            // Start the enter animation once the dialog is composed
            LaunchedEffect(Unit) {
                launch {
                    // Flipping the flag after the first composition, rather than creating it as
                    // true, gives AnimatedVisibility a false-to-true change to animate.
                    animationTrigger.value = true
                }
                // With autoDismiss the sheet closes on its own after 3 s, through the same exit
                // animation as the close icon.
                if (autoDismiss) {
                    // The timer adds to the exit wait, so onDismissRequest fires about 3000 + 500
                    // = 3500 ms after the dialog appears. The effect is cancelled if the dialog
                    // leaves composition first.
                    delay(timeMillis = 3000)
                    startDismissWithExitAnimation(animationTrigger, onDismissRequest)
                }
            }

            AnimatedVisibility(
                visible = animationTrigger.value,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent)
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text the width left over after the icon, so a long
                    // message wraps instead of pushing the icon out of the row.
                    Text(
                        text = message,
                        modifier = Modifier.weight(1f),
                        style = textStyle
                    )
                    // Draws an unbounded 16 dp ripple around the icon, using its own remembered
                    // interaction source rather than the dialog-area one.
                    val closeModifier = Modifier.clickable(
                        indication = rememberRipple(bounded = false, radius = 16.dp),
                        interactionSource = remember { MutableInteractionSource() }
                    ) {
                        coroutineScope.launch {
                            startDismissWithExitAnimation(animationTrigger, onDismissRequest)
                        }
                    }
                    if (type == DialogType.Error) {
                        Modifier.drawBehind {
                            drawRect(color = ColorPalette.errorHighlight, topLeft = size.center)
                        }
                    }
                    // When closeButton is false, the sheet can only be closed by a dialog-area
                    // tap, back press, outside click or the timer.
                    if (closeButton) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = "Close Button",
                            modifier = closeModifier
                        )
                    }
                }
            }
        },
        modifier = dialogModifier,
        shape = cornerRadius,
        backgroundColor = shadowColor,
        contentColor = backgroundColor,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = isVisible,
            usePlatformDefaultWidth = false
        )
    )
}

/**
 * Measures the content with the incoming constraints and reports a layout of maxWidth by
 * maxHeight. It then places the content at y = 0 for Top, or at maxHeight minus its height for
 * Bottom; for example, a maxHeight of 800 and a content height of 120 give y = 680. The z-index of
 * 10f draws it above siblings placed with a lower z-index.
 */
fun Modifier.withPosition(position: DialogPosition): Modifier{
    return this
        .layout { measurable, constrains ->
            val measurable = measurable.measure(constrains)

            layout(constrains.maxWidth,constrains.maxHeight){
                when(position){
                    Bottom -> measurable.placeRelative(0,constrains.maxHeight - measurable.height, 10f)
                    Top -> measurable.placeRelative(0,0, 10f)
                }
            }
        }
}

// Hides the content, waits for the exit animation to finish, then dismisses
private suspend fun startDismissWithExitAnimation(
    animateTrigger: MutableState<Boolean>,
    onDismissRequest: () -> Unit
) {
    // The 500 ms is a fixed wait, not read from the animation. Each call waits on its own and then
    // invokes onDismissRequest, so repeated taps lead to repeated calls.
    animateTrigger.value = false
    delay(timeMillis = 500)
    onDismissRequest()
}

@Preview(showBackground = true)
@Composable
private fun TopSheetDialogPreview(){
    // Renders with the defaults: Error type, top position, close button shown and no auto-dismiss.
    Box(modifier = Modifier.fillMaxWidth()) {
        TopSheetDialog(
            message = "Your request has been submitted",
            onDismissRequest = {}
        )
    }
}
