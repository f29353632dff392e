/*
 * Abstract base giving subclasses an open label string they may override.
 */
package app.ui.composables

abstract class LabelBase(open val label: String) {
}
