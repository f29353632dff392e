/*
 * Marks the argument as string-typed and changes nothing else on it.
 */
package app.remittance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val NavArgDefaultE1: (NavArgumentBuilder) -> Unit = {
    it.type = NavType.StringType
}
