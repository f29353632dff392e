package app.delegates

import kotlin.reflect.KProperty

/**
 * A property that holds no value until it is first set; reading it before then fails.
 */
internal class NotNullVar<T> : ReadWriteProperty<Any?, T> {
    private var value: Any? = null
    private var set = false

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Initialization is tracked by the set flag, not by a null check, so a nullable T can be
        // set to null and read back.
        check(set) { "Property ${property.name} should be initialized before get." }
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        set = true
    }
}
