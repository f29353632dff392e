package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Each call uses the calling thread's ThreadLocalRandom, so threads share no generator state.
 */
class ThreadLocalRandomSource : tq0.a_2() {
    override fun i(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
    override fun n(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun p(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun q(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
    override public fun r(): Random = ThreadLocalRandom.current()
}
