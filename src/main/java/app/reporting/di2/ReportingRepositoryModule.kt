/*
 * Binds three repository implementations to the source interfaces that consumers inject, within
 * the app-wide Hilt singleton component. Each binding is singleton-scoped, so every consumer of a
 * source type shares one implementation instance. Hilt generates the wiring, and nothing calls
 * these methods directly.
 */
package app.reporting.di2

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import reporting.repository.JalneNorRepositoryImpl
import reporting.repository.AllegationTypeRepositoryImpl
import reporting.repository.TransactionReportingRepositoryImpl
import auth.dashboard.DashboardSource
import auth.dashboard.ReportSource
import auth.dashboard.TransactionSource
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface ReportingRepositoryModule {

    // Access to repositories
    @Binds
    @Singleton
    fun provideAllegationTypeRepository(allegationTypeRepositoryImpl: AllegationTypeRepositoryImpl): ReportSource

    @Binds
    @Singleton
    fun provideJalneNorRepository(jalneNorRepositoryImpl: JalneNorRepositoryImpl): DashboardSource

    /**
     * A second binding for TransactionSource in this component would fail the build as a duplicate
     * binding.
     */
    @Binds
    @Singleton
    fun provideTransactionReportingRepository(transactionReportingRepositoryImpl: TransactionReportingRepositoryImpl): TransactionSource

}
