/*
 * Binds FileDownloaderServiceImpl as FileDownloaderService in the activity-retained component. One
 * retained activity scope shares a single downloader, and it survives configuration changes.
 */
package core.di

import app.common.FileDownloaderService
import app.common.FileDownloaderServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped

@Module
@InstallIn(ActivityRetainedComponent::class)
interface FileDownloadModule {

    @Binds
    @ActivityRetainedScoped
    fun bindFileDownloader(fileDownloaderServiceImpl: FileDownloaderServiceImpl): FileDownloaderService
}
