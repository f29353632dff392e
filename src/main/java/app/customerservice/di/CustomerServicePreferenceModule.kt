/*
 * Binds the CustomerServicePreferences interface to CustomerServicePreferenceSource, so asking for
 * the interface yields one shared instance of that class; Hilt must be able to construct the class
 * itself.
 */
package app.customerservice.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface CustomerServicePreferenceModule {
    @javax.inject.Singleton
    @Binds
    fun bindCustomerServicePreference(customerServicePreferenceSource: app.customerservice2.CustomerServicePreferenceSource): app.customerservice2.CustomerServicePreferences
}
