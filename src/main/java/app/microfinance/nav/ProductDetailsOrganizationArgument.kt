/*
 * Sets up the product-details organization argument as a string, the same type the inline argument
 * lambdas in the graph set.
 */
package app.microfinance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ProductDetailsOrganizationArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
    }
}
