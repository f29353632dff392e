package app.stubs

import du0.i_2
import du0.k_2
import ju0.b_2
import ju0.c_2
import java.time.Duration
import java.time.temporal.ChronoUnit
import yt0.b2_2
import yt0.d1_2
import yt0.s0_2
import yt0.x3_2

/**
 * Converts to milliseconds without overflow or truncating short positive waits to zero.
 */
private fun Duration.toSafeMillis(): Long =
    when {
        this <= Duration.ZERO -> 0
        // A positive sub-millisecond duration becomes 1 so it still waits.
        this <= ChronoUnit.MILLIS.duration -> 1
        // Saturates where toMillis would overflow; e.g. 9223372036854775 s plus 807 ms already
        // reaches Long.MAX_VALUE.
        seconds >= Long.MAX_VALUE / 1000L &&
                (seconds != Long.MAX_VALUE / 1000L || nano >= 807000000) -> Long.MAX_VALUE
        else -> toMillis()
    }


@b2_2
public fun <T> i_2<T>.timeoutFlow(timeout: Duration): i_2<T> =
    k_2.a0(this, timeout.toSafeMillis())

public fun <R> c_2<in R>.sendWithTimeout(duration: Duration, block: suspend () -> R) {
    b_2.a(this, duration.toSafeMillis(), block)
}

public suspend fun delayFor(duration: Duration) = d1_2.b(duration.toSafeMillis())


@b2_2
public fun <T> i_2<T>.sampleFlow(period: Duration): i_2<T> =
    k_2.A1(this, period.toSafeMillis())

public suspend fun <T> runWithTimeout(
    duration: Duration,
    block: suspend s0_2.() -> T
): T = x3_2.c(duration.toSafeMillis(), block)

public suspend fun <T> runWithTimeoutOrNull(
    duration: Duration,
    block: suspend s0_2.() -> T
): T? = x3_2.e(duration.toSafeMillis(), block)
