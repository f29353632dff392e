package app.di4

import app.remote.api.ApplicationHistoryService
import app.remote.api.SettingsApi
import app.remote.api.YouthRegistrationSdkApi
import app.dashboard.repositories.DashboardRepositoryImpl
import app.dashboard.repositories.MetadataRepositoryImpl
import app.dashboard.repositories.SdkPropertiesRepositoryImpl

/**
 * Declared as an interface with bodiless methods, where each method only pairs an implementation
 * with the type it is injected as. Pairing goes by parameter and return types, not names, so a
 * request for SettingsApi receives MetadataRepositoryImpl.
 */
@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
interface RepositoryModule {

    /**
     * Binds the [MetadataRepositoryImpl] to the [SettingsApi] interface.
     *
     * @param metadataRepositoryImpl The implementation to bind.
     * @return An instance of [SettingsApi] linked to [MetadataRepositoryImpl].
     */
    @dagger.Binds
    @javax.inject.Singleton
    fun bindMetadataRepository(metadataRepositoryImpl: MetadataRepositoryImpl): SettingsApi

    /**
     * Provides the implementation of [ApplicationHistoryService].
     *
     * @param dashboardRepositoryImpl The implementation of [DashboardRepositoryImpl].
     * @return The implementation of [ApplicationHistoryService].
     */
    @dagger.Binds
    @javax.inject.Singleton
    fun bindDashboardRepository(dashboardRepositoryImpl: DashboardRepositoryImpl): ApplicationHistoryService

    /**
     * Provides the implementation of [YouthRegistrationSdkApi].
     *
     * @param sdkPropertiesRepositoryImpl The actual implementation of [SdkPropertiesRepositoryImpl].
     * @return The implementation of [YouthRegistrationSdkApi]
     */
    @dagger.Binds
    @javax.inject.Singleton
    fun bindSdkPropertiesRepository(sdkPropertiesRepositoryImpl: SdkPropertiesRepositoryImpl): YouthRegistrationSdkApi
}
