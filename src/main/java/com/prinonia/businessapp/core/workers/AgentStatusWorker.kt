/*
 * Background WorkManager job, built by Hilt with assisted injection, that marks the account status
 * as false through AccountRepository. WorkManager supplies the context and params, and Hilt
 * injects the repository.
 */
package com.prinonia.businessapp.core.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.session.AccountRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class AgentStatusWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val appSettingsRepository: AccountRepository,
    ) : CoroutineWorker(context, params) {
    /**
     * Returns success whenever updateStatus completes without throwing, so this job never asks
     * WorkManager for a retry.
     */
    override suspend fun doWork(): Result {
        appSettingsRepository.updateStatus(false)
        return Result.success()
    }

}
