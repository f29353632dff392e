package app.remittance.nav

import navigation.NavArgumentBuilder
import navigation.NavType

/**
 * Sets only the argument type, to NavType.DEFAULT; nothing else is configured.
 */
internal object NavArgumentConfiguratorQ0 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) = p1.type(NavType.DEFAULT)
}
