/*
 * Keys that name the processing and success screen states.
 */
package kj

object ZenneBexScreenKeys {
    // Screen state keys
    const val PROCESSING_SCREEN_KEY = "PROCESSING_SCREEN"
    const val SUCCESS_CONTENT_KEY = "SUCCESS_SCREEN_CONTENT"
}
