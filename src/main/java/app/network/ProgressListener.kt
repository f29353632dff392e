/*
 * Callback for upload progress as a percentage and for completion.
 */
package app.network

interface ProgressListener {
    fun onProgress(progress: Int)
    fun onComplete()
}
