package app.device.info

import androidx.work.Data

import com.prinonia.businessapp.eventstream.workers.EventTrackerWorker

import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest

/**
 * Data values are read back only by key, so these key strings must match on the reading side.
 */
fun createInputData(id: Long, retryAttempts: Int): Data {
    return Data.Builder()
        .putLong("event_worker_local_data_source_id_key", id)
        .putInt("event_worker_retry_attempts_key", retryAttempts)
        .build()
}

/**
 * A null constraints argument falls back to a default built by Constraints.Builder().build().
 */
fun buildEventTrackerRequest(inputData: Data, constraints: Constraints?): OneTimeWorkRequest {
    return OneTimeWorkRequest.Builder(EventTrackerWorker::class.java)
        .setConstraints(constraints ?: Constraints.Builder().build())
        .setInputData(inputData)
        .build()
}
