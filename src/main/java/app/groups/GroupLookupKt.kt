@file:JvmName("a_2")

package app.groups

import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

/**
 * Receivers that are not MatchNamedGroupCollection always throw here instead of returning null.
 */
@SinceKotlin(version = "1.2")
public fun MatchGroupCollection.a(name: String): MatchGroup? {
    // Only collections that support named groups can resolve a group by name
    if (this !is MatchNamedGroupCollection) {
        throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    }
    return get(name)
}
