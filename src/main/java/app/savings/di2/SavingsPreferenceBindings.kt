/*
 * Binds SavingsPreferenceSourceImpl as the one shared SavingsPreferenceSource for every injection
 * in the singleton component.
 */
package app.savings.di2

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import preference.SavingsPreferenceSource
import preference.SavingsPreferenceSourceImpl

@Module
@InstallIn(SingletonComponent::class)
interface SavingsPreferenceBindings {

    @Binds
    @Singleton
    fun bindSavingsPreference(
        savingsPreferenceSource: SavingsPreferenceSourceImpl,
    ): SavingsPreferenceSource
}
