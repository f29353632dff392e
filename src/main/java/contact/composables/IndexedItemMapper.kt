/*
 * Applies block to the element at a given position in items, so a list index maps straight to a
 * derived value.
 */
package contact.composables

class IndexedItemMapper(
    private val block: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = itemAt(index)

    /**
     * An index outside items throws before block runs.
     */
    fun itemAt(index: Int): Any? = block(items[index])
}
