@file:JvmName("a_2")

package app.groups

import kt0.m_2
import kt0.n_2
import kt0.o_2
import mp0.f1_2

/**
 * Receivers that are not o_2 always throw here instead of returning null.
 */
@f1_2(version = "1.2")
public fun n_2.a(name: String): m_2? {
    // Only collections that support named groups can resolve a group by name
    if (this !is o_2) {
        throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    }
    return h(name)
}
