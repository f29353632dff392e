package entry

import ui.base.UiEffect

/**
 * Effects of the remittance entry step: the one navigation it asks for is leaving the activity
 * (app.remittance.nav.ActivityNavEffectHandler finishes it).
 */
class EntryContract {
    sealed class Effect : UiEffect {
        sealed class Navigation : Effect() {
            object Finish : Navigation()
        }
    }
}
