package app.remittance.nav

import android.app.Activity
import entry.EntryContract
import sx0.b_2

private class ActivityNavEffectHandler(
    private val activity: Activity,
) {
    operator fun invoke(navigationEffect: EntryContract.Effect.Navigation) {
        // Every effect is passed to b_2 with "Compose" before the when runs, including Finish.
        b_2.q("Compose").a("Effect: $navigationEffect")
        when (navigationEffect) {
            is EntryContract.Effect.Navigation.Finish -> {
                activity.finish()
            }
        }
    }
}
