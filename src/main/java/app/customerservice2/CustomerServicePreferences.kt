/*
 * Declares reads and writes for a tutorial-shown flag and a preference version number.
 */
package app.customerservice2

interface CustomerServicePreferences {
	fun setTutorialShown(isShown: Boolean)
	fun isTutorialShown(defaultValue: Boolean): Boolean

	var prefVersion: Int
}
