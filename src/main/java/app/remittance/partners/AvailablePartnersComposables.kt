/*
 * Supplies an empty composable top app bar row lambda, rebuilt on every property read.
 */
package app.remittance.partners

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object AvailablePartnersComposables {
    val topAppBarContent:
        @Composable
        RowScope.() -> Unit
        get() = {
        }
}
