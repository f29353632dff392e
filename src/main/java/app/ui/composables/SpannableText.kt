/*
 * Renders a string resource whose annotation spans become styled ranges in Compose text,
 * optionally clickable. SpannableText gets Resources through rememberResources and converts the
 * spanned resource text with toAnnotatedText once per resource id. It shows the result with Text,
 * or with ClickableText when onClick is given. In the clickable path each annotation span also
 * carries a CLICK_ME string annotation holding its covered text, which the tap handler passes to
 * onClick.
 */
package app.ui.composables

import android.annotation.SuppressLint
import android.content.res.Resources
import android.text.Annotation
import android.text.SpannedString
import androidx.annotation.StringRes
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.shared.util.toTextStyle

@Composable
@SuppressLint(value = ["RememberReturnType"])
fun SpannableText(
    modifier: Modifier = Modifier, @StringRes resId: Int, textStyle: TextStyle, onClick: ((String) -> Unit)? = null
) {
    val context = rememberResources()

    if (onClick != null) {
        // The resource must contain markup so that getText returns a SpannedString, otherwise this
        // cast throws. The converted text is cached until resId changes.
        val annotatedString = remember(key1 = resId) {
            toAnnotatedText(context.getText(resId) as SpannedString, true)
        }

        // On a tap, each CLICK_ME annotation that intersects the range from 0 to the tapped offset
        // is passed to onClick as the text it covers.
        ClickableText(
            text = annotatedString,
            modifier = modifier.testTag(tag = "tag_spannable_text"),
            style = textStyle
        ) { offset ->
            annotatedString.getStringAnnotations(tag = "CLICK_ME", 0, offset).forEach { onClick(it.item) }
        }
    } else {
        val annotatedString = remember(key1 = resId) {
            toAnnotatedText(context.getText(resId) as SpannedString, false)
        }

        Text(text = annotatedString, modifier = modifier.testTag(tag = "tag_spannable_text"), style = textStyle)
    }
}

@Composable
@ReadOnlyComposable
private fun rememberResources(): Resources {
    // Reading the configuration makes callers recompose when it changes.
    LocalConfiguration.current
    val context = LocalContext.current
    return context.resources
}

/**
 * Copies the plain characters first, then replays each Annotation span at the same offsets as a
 * style and, when clickable, as a CLICK_ME tag. Input that is not a SpannedString yields unstyled
 * text.
 */
private fun toAnnotatedText(text: CharSequence, clickable: Boolean): AnnotatedString {
    return if (text is SpannedString) {
        val builder = AnnotatedString.Builder()
        builder.append(text = text.toString())
        val annotations = text.getSpans(0, text.length, Annotation::class.java)
        annotations.forEach { annotation ->
            val startSpan = text.getSpanStart(annotation)
            val endSpan = text.getSpanEnd(annotation)
            timber.log.Timber.tag("Compose").d("key: ${annotation.key}, value: ${annotation.value}, startSpan: $startSpan, endSpan: $endSpan")
            // For "Read the <annotation ...>terms</annotation>", the span runs from 9 to 14, so
            // the tag carries "terms" over 9..14 and the style from the annotation's value covers
            // the same range.
            if (clickable) builder.addStringAnnotation(
                tag = "CLICK_ME", annotation = text.subSequence(startSpan, endSpan).toString(), startSpan, endSpan
            )
            builder.addStyle(
                style = annotation.value.toTextStyle().toSpanStyle(), start = startSpan, end = endSpan
            )
        }
        builder.toAnnotatedString()
    } else AnnotatedString(text = text.toString())
}
