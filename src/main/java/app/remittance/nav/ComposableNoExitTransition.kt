package app.remittance.nav

import androidx.compose.animation.e_2
import androidx.compose.animation.l_2
import gc.t_2

private object ComposableNoExitTransition : Function1<e_2<t_2>, l_2?> {
    /**
     * Always null; the nullable return type allows it, unlike A and B.
     */
    override operator fun invoke(scope: e_2<t_2>): l_2? = null
}
