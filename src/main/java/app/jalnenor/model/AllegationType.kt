/*
 * Holds an allegation's type key and its label for display.
 */
package app.jalnenor.model

data class AllegationType(val type: String, val displayName: String)
