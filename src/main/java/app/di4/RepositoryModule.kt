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
@ii0.h_2
@ki0.e_2(mi0.b_2::class)
interface RepositoryModule {

    /**
     * Binds the [MetadataRepositoryImpl] to the [SettingsApi] interface.
     *
     * @param metadataRepositoryImpl The implementation to bind.
     * @return An instance of [SettingsApi] linked to [MetadataRepositoryImpl].
     */
    @ii0.a_2
    @zi0.a_2
    fun bindMetadataRepository(metadataRepositoryImpl: MetadataRepositoryImpl): SettingsApi

    /**
     * Provides the implementation of [ApplicationHistoryService].
     *
     * @param dashboardRepositoryImpl The implementation of [DashboardRepositoryImpl].
     * @return The implementation of [ApplicationHistoryService].
     */
    @ii0.a_2
    @zi0.a_2
    fun bindDashboardRepository(dashboardRepositoryImpl: DashboardRepositoryImpl): ApplicationHistoryService

    /**
     * Provides the implementation of [YouthRegistrationSdkApi].
     *
     * @param sdkPropertiesRepositoryImpl The actual implementation of [SdkPropertiesRepositoryImpl].
     * @return The implementation of [YouthRegistrationSdkApi]
     */
    @ii0.a_2
    @zi0.a_2
    fun bindSdkPropertiesRepository(sdkPropertiesRepositoryImpl: SdkPropertiesRepositoryImpl): YouthRegistrationSdkApi
}
