/*
 * No-op Boolean callback, the default onStateChanged in CustomerServiceNavigation.
 */
package customerservice.navigation

internal object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
