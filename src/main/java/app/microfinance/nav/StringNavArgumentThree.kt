package app.microfinance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Sets the builder's type so the navigation argument it describes is treated as a String.
 */
object StringNavArgumentThree {

    fun configureNavArgument(builder: NavArgumentBuilder) {
        // string type
        builder.type = NavType.StringType
    }
}
