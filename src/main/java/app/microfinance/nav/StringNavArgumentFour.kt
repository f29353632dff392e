package app.microfinance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Sets the type on a navigation argument builder so the argument is read as a String.
 */
object StringNavArgumentFour {

    fun configureNavArgument(builder: NavArgumentBuilder) {
        // string type
        builder.type = NavType.StringType
    }
}
