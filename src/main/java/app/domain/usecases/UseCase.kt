package app.domain.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base use case that runs [run] on the given dispatcher.
 */
abstract class UseCase<P, R>(private val dispatcher: CoroutineDispatcher = Dispatchers.Default) {

    // Lets a use case without parameters be invoked without passing Unit.
    suspend operator fun UseCase<Unit, R>.invoke(): R {
        return invoke(Unit)
    }

    /**
     * Every call switches to the dispatcher given at construction; subclasses that pass none run
     * on Dispatchers.Default.
     */
    suspend operator fun invoke(params: P): R = withContext(dispatcher) { run(params) }

    protected abstract suspend fun run(params: P): R
}
