/*
 * Boxes one nullable value of any type, which can be replaced later.
 */
package collections.persistent

internal class ValueHolder(var value: Any?)
