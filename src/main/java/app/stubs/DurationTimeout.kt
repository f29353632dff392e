/*
 * Adapts java.time.Duration to the millisecond-based coroutine APIs: debounce, sample, select
 * onTimeout, delay, withTimeout and withTimeoutOrNull. Each wrapper converts its duration through
 * toSafeMillis before delegating.
 */
package app.stubs

import java.time.Duration
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Non-positive durations map to 0. Positive durations up to one millisecond map to 1, so a short
 * positive wait is not rounded down to zero; for example, 500 microseconds gives 1. Durations
 * whose millisecond count would exceed Long.MAX_VALUE saturate to it instead of letting toMillis
 * throw. The limit is 9223372036854775 seconds plus 807 ms, so seconds above that, or exactly that
 * with at least 807,000,000 nanos, return Long.MAX_VALUE.
 */
private fun Duration.toSafeMillis(): Long =
    when {
        this <= Duration.ZERO -> 0
        this <= ChronoUnit.MILLIS.duration -> 1
        seconds >= Long.MAX_VALUE / 1000L &&
                (seconds != Long.MAX_VALUE / 1000L || nano >= 807000000) -> Long.MAX_VALUE
        else -> toMillis()
    }


@FlowPreview
public fun <T> Flow<T>.timeoutFlow(timeout: Duration): Flow<T> =
    debounce(timeout.toSafeMillis())

@ExperimentalCoroutinesApi
public fun <R> SelectBuilder<in R>.sendWithTimeout(duration: Duration, block: suspend () -> R) {
    onTimeout(duration.toSafeMillis(), block)
}

public suspend fun delayFor(duration: Duration) = delay(duration.toSafeMillis())


@FlowPreview
public fun <T> Flow<T>.sampleFlow(period: Duration): Flow<T> =
    sample(period.toSafeMillis())

public suspend fun <T> runWithTimeout(
    duration: Duration,
    block: suspend CoroutineScope.() -> T
): T = withTimeout(duration.toSafeMillis(), block)

public suspend fun <T> runWithTimeoutOrNull(
    duration: Duration,
    block: suspend CoroutineScope.() -> T
): T? = withTimeoutOrNull(duration.toSafeMillis(), block)
