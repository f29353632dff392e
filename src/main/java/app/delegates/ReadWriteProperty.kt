/*
 * Adds a setter to ReadOnlyProperty so a delegate can back a var.
 */
package app.delegates

import kotlin.reflect.KProperty

interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> {
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
