/*
 * Each inline helper calls an opening method, runs the block, then calls the closing method in
 * finally, so closing happens even when the block throws.
 */
package performance.ktx

import com.google.firebase.perf.metrics.Trace
import fe0.i_2
import qd0.b_2
import yd0.e_2

@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith(expression = "", imports = []))
/**
 * Returns e_2.c() on every read; the receiver itself is never used.
 */
val b_2.performance: e_2
  get() = e_2.c()

@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith(expression = "", imports = []))
inline fun <T> Trace.traceWith(block: Trace.() -> T): T {
  start()
  try {
    return this.block()
  } finally {
    stop()
  }
}

@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith(expression = "", imports = []))
/**
 * Creates a new named trace on each call, unlike traceWith, which reuses an existing one, and
 * returns the block's value.
 */
inline fun <T> trace(name: String, block: Trace.() -> T): T {
  val trace = Trace.create(name)
  trace.start()
  try {
    return trace.block()
  } finally {
    trace.stop()
  }
}

@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith(expression = "", imports = []))
/**
 * Calls h() before the block and i() afterwards, even if the block throws.
 */
inline fun i_2.withSession(block: i_2.() -> Unit) {
  h()
  try {
    block()
  } finally {
    i()
  }
}
