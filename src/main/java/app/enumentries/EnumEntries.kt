/*
 * Sealed list type of enum constants; ArrayEnumEntries implements it within this package.
 */
package app.enumentries

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin

@SinceKotlin("1.9")
public sealed interface EnumEntries<E : Enum<E>> : List<E>
