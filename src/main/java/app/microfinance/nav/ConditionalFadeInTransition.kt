package app.microfinance.nav

import androidx.compose.animation.e_2
import androidx.compose.animation.h_2
import androidx.compose.animation.j_2
import gc.t_2
import k2.m_2

/**
 * Nullable return, unlike FadeInEnterTransition, because routes other than ProcessingRoute get
 * null.
 */
object ConditionalFadeInTransition : (e_2<t_2>) -> j_2? {
    override fun invoke(scope: e_2<t_2>): j_2? {
        // Only apply the transition when the route is ProcessingRoute
        return if (scope.f().e().Q() == MicrofinanceRoute.ProcessingRoute.route) {
            h_2.q(animationSpec = m_2.r(700))
        } else {
            null // no transition
        }
    }
}
