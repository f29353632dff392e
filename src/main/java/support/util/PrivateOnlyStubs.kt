/*
 * Two file-private helpers that always throw UnsupportedOperationException, whatever target is
 * passed.
 */
package support.util

private fun rejectCall(target: Any) {
    throw UnsupportedOperationException(
        "This function can only be used privately"
    )
}

private fun rejectCallAlt(target: Any) {
    throw UnsupportedOperationException(
        "This function can only be used privately"
    )
}
