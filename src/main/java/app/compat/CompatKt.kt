/*
 * Declares an empty function annotated as available since Kotlin 1.6.
 */
package app.compat

@SinceKotlin("1.6")
fun markVersion() {}
