package app.shared.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 *
 * A VisualTransformation implementation for formatting user input with
 * separators based on a given format.
 * @param visualFormat A string representing the format with placeholders
 *                     for separators (e.g., "xx-xx-xx").
 */

class CustomVisualTransformation(
    private val visualFormat: String
) : VisualTransformation {
    val charIndexMap: LinkedHashMap<Int, Char> = LinkedHashMap()
    val fixedIndexSet
            : LinkedHashSet<Int> = LinkedHashSet()
    val originalLength: Int

    init {
        var fixLength = 0
        val builder = StringBuilder()
        for (i in visualFormat.indices) {
            if (visualFormat[i] == 'x') {
                builder.append(visualFormat[i])
            }
        }
        // Number of 'x' placeholders, which is the most input characters the format has room for.
        originalLength = builder.toString().length
        var currentIndex = 0
        var j = 0
        while (currentIndex < visualFormat.length) {
            // For "xx-xx-xx", the separators at format indices 2 and 5 give charIndexMap {1:'-',
            // 3:'-'} and fixedIndexSet {2, 5}.
            if (visualFormat[currentIndex] != 'x') {
                // key is the input index after which this separator is inserted
                charIndexMap[j - 1 - fixLength] = visualFormat[currentIndex]
                fixedIndexSet.add(j)
                fixLength++
            }
            currentIndex++
            j++
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""
        for (i in 0 until text.length) {
            out += text[i]
            // Each separator is appended right after its input index, so "12" becomes "12-". Input
            // past the last placeholder gets no more separators.
            if (charIndexMap.containsKey(i)) {
                out += charIndexMap[i]
            }
        }
        val numberOffsetTranslator = object : OffsetMapping {
            // Removes one for each separator at or before the offset. For "12-34-56", offset 4
            // gives 3. Offsets past the format length clamp to originalLength.
            override fun transformedToOriginal(offset: Int): Int {
                var fixerLengths = 0
                for (fixedLength in fixedIndexSet) {
                    if (offset <= fixedLength) {
                        return offset - fixerLengths
                    }
                    fixerLengths++
                }
                if (offset <= visualFormat.length) {
                    return offset - fixerLengths
                }
                return originalLength
            }

            // Adds one for each separator key below the offset. Input offset 3 gives 4, and
            // offsets past originalLength clamp to visualFormat.length.
            override fun originalToTransformed(offset: Int): Int {
                var fixerLength = 0
                for (map2 in charIndexMap) {
                    if (offset <= map2.key) {
                        return offset + fixerLength
                    }
                    fixerLength++
                }
                if (offset <= originalLength) {
                    return offset + charIndexMap.size
                }
                return visualFormat.length
            }
        }

        return TransformedText(
            AnnotatedString(out), numberOffsetTranslator
        )
    }

    /**
     * Filters and formats the given actual string based on the visual format.
     * @param actual The actual string to be formatted.
     * @return The formatted string with the separators inserted.
     */
    fun filter(actual:String):String{
        val transformedNumber = filter(AnnotatedString(actual))
        return transformedNumber.text.text
    }
}
