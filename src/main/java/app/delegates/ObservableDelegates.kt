/*
 * Builds delegates for the shared ReadWriteProperty interface. The observable and vetoable
 * functions wrap a caller's callback in an ObservableProperty subclass, whose setValue runs
 * beforeChange, stores the value, then runs afterChange. The notNull function returns NotNullVar.
 */
package app.delegates

import kotlin.reflect.KProperty

object ObservableDelegates {

    fun <T> notNull(): ReadWriteProperty<Any?, T> = NotNullVar()

    fun <T> observable(
        initialValue: T,
        onChange: (KProperty<*>, oldValue: T, newValue: T) -> Unit
    ): ReadWriteProperty<Any?, T> =
        ChangeCallbackProperty(initialValue, onChange)

    fun <T> vetoable(
        initialValue: T,
        onChange: (KProperty<*>, oldValue: T, newValue: T) -> Boolean
    ): ReadWriteProperty<Any?, T> =
        VetoableProperty(initialValue, onChange)


    private class ChangeCallbackProperty<T>(
        initialValue: T,
        private val onChange: (KProperty<*>, oldValue: T, newValue: T) -> Unit
    ) : ObservableProperty<T>(initialValue) {

        // Runs only after setValue has stored the new value, so the callback reports a change that
        // has already happened and cannot undo it.
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            onChange(property, oldValue, newValue)
        }
    }

    // The callback decides whether the new value is accepted
    private class VetoableProperty<T>(
        initialValue: T,
        private val onChange: (KProperty<*>, oldValue: T, newValue: T) -> Boolean
    ) : ObservableProperty<T>(initialValue) {

        /**
         * A false result makes setValue return early, which keeps the old value and skips
         * afterChange.
         */
        override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
            return onChange(property, oldValue, newValue)
        }
    }
}
