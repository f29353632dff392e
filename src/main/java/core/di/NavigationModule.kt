/*
 * Binds DefaultRouteBus as the RouteBus singleton, so every injection point receives the same
 * instance.
 */
package core.di

import app.common.DefaultRouteBus
import app.common.RouteBus
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface NavigationModule {
    @Binds
    @Singleton
    fun bindNavigationController(navigationControllerImpl: DefaultRouteBus): RouteBus
}
