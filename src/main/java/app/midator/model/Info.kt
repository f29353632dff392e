/*
 * Describes one labelled value for display, and sorting orders items by displayOrder.
 */
package app.midator.model

data class Info(
    val id: String,
    val displayOrder: Int = 0,
    val label: String,
    val valueKey: String,
    val additionalValueKey: String = "",
    val isCopyable: Boolean = false,
    val colSpan: Int = 1,
) : Comparable<Info> {
    /**
     * Only displayOrder is compared, so two unequal Infos with the same order compare as 0.
     */
    override operator fun compareTo(other: Info) = displayOrder.compareTo(other.displayOrder)
}
