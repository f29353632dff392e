/*
 * Exposes the session and core preference contracts and the ScreenTracker from the singleton Hilt
 * graph to code that cannot use constructor injection, through EntryPoints.
 */
package core.di

import app.screen.tracking.ScreenTracker
import app.prefs.CorePreferenceContract
import app.prefs.SessionPreferenceContract
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CoreEntryPoint {
    // Preference contracts
    fun getSessionPreference(): SessionPreferenceContract
    fun getCorePreference(): CorePreferenceContract
    fun getFeatureStore(): ScreenTracker
}
