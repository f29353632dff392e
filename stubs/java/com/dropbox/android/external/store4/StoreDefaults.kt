/*
 * Stand-in (build compatibility): store4 4.0.5's StoreDefaults, built against Kotlin 2.1's standard library.
 * The served jar's copy calls Duration.hours(Int), which that library no longer has, so every StoreBuilder
 * failed with NoSuchMethodError; this class comes first on the class path and holds the same defaults
 * (24 hours, 100 entries).
 */
package com.dropbox.android.external.store4

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

@OptIn(kotlin.time.ExperimentalTime::class)
object StoreDefaults {
    val cacheTTL: Duration = 24.hours
    val cacheSize: Long = 100
    val memoryPolicy: MemoryPolicy<Any, Any> =
        MemoryPolicy.builder<Any, Any>().setMaxSize(cacheSize).setExpireAfterWrite(cacheTTL).build()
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
