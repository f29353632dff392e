/*
 * Hilt module in the singleton component that binds each savings repository implementation to the
 * session-layer interface callers inject. With Singleton scope, every injection point shares one
 * instance per interface. Dagger must be able to build each implementation itself, because Binds
 * methods have no body. Callers never see the implementation types, only the interfaces.
 */
package app.savings.di2

import app.savings.di.AccountCreationRepositoryImpl
import app.savings.di.CustomerValidationRepositoryImpl
import app.savings.di.DashboardRepositoryImpl
import app.savings.di.PageSettingsRepositoryImpl
import app.savings.di.ProductRepositoryImpl
import app.savings.di.SummaryRepositoryImpl
import app.session.api.CustomerAccountSource
import app.session.api.DashboardSource
import app.session.api.ProductSource
import app.session.api.SessionDataSource
import app.session.api.SessionStore
import app.session.api.SummarySource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryBindings {

    @Binds
    @Singleton
    fun bindProductRepository(productRepositoryImpl: ProductRepositoryImpl): ProductSource

    /**
     * Any SessionStore injection receives the page settings repository.
     */
    @Binds
    @Singleton
    fun bindPageSettingsRepository(pageSettingsRepositoryImpl: PageSettingsRepositoryImpl): SessionStore

    /**
     * Any SessionDataSource injection receives the account creation repository.
     */
    @Binds
    @Singleton
    fun bindAccountCreationRepository(accountCreationRepositoryImpl: AccountCreationRepositoryImpl): SessionDataSource

    @Binds
    @Singleton
    fun bindDashboardRepository(dashboardRepositoryImpl: DashboardRepositoryImpl): DashboardSource

    @Binds
    @Singleton
    fun bindSummaryRepository(summaryRepositoryImpl: SummaryRepositoryImpl): SummarySource

    @Binds
    @Singleton
    fun bindCustomerValidationRepository(customerValidationRepositoryImpl: CustomerValidationRepositoryImpl): CustomerAccountSource
}
