package app.remittance.partners

import b3.RowScope
import i4.Composable

object AvailablePartnersComposables {
    /**
     * The getter builds a new empty lambda on every read, adding no app-bar content.
     */
    val topAppBarContent:
        @Composable
        RowScope.() -> Unit
        get() = {
        }
}
