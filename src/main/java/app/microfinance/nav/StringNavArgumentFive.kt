package app.microfinance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Sets a navigation argument builder's type so that the argument is read as a String.
 */
object StringNavArgumentFive {

    fun configureNavArgument(builder: NavArgumentBuilder) {
        // string type
        builder.type = NavType.StringType
    }
}
