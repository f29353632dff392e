/*
 * Holds tutorial and toggle visibility flags plus the toggle label.
 */
package app.midator.model

data class Tutorial(
    val showToggle: Boolean,
    val showTutorial: Boolean,
    val toggleLabel: String,
)
