/*
 * Provides the savings Retrofit service interfaces, each built from the one Retrofit instance in
 * the singleton component, so all share its base URL, HTTP client and converters. None of these
 * providers is scoped, so every injection calls retrofit.create again and receives a new proxy
 * object. Retrofit itself must be supplied by another module in the same component.
 */
package app.savings.di2

import com.prinonia.businessapp.savings.data.remote.createaccount.AccountCreationApiService
import com.prinonia.businessapp.savings.data.remote.customervalidation.CustomerValidationApiService
import com.prinonia.businessapp.savings.data.remote.dashboard.DashboardApiService
import com.prinonia.businessapp.savings.data.remote.pagesettings.PageSettingsApiService
import com.prinonia.businessapp.savings.data.remote.product.ProductApiService
import com.prinonia.businessapp.savings.data.remote.summary.SummaryApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object SavingsApiModule {

    /**
     * retrofit.create returns a dynamic proxy whose methods become HTTP calls described by the
     * interface's annotations. It throws at creation if the class given is not an interface.
     */
    @Provides
    fun provideDashboardApi(
        retrofit: Retrofit,
    ): DashboardApiService = retrofit.create(DashboardApiService::class.java)

    @Provides
    fun provideAccountCreationApi(
        retrofit: Retrofit,
    ): AccountCreationApiService = retrofit.create(AccountCreationApiService::class.java)

    @Provides
    fun providePageSettingsApi(
        retrofit: Retrofit,
    ): PageSettingsApiService = retrofit.create(PageSettingsApiService::class.java)

    @Provides
    fun provideProductApi(
        retrofit: Retrofit,
    ): ProductApiService = retrofit.create(ProductApiService::class.java)

    @Provides
    fun provideCustomerValidationApi(
        retrofit: Retrofit,
    ): CustomerValidationApiService = retrofit.create(CustomerValidationApiService::class.java)

    @Provides
    fun provideSummaryApi(
        retrofit: Retrofit,
    ): SummaryApiService = retrofit.create(SummaryApiService::class.java)
}
