/*
 * Holds settings for one input field and its optional sample, and gives both a fixed, readable
 * string form.
 */
package app.widgets

data class SrnConfig(
    val keyboardType: String,
    val label: String,
    val validate: Boolean,
    val regex: String,
    val maxLen: Int,
    val showSample: Boolean,
    val sample:Sample,
    val isPastable: Boolean
) {
    override fun toString(): String {
        // Prints the class name as Srn, not SrnConfig, and embeds the nested Sample through its
        // own toString.
        return "Srn(keyboardType=$keyboardType, label=$label, validate=$validate, regex=$regex, maxLen=$maxLen, showSample=$showSample, sample=$sample, isPastable=$isPastable)"
    }

    data class Sample(
        val label: String,
        val imageUrl: String
    ) {
        override fun toString(): String {
            return "Sample(label=$label, imageUrl=$imageUrl)"
        }
    }
}
