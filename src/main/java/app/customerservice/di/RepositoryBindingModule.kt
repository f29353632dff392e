/*
 * Tells Hilt which repository class answers each of seven service interfaces. Every method is
 * abstract with @Binds, so no factory code runs: Hilt matches the parameter type to the return
 * type and builds the implementation through its own injectable constructor.
 */
package app.customerservice.di

import customerservice.di.CustomerDocumentsRepositoryImpl
import customerservice.di.CustomerValidationRepositoryImpl
import customerservice.di.DashboardRepositoryImpl
import customerservice.di.LivelinessRepositoryImpl
import customerservice.di.PageSettingsRepositoryImpl
import customerservice.di.ServicesRepositoryImpl
import customerservice.di.SrnRepositoryImpl
import app.customerservice.api.CustomerDocumentService
import app.customerservice.api.CustomerInfoService
import app.customerservice.api.CustomerValidationService
import app.customerservice.api.ServiceConfigService
import app.customerservice.api.ServiceHistoryService
import app.customerservice.api.ServiceListService
import app.customerservice.api.SrnValidationService
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryBindingModule {

    /**
     * Scoping the binding as singleton means every consumer of ServiceHistoryService shares one
     * DashboardRepositoryImpl for the application's lifetime.
     */
    @javax.inject.Singleton
    @Binds
    fun bindDashboardRepository(dashboardRepositoryImpl: DashboardRepositoryImpl): ServiceHistoryService

    @javax.inject.Singleton
    @Binds
    fun bindPageSettingsRepository(pageSettingsRepositoryImpl: PageSettingsRepositoryImpl): ServiceConfigService

    @javax.inject.Singleton
    @Binds
    fun bindLivelinessRepository(livelinessRepositoryImpl: LivelinessRepositoryImpl): CustomerInfoService

    @javax.inject.Singleton
    @Binds
    fun bindCustomerValidationRepository(customerValidationRepositoryImpl: CustomerValidationRepositoryImpl): CustomerValidationService

    @javax.inject.Singleton
    @Binds
    fun bindSrnRepository(srnRepositoryImpl: SrnRepositoryImpl): SrnValidationService

    @javax.inject.Singleton
    @Binds
    fun bindCustomerDocumentsRepository(customerDocumentsRepositoryImpl: CustomerDocumentsRepositoryImpl): CustomerDocumentService

    @javax.inject.Singleton
    @Binds
    fun bindServicesRepository(servicesRepositoryImpl: ServicesRepositoryImpl): ServiceListService
}
