/*
 * Declares an object with no members; every reference to Holder is one instance.
 */
package app.util6

object Holder
