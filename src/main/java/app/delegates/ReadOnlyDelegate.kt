/*
 * Single-method interface for delegates that supply a value on each read.
 */
package app.delegates

import kotlin.reflect.KProperty

@SinceKotlin("1.4")
fun interface ReadOnlyDelegate<in T, out D> {
    operator fun getValue(thisRef: T, property: KProperty<*>): D
}
