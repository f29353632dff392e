/*
 * Extension helpers for Compose UI input, bottom sheets, phone-number masking, navigation flags,
 * amount text, keyboard types, byte sizes and font scaling. Each function is independent and
 * shares no state with the others, except that the composable helpers must run inside composition
 * because they read composition locals.
 */
package app.shared.util

import android.content.Context
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.common.formatTaka
import app.common.isValidPhoneNumber
import app.common.prependPlus
import app.resources.R
import androidx.navigation.NavHostController
import kotlinx.coroutines.coroutineScope
import java.text.MessageFormat
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

fun Modifier.clickableSingle(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    }
) {
    // The clickable is built inside multipleEventsCutter, so every tap reaches onClick only
    // through manager.cutEvent rather than directly.
    multipleEventsCutter { manager ->
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = LocalIndication.current,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = { manager.cutEvent { onClick.invoke() } },
        )
    }
}

/**
 * Lets one pointer at a time through: the first pressed pointer id is remembered, changes from
 * every other pointer are consumed until that pointer lifts, and then -1L frees the slot for the
 * next press.
 */
fun Modifier.disableMultiTouch(): Modifier = pointerInput(Unit) {
    coroutineScope {
        awaitPointerEventScope {
            var pointer = -1L

            while (true) {
                // Listening on the Initial pass lets this parent consume other fingers' changes
                // before child composables see them in the Main pass.
                val event: PointerEvent = awaitPointerEvent(PointerEventPass.Initial)

                event.changes.forEach { pointerInputChange ->
                    if (pointerInputChange.pressed && pointer == -1L) {
                        pointer = pointerInputChange.id.value
                    } else if (!pointerInputChange.pressed && pointer == pointerInputChange.id.value) {
                        pointer = -1L
                    } else if (
                        pointerInputChange.id.value != pointer &&
                        pointer != -1L
                    ) {
                        pointerInputChange.consume()
                    }
                }
            }
        }
    }
}

/**
 * The callback runs only after hide() returns. If hide() throws or the coroutine is cancelled, the
 * callback is skipped.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun ModalBottomSheetState.hide(callback: () -> Unit) {
    this.hide()
    callback.invoke()
}

fun String.maskMiddleDigits(): String {
    return if (this.isValidPhoneNumber) {
        val firstPart = this.substring(0, 3)
        // The (?s) flag makes the dot match any character, so all four characters at indices 3 to
        // 6 become X, turning 01712345678 into 017XXXX5678.
        val maskedPart = this.substring(3, 7).replace("(?s).".toRegex(), "X")
        val lastPart = this.substring(7)
        MessageFormat.format("{0}{1}{2}", firstPart, maskedPart, lastPart)
    } else this
}

fun NavHostController.consumeCallPreInit(): Boolean {
    // A missing back stack entry, handle or key yields false. A stored true is reset to false
    // before it is returned, so one set flag is reported true only once.
    return currentBackStackEntry?.savedStateHandle?.get<Boolean>("callPreInit")?.let {
        if (it) {
            currentBackStackEntry?.savedStateHandle?.set("callPreInit", false)
        }
        return@let it
    } ?: false
}

fun Double.toFormattedAmount(context: Context): String {
    // Exact zero takes its text from a string resource instead of formatTaka. Both branches pass
    // through prependPlus.
    return if (this == 0.0) {
        context.getString(R.string.zero_amount).prependPlus()
    } else {
        formatTaka().prependPlus()
    }
}







fun KeyboardType.Companion.toKeyboardType(type: String): KeyboardType {
    // Matching is exact and case-sensitive, so any unknown or differently cased string such as
    // "Number" falls back to Text.
    return when (type) {
        "number" -> this.Number
        "uri" -> this.Uri
        "text" -> this.Text
        "ascii" -> this.Ascii
        "email" -> this.Email
        "phone" -> this.Phone
        "numberPassword" -> this.NumberPassword
        "password" -> this.Password
        else -> this.Text
    }
}

/**
 * Integer division truncates, so 1,572,864 bytes gives 1 and anything under 1,048,576 gives 0.
 */
fun Long.toMegabytes(): Long = this / (1024 * 1024)

/**
 * Dividing by the user's font scale cancels it: 16 at fontScale 2.0 becomes 8.sp, which is drawn
 * as 16.
 */
val TextUnit.nonScaledSp
    @Composable
    get() = (value / LocalDensity.current.fontScale).sp

@Composable
fun TextUnit.toScaledSp(scale : Float = 1.3f) : TextUnit{
    val density = LocalDensity.current
    // Caps the effective scale at the given limit: 16 at fontScale 2.0 with scale 1.3 becomes
    // 10.4.sp, drawn as 20.8, which is 16 × 1.3. At or below the limit, the value is kept as sp.
    return if (density.fontScale > scale){
        (value / density.fontScale * scale).sp
    } else this.value.sp
}
