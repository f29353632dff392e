package worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * A WorkManager worker factory that builds the workers it knows by class name and returns null
 * for any other, so WorkManager falls back to its default.
 */
abstract class ChildWorkerFactory : WorkerFactory() {
    abstract fun create(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): CoroutineWorker?

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = create(appContext, workerClassName, workerParameters)
}
