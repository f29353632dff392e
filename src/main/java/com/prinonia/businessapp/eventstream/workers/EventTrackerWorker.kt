/*
 * Sends one stored event per run. It reads the row id from the input data, loads the entity,
 * parses its data JSON into a map of values and its header JSON into a map of strings, then sends
 * both through the repository. On success the row is deleted. On failure the worker retries until
 * the configured attempt limit, then deletes the row and reports failure.
 */
package com.prinonia.businessapp.eventstream.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.events2.EventEntity
import app.event.EventRepository
import app.device.info.JsonHelper
import com.squareup.moshi.Types
import tracking.EventTrackerRepository
import timber.log.Timber
/**
 * A CoroutineWorker that processes and transmits event data to a remote server.
 *
 * This worker retrieves event data from the local data source, deserializes it, and sends it
 * through the event repository. It includes a retry mechanism based on the number of attempts.
 */
class EventTrackerWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val eventRepository: EventTrackerRepository,
    private val eventDataSource: EventRepository
) : CoroutineWorker(appContext, workerParams) {

    /**
     * A missing row or a null parse result ends in failure without deleting the row. Any exception
     * is logged and also ends in failure.
     */
    override suspend fun doWork(): Result {
        return try {
            val localDataSourceId =
                inputData.getLong("event_worker_local_data_source_id_key", -1L)
            val eventEntity = loadEvent(localDataSourceId) ?: return Result.failure()
            val eventMap = parseEvent(eventEntity) ?: return Result.failure()
            val eventMeta = parseMeta(eventEntity) ?: return Result.failure()
            sendEvent(eventMap, eventMeta, localDataSourceId)
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure()
        }
    }

    private fun loadEvent(id: Long): EventEntity? {
        return eventDataSource.getEvent(id)
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseEvent(eventEntity: EventEntity): Map<String, Any>? {
        // If the stored JSON is the literal null, parsing returns null, which makes doWork fail.
        return JsonHelper.gson.adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
            .fromJson(eventEntity.data) as Map<String, Any>?
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseMeta(eventEntity: EventEntity): Map<String, String>? {
        return JsonHelper.gson.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
            .fromJson(eventEntity.header) as Map<String, String>?
    }

    private suspend fun sendEvent(
        eventMap: Map<String, Any>,
        eventMeta : Map<String, String>,
        id: Long
    ): Result {
        val result = eventRepository.sendEvent(eventMap , eventMeta )
        // Success deletes the row so the same event is not sent again.
        return if (result.isSuccess) {
            eventDataSource.deleteEvent(id)
            Result.success()
        } else {
            retryOrFail(id)
        }
    }

    /**
     * runAttemptCount starts at 0. With the default limit of 1, the first failure retries and the
     * second gives up. With a limit of 3, runs 0 to 2 retry and the fourth run gives up.
     */
    private fun retryOrFail(id: Long): Result {
        val remoteConfig = inputData
        val initialCount =
            remoteConfig.getInt("event_worker_retry_attempts_key", 1)

        return if (runAttemptCount < initialCount) {
            Result.retry()
        } else {
            // Once retries are used up, the event is dropped from local storage rather than kept.
            eventDataSource.deleteEvent(id)
            Result.failure()
        }
    }
}
