/*
 * Configures a navigation argument builder so the argument is parsed as an Int.
 */
package app.microfinance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IntNavArgument {

    fun configureIntNavArgument(builder: NavArgumentBuilder) {
        // int type
        builder.type = NavType.IntType
    }
}
