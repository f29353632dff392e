package worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * A worker factory that one part of the app adds to the app's delegating factory: it builds the workers
 * it knows by class name and answers null for the others, which the next factory then gets.
 */
abstract class ChildWorkerFactory : WorkerFactory() {

    /**
     * Return null for a class name this factory doesn't know, so the delegating factory tries the
     * next one. Only CoroutineWorkers can be built here.
     */
    abstract fun create(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): CoroutineWorker?

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        create(appContext, workerClassName, workerParameters)
}
