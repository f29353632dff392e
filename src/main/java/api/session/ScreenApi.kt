/*
 * Suspend getter and setter pair for a screen name String.
 */
package api.session

interface ScreenApi {

    suspend fun getScreenName(): String

    suspend fun setScreenName(screenName: String)
}
