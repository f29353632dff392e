/*
 * Declares a class with no members; each constructor call yields a separate instance.
 */
package app.util6

class Empty
