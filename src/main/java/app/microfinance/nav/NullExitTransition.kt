package app.microfinance.nav

import androidx.compose.animation.e_2
import androidx.compose.animation.l_2
import gc.t_2

object NullExitTransition : (e_2<t_2>) -> l_2? {
    /**
     * Always null, unlike the fade-out objects that return h_2.s.
     */
    override fun invoke(scope: e_2<t_2>): l_2? = null
}
