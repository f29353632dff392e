/*
 * Parses the given markup text with SpanParser into styled spans and builds one AnnotatedString
 * from them. Spans marked clickable also carry a "CLICK_ME" annotation holding their own text. The
 * result is drawn with ClickableText when onClick is given, otherwise with plain Text.
 */
package app.ui.composables

import android.annotation.SuppressLint
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.shared.util.SpanParser
import app.shared.util.toTextStyle

@SuppressLint("RememberReturnType")
@Composable
fun AnnotatedText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = LocalTextStyle.current,
    onClick: ((String) -> Unit)? = null,
) {
    val spanned = buildAnnotatedText(text)
    if (onClick != null) {
        ClickableText(
            text = spanned,
            modifier = modifier.testTag("tag_annotated_text"),
            style = style,
            onClick = { offset ->
                spanned.getStringAnnotations("CLICK_ME", offset - 1, offset).forEach {
                    onClick(it.item)
                }
            },
        )
    } else {
        Text(
            text = spanned, modifier = modifier.testTag("tag_annotated_text"),
            style = style,
        )
    }
}

private fun buildAnnotatedText(text: String): AnnotatedString {
    val spans = SpanParser.parse(text)
    // With no spans, the raw text is shown unstyled and nothing is clickable.
    return if (spans.isNotEmpty()) {
        AnnotatedString.Builder().apply {
            spans.forEach { span ->
                append(span.text)
                if (span.clickable) {
                    // spanStart and spanEnd come from the parser, so they must index into the
                    // concatenation of all span texts appended so far.
                    addStringAnnotation("CLICK_ME", span.text, span.spanStart, span.spanEnd)
                }
                val textStyle = span.style.toTextStyle()
                addStyle(textStyle.toSpanStyle(), span.spanStart, span.spanEnd)
            }
        }.toAnnotatedString()
    } else {
        AnnotatedString(text)
    }
}
