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
     * Pairings do not follow the names. DashboardRepositoryImpl serves ServiceHistoryService,
     * PageSettingsRepositoryImpl serves ServiceConfigService, and LivelinessRepositoryImpl serves
     * CustomerInfoService. Keep these pairs when renaming.
     */
    @zi0.a_2
    @Binds
    fun bindDashboardRepository(dashboardRepositoryImpl: DashboardRepositoryImpl): ServiceHistoryService

    @zi0.a_2
    @Binds
    fun bindPageSettingsRepository(pageSettingsRepositoryImpl: PageSettingsRepositoryImpl): ServiceConfigService

    @zi0.a_2
    @Binds
    fun bindLivelinessRepository(livelinessRepositoryImpl: LivelinessRepositoryImpl): CustomerInfoService

    @zi0.a_2
    @Binds
    fun bindCustomerValidationRepository(customerValidationRepositoryImpl: CustomerValidationRepositoryImpl): CustomerValidationService

    @zi0.a_2
    @Binds
    fun bindSrnRepository(srnRepositoryImpl: SrnRepositoryImpl): SrnValidationService

    @zi0.a_2
    @Binds
    fun bindCustomerDocumentsRepository(customerDocumentsRepositoryImpl: CustomerDocumentsRepositoryImpl): CustomerDocumentService

    @zi0.a_2
    @Binds
    fun bindServicesRepository(servicesRepositoryImpl: ServicesRepositoryImpl): ServiceListService
}
