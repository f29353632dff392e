/*
 * Sets only the argument type to string; other builder settings untouched.
 */
package app.remittance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val NavArgDefaultA1: (NavArgumentBuilder) -> Unit = {
    it.type = NavType.StringType
}
