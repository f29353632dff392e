/*
 * Lets Hilt satisfy RequestHandler with GarteNexRepositoryImpl, so that class must itself be
 * injectable.
 */
package app.b2b.di

import data.GarteNexRepositoryImpl
import app.request2.RequestHandler
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface GarteNexRepositoryModule {
    /**
     * Every request for RequestHandler receives the single GarteNexRepositoryImpl instance.
     */
    @Binds
    @Singleton
    fun bindGarteNexRepository(
        garteNexRepositoryImpl: GarteNexRepositoryImpl
    ): RequestHandler
}
