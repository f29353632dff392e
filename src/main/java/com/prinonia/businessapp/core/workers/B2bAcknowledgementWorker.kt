/*
 * Background job that fetches B2B notifications and sends a reply for each one that has both an
 * acknowledgement and a rating, then requests that transaction's status. One NotificationCollector
 * receives every fetched notification and keeps a shouldRetry flag. A failed fetch or a failed
 * reply sets that flag. doWork then combines the flag with WorkManager's run attempt count to
 * return success, retry or failure.
 */
package com.prinonia.businessapp.core.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.session.NotificationService
import app.result.Result as ApiResult
import app.model.B2bNotification
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow

@HiltWorker
class B2bAcknowledgementWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val b2bNotificationRepository: NotificationService
) : CoroutineWorker(context, params) {

    // After this many attempts a failed run is reported as failure instead of retry
    private val maxRunAttempts = 2

    override suspend fun doWork(): Result {
        timber.log.Timber.tag("b2b-worker").d("B2b worker started")
        val result = b2bNotificationRepository.fetchNotifications()
        val collector = NotificationCollector()
        when (result) {
            is ApiResult.Success -> {
                // Notifications are processed one after another, and a failed reply does not stop
                // the rest from being sent.
                result.data.asFlow().collect(collector)
            }
            is ApiResult.Failure -> {
                collector.shouldRetry = true
            }
        }
        return when {
            !collector.shouldRetry -> {
                timber.log.Timber.tag("b2b-worker").d("Finished")
                Result.success()
            }
            // runAttemptCount is 0 on the first run. So failing runs at counts 0 and 1 return
            // retry, and a failing run at count 2 returns failure.
            runAttemptCount >= maxRunAttempts -> Result.failure()
            else -> Result.retry()
        }
    }

    private inner class NotificationCollector : FlowCollector<B2bNotification> {
        /**
         * This flag is only ever set to true, so a single failure anywhere in the run decides the
         * outcome.
         */
        var shouldRetry: Boolean = false
        override suspend fun emit(value: B2bNotification) {
            collectNotification(value,this)
        }

    }

    private suspend fun collectNotification(
        notification: B2bNotification,
        collector: NotificationCollector
    ) {
        timber.log.Timber.tag("b2b-worker").d("collectLatest $notification")
        // Notifications without acknowledgement or rating data are skipped
        val alternate = notification.acknowledgement
        if (alternate != null && notification.rating != null) {
            val repository = b2bNotificationRepository
            val result = repository.sendReply(notification)
            when (result) {
                is ApiResult.Success -> {
                    // The status fetch result is ignored, so a failure here does not set
                    // shouldRetry.
                    repository.fetchTransactionStatus(notification.transactionId)
                }
                is ApiResult.Failure -> {
                    collector.shouldRetry = true
                }
            }
        }
    }


}
