package util

/** Index and range checks for the list views of the collections package. */
object ListChecks {

    fun checkElementIndex(index: Int, size: Int) {
        // The index must be below size, so on size 0 every index throws.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
        // toIndex is exclusive: toIndex == size is allowed, and an empty range with fromIndex ==
        // toIndex passes.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }
}
