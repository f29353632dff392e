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
}
