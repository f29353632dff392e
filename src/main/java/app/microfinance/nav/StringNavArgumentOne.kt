package app.microfinance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Configures a navigation argument builder so the argument is parsed as a String.
 */
object StringNavArgumentOne {

    fun configureNavArgument(builder: NavArgumentBuilder) {
        // string type
        builder.type = NavType.StringType
    }
}
