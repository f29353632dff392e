package app.enumentries

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental

/**
 * Sealed, so no implementation can exist outside this module and package.
 */
@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.9")
public sealed interface EnumEntries<E : Enum<E>> : List<E>
