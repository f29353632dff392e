/*
 * Keeps the actual secret next to its formatted form, and the generated toString prints both.
 */
package remit.model

data class Secret(val actual: String, val formatted: String)
