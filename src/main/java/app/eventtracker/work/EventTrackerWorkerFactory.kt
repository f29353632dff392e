/*
 * Builds the event tracker worker: when asked for EventTrackerWorker by class name, it creates one
 * wired with the two repositories held by this factory, and it returns null for any other class
 * name.
 */
package app.eventtracker.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.prinonia.businessapp.eventstream.workers.EventTrackerWorker
import app.event.EventRepository
import tracking.EventTrackerRepository
import worker.ChildWorkerFactory

class EventTrackerWorkerFactory(
    private val eventDataSource: EventRepository,
    private val eventTrackerRepository: EventTrackerRepository
) : ChildWorkerFactory() {

    override fun create(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): CoroutineWorker? {
        return when (workerClassName) {
            // The match is on the fully qualified class name, so the caller must pass the name of
            // that exact class.
            EventTrackerWorker::class.java.name -> EventTrackerWorker(appContext, workerParameters, eventTrackerRepository, eventDataSource)
            else -> null
        }
    }
}
