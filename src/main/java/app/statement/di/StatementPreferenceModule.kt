/*
 * Binds StatementPreference to StatementPreferenceSource as a singleton, so every consumer of the
 * interface shares one preference source instance.
 */
package app.statement.di

import app.statement.preference.StatementPreference
import app.statement.preference.StatementPreferenceSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface StatementPreferenceModule {

    @Binds
    @Singleton
    fun bindStatementPreferences(
        statementPreferenceSource: StatementPreferenceSource
    ): StatementPreference
}
