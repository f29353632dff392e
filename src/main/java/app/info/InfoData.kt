/*
 * Immutable record pairing a heading with a value, optional extra value, copy/hide flags, and
 * column span defaulting to one.
 */
package app.info

data class InfoData(
    val heading: String,
    val value: String,
    val additionalValue: String? = null,
    val isCopyable: Boolean = false,
    val isHidable: Boolean = false,
    val colSpan: Int = 1
)
