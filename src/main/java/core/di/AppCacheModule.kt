/*
 * Binds ScreenTrackerImpl as the one app-wide ScreenTracker, the same instance that both network
 * interceptors receive.
 */
package core.di

import app.screen.tracking.ScreenTracker
import app.screen.tracking.ScreenTrackerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface AppCacheModule {

    @Binds
    @Singleton
    fun bindAppCache(appCacheSource: ScreenTrackerImpl): ScreenTracker
}
