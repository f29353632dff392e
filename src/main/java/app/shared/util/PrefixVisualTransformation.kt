package app.shared.util

import d6.e_2
import k6.m1_2
import k6.o1_2
import k6.s0_2
import kt0.v_2

class PrefixVisualTransformation(private val prefix: String) : o1_2 {
    override fun a(text: e_2): m1_2 {
        // When v_2.x3 holds for the text, nothing is shown; otherwise the prefix leads, e.g. "$"
        // and "12" give "$12".
        val transformedText = if (v_2.x3(text.m())) "" else "$prefix${text.m()}"
        val offsetMapping = PrefixOffsetMapping(text, transformedText)
        return m1_2(e_2(transformedText), offsetMapping)
    }

    // Shifts offsets by one position for the prefix; blank input maps one to one.
    private class PrefixOffsetMapping(
        private val text: e_2,
        private val transformed: String
    ) : s0_2 {
        override fun a(offset: Int): Int {
            return when {
                v_2.x3(text.m()) -> offset
                // Offset 0 gives transformed.length - 1; for "$12" that is 2.
                offset < 1 -> transformed.length - 1
                else -> offset - 1
            }
        }

        /**
         * The shift is one whatever the prefix length, e.g. b(2) = 3 and a(3) = 2.
         */
        override fun b(offset: Int): Int {
            return when {
                v_2.x3(text.m()) -> offset
                offset < 1 -> 1
                else -> offset + 1
            }
        }
    }
}
