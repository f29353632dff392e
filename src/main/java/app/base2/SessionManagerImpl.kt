/*
 * Watches stored lifecycle preferences and, when both of their flags are true, wipes local data
 * and calls the login callback. Both the watcher and logout turn SMS off, clear all caches and
 * sign out of Firebase. Only logout clears the session store, marks it synced and clears Realm
 * settings, while the watcher only clears pending data.
 */
package app.base2

import android.annotation.SuppressLint
import app.common.LegacyCacheController.clearAllCaches
import app.core.SessionManager as SessionManagerStore
import app.core.UserRepositoryImpl
import app.model3.AppLifecycleStatus
import com.google.firebase.auth.FirebaseAuth
import io.RealmStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import storage.SessionStoreImpl
import timber.log.Timber

class SessionManagerImpl : SessionManager {

    private val sessionRepository = UserRepositoryImpl()
    private val dataStore = SessionManagerStore(SessionStoreImpl())

    private fun clearLocalData() {
        dataStore.clearPending()
        sessionRepository.setSmsEnabled(false)
        clearAllCaches()
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Returns the appRunning flag unchanged.
     */
    private fun hasValidSession(status: AppLifecycleStatus): Boolean = status.appRunning

    /**
     * Returns the userAuthenticated flag unchanged, so a true result here means the user is
     * authenticated.
     */
    private fun isSessionExpired(status: AppLifecycleStatus): Boolean = status.userAuthenticated

    @SuppressLint("CheckResult")
    override fun observeSession(navigateToLogin: () -> Unit) {
        // Preferences are fetched on the IO scheduler and every emission is handled on the main
        // thread.
        sessionRepository.fetchPreferences()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { lifecycleStatus ->
                if (hasValidSession(lifecycleStatus) && isSessionExpired(lifecycleStatus)) {
                    sessionRepository.fetchCurrentUser()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // Runs at subscription time on the main thread, before
                            // fetchCurrentUser returns anything, so data is wiped and login opened
                            // whatever the fetch result; that result is only logged.
                            clearLocalData()
                            navigateToLogin()
                        }
                        .subscribe({
                            Timber.i("nothing to do")
                        }, { throwable ->
                            Timber.e(throwable.localizedMessage)
                        }, {
                            Timber.i("completed")
                        })
                }
            }
    }

    override fun logout() {
        dataStore.clearSession()
        dataStore.markSynced()
        sessionRepository.setSmsEnabled(false)
        clearAllCaches()
        FirebaseAuth.getInstance().signOut()
        RealmStore.clearSettings()
    }
}
