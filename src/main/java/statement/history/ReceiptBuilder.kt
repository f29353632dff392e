package statement.history

/**
 * Builds the reference text of a history row: the parts that were set, in the order they were set,
 * one a line; blank parts are left out.
 */
class ReceiptBuilder private constructor() {

    class Builder {
        private val parts = mutableListOf<String>()

        fun setPrimary(value: String) = add(value)

        fun setSecondary(value: String) = add(value)

        fun setBiller(value: String) = add(value)

        fun setRecipient(value: String) = add(value)

        fun setReference(value: String) = add(value)

        /**
         * Primary "A", a blank secondary and reference "R" give "A\nR". With no parts the result
         * is an empty string.
         */
        fun build(): String = parts.joinToString("\n")

        /**
         * Returns this builder so calls can chain. Blank values still return it and add nothing.
         */
        private fun add(value: String): Builder = apply { if (value.isNotBlank()) parts.add(value) }
    }
}
