/*
 * Binds RequestResponseStoreImpl as the SessionStore in the activity-retained component. Code
 * within one retained activity scope then shares one instance, and that instance survives
 * configuration changes.
 */
package core.di

import api.session.SessionStore
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped
import repository.RequestResponseStoreImpl

@Module
@InstallIn(ActivityRetainedComponent::class)
interface AggregatorCacheModule {

    @Binds
    @ActivityRetainedScoped
    fun bindAggregatorCacheRepository(aggregatorCacheRepositoryImpl: RequestResponseStoreImpl): SessionStore
}
