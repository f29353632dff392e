@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.dropbox.android.external.store4

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

/**
 * Stand-in for one class of store4 4.0.5 (served, in tools/deps.txt): its StoreDefaults is compiled against a
 * Kotlin 1.x `Duration.hours(Int)` that the Kotlin 2.1 standard library no longer has, so the class fails to
 * load and every store4 cache with it (the microfinance and remittance page settings). This copy, built with the
 * project's Kotlin, keeps the library's defaults: entries kept a day in memory, at most 100 of them.
 */
object StoreDefaults {
    val cacheTTL: Duration = 24.hours
    val cacheSize: Long = 100
    val memoryPolicy: MemoryPolicy<Any, Any> = MemoryPolicy.builder<Any, Any>()
        .setMaxSize(cacheSize)
        .setExpireAfterWrite(cacheTTL)
        .build()
}
