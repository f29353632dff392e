/*
 * Binds LocalFileDataSource as the singleton RawResourceReader, so every class that injects
 * RawResourceReader receives that one instance.
 */
package core.di

import localfile.LocalFileDataSource
import localfile.RawResourceReader
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface LocalDataSourceModule {
    @Binds
    @Singleton
    fun bindLocalDataSource(localDataSource: LocalFileDataSource): RawResourceReader
}
