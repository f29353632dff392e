package app.tracking

import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerFactory

/**
 * Holds the app's one WorkManager worker factory. The content provider that starts WorkManager adds the
 * event-tracking factory to it; the Application adds the Hilt worker factory once it is injected.
 */
class ServiceHolder private constructor() {

    /** Adds a factory; workers that no earlier factory builds are asked of it. */
    fun configure(factory: WorkerFactory) {
        // DelegatingWorkerFactory asks its factories in the order they were added and takes the
        // first worker returned, so the order of configure calls matters.
        service.addFactory(factory)
    }

    companion object {
        @JvmStatic
        val service: DelegatingWorkerFactory = DelegatingWorkerFactory()

        @JvmStatic
        val instance: ServiceHolder = ServiceHolder()
    }
}
