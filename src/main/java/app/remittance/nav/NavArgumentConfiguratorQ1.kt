package app.remittance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Sets only the argument type, to NavType.StringType; nothing else is configured.
 */
internal object NavArgumentConfiguratorQ1 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) { p1.type = NavType.StringType }
}
