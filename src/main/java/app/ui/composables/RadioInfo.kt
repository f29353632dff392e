/*
 * Holds one radio option: an id for selection matching and its label.
 */
package app.ui.composables

data class RadioInfo(val id: Int, val text: String)
