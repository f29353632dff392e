/*
 * Binds each statement repository interface to its implementation class in the app-wide singleton
 * component. Any injection of one of these interfaces therefore receives a single shared instance
 * of the matching Impl. Dagger must be able to construct each Impl itself, because @Binds only
 * maps a type and supplies no creation code.
 */
package app.statement.di

import app.statement.history.DownloadMetadataRepositoryImpl
import app.statement.history.DownloadStatementRepositoryImpl
import app.statement.history.TransactionHistoryRepositoryImpl
import app.statement.history.TransactionSummaryRepositoryImpl
import app.statement.repository.DownloadMetadataRepository
import app.statement.repository.DownloadStatementRepository
import app.statement.repository.TransactionHistoryRepository
import app.statement.repository.TransactionSummaryRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryBindingModule {

    @Binds
    @Singleton
    fun bindDownloadStatementRepository(
        downloadStatementRepositoryImpl: DownloadStatementRepositoryImpl
    ): DownloadStatementRepository


    @Binds
    @Singleton
    fun bindTransactionHistoryRepository(
        transactionHistoryRepositoryImpl: TransactionHistoryRepositoryImpl
    ): TransactionHistoryRepository


    @Binds
    @Singleton
    fun bindDownloadMetadataRepository(
        downloadMetadataRepositoryImpl: DownloadMetadataRepositoryImpl
    ): DownloadMetadataRepository


    @Binds
    @Singleton
    fun bindTransactionSummaryRepository(
        transactionSummaryRepositoryImpl: TransactionSummaryRepositoryImpl
    ): TransactionSummaryRepository
}
