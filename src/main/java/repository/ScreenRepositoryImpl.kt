/*
 * Reads and sets the current screen name by passing both calls straight to ScreenTracker.
 */
package repository

import api.session.ScreenApi
import app.screen.tracking.ScreenTracker

class ScreenRepositoryImpl(
    private val appCache: ScreenTracker
) : ScreenApi {

    override suspend fun getScreenName(): String {
        return appCache.screenName
    }

    override suspend fun setScreenName(screenName: String) {
        return appCache.setScreenName(screenName)
    }

}
