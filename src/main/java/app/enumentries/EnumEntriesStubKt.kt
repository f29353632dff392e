package app.enumentries

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

/**
 * Stub body that is not meant to run; calling it only throws [NotImplementedError].
 */
@PublishedApi
@SinceKotlin("1.9")
@InlineOnly
internal inline fun <T : Enum<T>> enumEntriesPlaceholder(): EnumEntries<T> {
    // Every call site inlines this throw, so it never returns.
    throw NotImplementedError()
}
