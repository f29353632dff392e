package app.shared.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PrefixVisualTransformation(private val prefix: String) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // When the text is blank, nothing is shown; otherwise the prefix leads, e.g. "$"
        // and "12" give "$12".
        val transformedText = if (text.text.isBlank()) "" else "$prefix${text.text}"
        val offsetMapping = PrefixOffsetMapping(text, transformedText)
        return TransformedText(AnnotatedString(transformedText), offsetMapping)
    }

    // Shifts offsets by one position for the prefix; blank input maps one to one.
    private class PrefixOffsetMapping(
        private val text: AnnotatedString,
        private val transformed: String
    ) : OffsetMapping {
        override fun transformedToOriginal(offset: Int): Int {
            return when {
                text.text.isBlank() -> offset
                // Offset 0 gives transformed.length - 1; for "$12" that is 2.
                offset < 1 -> transformed.length - 1
                else -> offset - 1
            }
        }

        /**
         * The shift is one whatever the prefix length, e.g. originalToTransformed(2) = 3 and transformedToOriginal(3) = 2.
         */
        override fun originalToTransformed(offset: Int): Int {
            return when {
                text.text.isBlank() -> offset
                offset < 1 -> 1
                else -> offset + 1
            }
        }
    }
}
