package app.enumentries

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin

/**
 * Stub body that is not meant to run; calling it only throws [NotImplementedError].
 */
@SinceKotlin("2.0")
public inline fun <reified T : Enum<T>> emptyEnumEntries(): EnumEntries<T> = throw NotImplementedError()

/**
 * Wraps the given array without copying, so later writes to the array show through.
 */
@PublishedApi
@SinceKotlin("1.8")
internal fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntries<E> = ArrayEnumEntries(entries)

/**
 * Calls the provider once, at creation.
 */
@PublishedApi
@SinceKotlin("1.8")
internal fun <E : Enum<E>> enumEntriesFromProvider(entriesProvider: () -> Array<E>): EnumEntries<E> =
    ArrayEnumEntries(entriesProvider())
