package com.dropbox.android.external.store4

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

/**
 * Stand-in for store4's own StoreDefaults (it shadows the served class): store4 4.0.5, the last
 * version served, builds its defaults with a kotlin.time call (Duration.hours(Int)) that the
 * Kotlin 2.1 standard library no longer has, so the served class can't load here. The same
 * defaults as the library's: entries live 24 hours, at most 100 in memory.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
object StoreDefaults {
    val cacheTTL: Duration = 24.hours

    val cacheSize: Long = 100

    val memoryPolicy: MemoryPolicy<Any, Any> = MemoryPolicy.builder<Any, Any>()
        .setMaxSize(cacheSize)
        .setExpireAfterWrite(cacheTTL)
        .build()
}
