/*
 * Maps each preference contract to its source class as a singleton, so every injection of
 * SessionPreferenceContract or CorePreferenceContract, including those in the interceptors and
 * LocationService, gets the same instance.
 */
package core.di

import app.prefs.CorePreferenceContract
import app.prefs.CorePreferenceSource
import app.prefs.SessionPreferenceContract
import app.prefs.SessionPreferenceSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface PreferenceBindingsModule {
    @Binds
    @Singleton
    abstract fun bindSessionPreference(sessionPreferenceSource: SessionPreferenceSource): SessionPreferenceContract

    @Binds
    @Singleton
    abstract fun bindCorePreference(corePreferenceSource: CorePreferenceSource):  CorePreferenceContract
}
