package app.shared.ui

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Counts the time since the user's last interaction. [startTimer] (on resume) and [resetTimer]
 * (on each touch or key) start the count again; once [timeoutMillis] pass without either, one
 * value is sent on [timeoutEvents], which the session owner collects to log out. [stop] cancels
 * the count when the owner goes away.
 */
@Singleton
class InactivityTimeoutHandler(private val timeoutMillis: Long) {

    @Inject
    constructor() : this(DEFAULT_TIMEOUT_MILLIS)

    /**
     * Runs on the main thread and is never cancelled; stop cancels only the timer.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var timer: Job? = null
    /**
     * The one extra slot lets tryEmit succeed without a waiting collector. With no subscriber at
     * all, the value is dropped.
     */
    private val timeouts = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val timeoutEvents: SharedFlow<Unit> = timeouts.asSharedFlow()

    fun startTimer() {
        // Cancelling first keeps at most one count running, so each call waits a full
        // timeoutMillis again.
        timer?.cancel()
        timer = scope.launch {
            delay(timeoutMillis)
            timeouts.tryEmit(Unit)
        }
    }

    fun resetTimer() = startTimer()

    /** Cancels the count; nothing is sent until the timer is started again. */
    fun stop() {
        timer?.cancel()
        timer = null
    }

    companion object {
        /**
         * 5 × 60 × 1000 = 300,000 ms, which is five minutes.
         */
        const val DEFAULT_TIMEOUT_MILLIS = 5 * 60 * 1000L
    }
}
