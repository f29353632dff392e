package tasks

import java.util.concurrent.Executor

/**
 * An implementation of [Executor], specifically intended for non-blocking continuations of
 * the [Tasks] API.
 */
internal object DirectExecutor : Executor {
    override fun execute(runnable: Runnable) {
        // Runs on the calling thread, so continuations must not block.
        runnable.run()
    }
}
