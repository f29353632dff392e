/*
 * A functional interface, so any lambda returning an Int can implement it.
 */
package common

public fun interface Counted {
    public fun count(): Int
}
