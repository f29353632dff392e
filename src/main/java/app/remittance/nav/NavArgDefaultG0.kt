/*
 * Marks the argument as string-typed and changes nothing else on it.
 */
package app.remittance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val NavArgDefaultG0: (NavArgumentBuilder) -> Unit = {
    it.type = NavType.StringType
}
