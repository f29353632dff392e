package app.enumentries

import kotlin.SinceKotlin

/**
 * Stub body that is not meant to run; calling it only throws [NotImplementedError].
 */
@PublishedApi
@SinceKotlin("1.9")
@Suppress("NOTHING_TO_INLINE")
internal inline fun <T : Enum<T>> enumEntriesPlaceholder(): EnumEntries<T> {
    // Every call site inlines this throw, so it never returns.
    throw NotImplementedError()
}
