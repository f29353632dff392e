package app.microfinance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Marks the argument being built as a String by setting the builder's type.
 */
object StringNavArgumentSix {

    fun configureNavArgument(builder: NavArgumentBuilder) {
        // string type
        builder.type = NavType.StringType
    }
}
