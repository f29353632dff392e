/*
 * Describes one labelled entry keyed by valueKey, and makes entries sortable by displayOrder.
 */
package app.finance

/**
 * The defaults give order 0, no additional key, not copyable, and one column.
 */
data class Info(val id: String, val displayOrder: Int = 0, val label: String, val valueKey: String, val additionalValueKey: String  = "", val isCopyable: Boolean = false, val colSpan: Int = 1): Comparable<Info> {
    val peekAdditionalValueKey get() = run { additionalValueKey }
    val peekColSpan get() = run { colSpan }
    val peekDisplayOrder get() = run { displayOrder }
    val peekId get() = run { id }
    val peekLabel get() = run { label }
    val peekValueKey get() = run { valueKey }
    val peekCopyable get() = run { isCopyable }
    
    /**
     * Only displayOrder is compared, so orders 2 and 5 give a negative result. Two entries with
     * the same order return 0 even when their other fields differ.
     */
    override fun compareTo(other: Info) = displayOrder.compareTo(other.displayOrder)
}
