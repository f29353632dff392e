package app.remittance.di

import app.hilt.annotations.ComponentList
import components.ContactRepositoryModule
import app.di.core.ComponentMarker
import di.markers.ComponentSpec
import di.markers.MethodMarker
import app.data.repository.ChargeRepositoryImpl
import app.data.repository.CountriesRepositoryImpl
import app.data.repository.CustomerValidationRepositoryImpl
import app.data.repository.PageSettingsRepositoryImpl
import app.data.repository.PartnersRepositoryImpl
import app.data.repository.RemittanceRepositoryImpl
import domain.ChargeRepository
import domain.CountriesRepository
import domain.CustomerValidationRepository
import domain.PageSettingsRepository
import domain.PartnersRepository
import domain.RemittanceRepository

/**
 * Maps each domain repository interface to its implementation class. Callers depend only on the
 * domain types, so an implementation can be swapped here without touching them.
 */
@ComponentSpec
@ComponentList(ContactRepositoryModule::class)
interface RepositoryBindingModule {

    @MethodMarker @ComponentMarker
    fun bindCustomerValidationRepository(
        customerValidationRepositoryImpl: CustomerValidationRepositoryImpl
    ): CustomerValidationRepository

    /**
     * The parameter type must be the concrete implementation and the return type the interface it
     * implements.
     */
    @MethodMarker @ComponentMarker
    fun bindChargeRepository(chargeRepository: ChargeRepositoryImpl): ChargeRepository

    @MethodMarker @ComponentMarker
    fun bindPageSettingsRepository(
        pageSettingsRepositoryImpl: PageSettingsRepositoryImpl
    ): PageSettingsRepository

    @MethodMarker @ComponentMarker
    fun bindPartnersRepository(partnersRepositoryImpl: PartnersRepositoryImpl): PartnersRepository

    @MethodMarker @ComponentMarker
    fun bindRemittanceRepository(remittanceRepositoryImpl: RemittanceRepositoryImpl): RemittanceRepository

    @MethodMarker @ComponentMarker
    fun bindCountriesRepository(countriesRepositoryImpl: CountriesRepositoryImpl): CountriesRepository
}
