/*
 * Shows one instruction line: a small drawable icon followed by its text, both vertically centred
 * in a row. A private preview renders it with the checklist drawable.
 */
package savings.instruction

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.common.RetainedAnnotation
import app.ui.composables.AnnotatedText

@Composable
fun InstructionItemRow(
    modifier: Modifier,
    @DrawableRes icon: Int,
    instruction: String
) {
    // Only the outer Row takes the caller's modifier; the icon size and text spacing stay fixed.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "icon checklist",
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified
        )
        // The 12dp start padding separates the text from the icon, and the 20sp line height sets
        // the spacing of wrapped lines.
        AnnotatedText(
            modifier = Modifier.padding(start = 12.dp),
            text = instruction,
            style = TextStyle(lineHeight = 20.sp)
        )
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun InstructionItemRowPreview() {
    InstructionItemRow(
        modifier = Modifier,
        icon = R.drawable.ic_checklist,
        instruction = "Onboarded in Acme app with own registered no."
    )
}
