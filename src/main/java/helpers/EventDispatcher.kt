package helpers

import app.domain.usecases.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Runs a suspending use case from Java code, off the main thread; its result is not awaited. */
class EventDispatcher<T> {

    fun dispatch(params: T, useCase: UseCase<T, *>) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { useCase(params) }
    }
}
