package app.session.api

import app.result.Result
import app.finance.Metadata2
import app.home3.SavingsPageSettings

interface SessionStore {
    /**
     * Suspends and reports failure via Result; isLoggedIn answers synchronously without Result.
     */
    suspend fun isSessionValid(): Result<Boolean>
    fun isLoggedIn(): Boolean
    fun setLoggedIn(value: Boolean)

    suspend fun fetchUserProfile(): Result<Metadata2>
    suspend fun fetchSavingsPageSettings(
        versionCode: Int,
        schemeId: String,
        sessionId: String
    ): Result<SavingsPageSettings>
}
