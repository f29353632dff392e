/*
 * Interface with two notification methods and an isActive query.
 */
package app.cardreader

interface ReaderStateListener {
    fun onReady()
    fun onStop()
    fun isActive(): Boolean
}
