/*
 * Functional interface that a read-only delegated property uses to produce its value.
 */
package app.delegates

import kotlin.reflect.KProperty

fun interface ReadOnlyProperty<in T, out V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
