/*
 * Maps each repository interface to its Impl class, so callers depend only on the interface. Each
 * @Binds method takes the implementation as its parameter and returns the interface. Dagger builds
 * the implementation through its own injection, then hands it out wherever the interface is
 * requested.
 */
package app.remittance.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import javax.inject.Singleton
import dagger.Module
import dagger.Binds
import app.data.repository.ChargeRepositoryImpl
import app.data.repository.CountriesRepositoryImpl
import app.data.repository.CustomerValidationRepositoryImpl
import app.data.repository.PageSettingsRepositoryImpl
import app.data.repository.PartnersRepositoryImpl
import app.data.repository.RemittanceRepositoryImpl
import repository.ChargeRepository
import repository.CountriesRepository
import repository.CustomerValidationRepository
import repository.PageSettingsRepository
import repository.PartnersRepository
import repository.RemittanceRepository

@Module
@InstallIn(ActivityRetainedComponent::class)
interface RepositoryBindingModule {

    /**
     * To add a repository, add one more abstract method in this shape. The parameter type must
     * itself be injectable, or the graph fails to compile.
     */
    @Binds @Singleton
    fun bindCustomerValidationRepository(
        customerValidationRepositoryImpl: CustomerValidationRepositoryImpl
    ): CustomerValidationRepository

    @Binds @Singleton
    fun bindChargeRepository(chargeRepository: ChargeRepositoryImpl): ChargeRepository

    @Binds @Singleton
    fun bindPageSettingsRepository(
        pageSettingsRepositoryImpl: PageSettingsRepositoryImpl
    ): PageSettingsRepository

    @Binds @Singleton
    fun bindPartnersRepository(partnersRepositoryImpl: PartnersRepositoryImpl): PartnersRepository

    @Binds @Singleton
    fun bindRemittanceRepository(remittanceRepositoryImpl: RemittanceRepositoryImpl): RemittanceRepository

    @Binds @Singleton
    fun bindCountriesRepository(countriesRepositoryImpl: CountriesRepositoryImpl): CountriesRepository
}
