package app.remittance.nav

import android.app.Activity
import entry.EntryContract
import timber.log.Timber

private class ActivityNavEffectHandler(
    private val activity: Activity,
) {
    operator fun invoke(navigationEffect: EntryContract.Effect.Navigation) {
        // Every effect is passed to Timber with "Compose" before the when runs, including Finish.
        Timber.tag("Compose").d("Effect: $navigationEffect")
        when (navigationEffect) {
            is EntryContract.Effect.Navigation.Finish -> {
                activity.finish()
            }
        }
    }
}
