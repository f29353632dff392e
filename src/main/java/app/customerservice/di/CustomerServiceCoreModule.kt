/*
 * Supplies one application-wide BEyeController, built directly as BEyeControllerImpl with no
 * dependencies, so every injection site shares the same instance.
 */
package app.customerservice.di

import app.liveliness.BEyeController
import app.liveliness.BEyeControllerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object CustomerServiceCoreModule {

    @javax.inject.Singleton
    @Provides
    fun provideCoreService(): BEyeController = BEyeControllerImpl()
}
