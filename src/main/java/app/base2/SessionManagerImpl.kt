package app.base2

import android.annotation.SuppressLint
import app.common.clearAllCaches
import app.core.SessionManagerStore
import app.core.UserRepositoryImpl
import app.model3.AppLifecycleStatus
import com.google.firebase.auth.FirebaseAuth
import io.RealmStore
import storage.DataStore

class SessionManagerImpl : SessionManager {

    private val sessionRepository = UserRepositoryImpl()
    private val dataStore = SessionManagerStore(DataStore())

    /**
     * Clears pending data, the SMS flag and caches. The session record and Realm settings stay,
     * unlike in logout.
     */
    private fun clearLocalData() {
        dataStore.clearPending()
        sessionRepository.setSmsEnabled(false)
        clearAllCaches()
        FirebaseAuth.getInstance().J()
    }

    private fun hasValidSession(status: AppLifecycleStatus): Boolean = status.appRunning

    private fun isSessionExpired(status: AppLifecycleStatus): Boolean = status.userAuthenticated

    /**
     * Returned subscriptions are not stored, which is why the unused-result warning is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun observeSession(navigateToLogin: () -> Unit) {
        // Every emitted status is checked, and each qualifying one starts a new fetchCurrentUser
        // subscription.
        sessionRepository.fetchPreferences()
            .subscribeOn(ln0.b_2.d())
            .observeOn(km0.a_2.c())
            .subscribe { lifecycleStatus ->
                if (hasValidSession(lifecycleStatus) && isSessionExpired(lifecycleStatus)) {
                    sessionRepository.fetchCurrentUser()
                        .subscribeOn(ln0.b_2.d())
                        .observeOn(km0.a_2.c())
                        .doOnSubscribe {
                            clearLocalData()
                            navigateToLogin()
                        }
                        .subscribe({
                            sx0.b_2.i("nothing to do")
                        }, { throwable ->
                            sx0.b_2.e(throwable.localizedMessage)
                        }, {
                            sx0.b_2.i("completed")
                        })
                }
            }
    }

    /**
     * Clears the session, marks it synced and also clears Realm settings.
     */
    override fun logout() {
        dataStore.clearSession()
        dataStore.markSynced()
        sessionRepository.setSmsEnabled(false)
        clearAllCaches()
        FirebaseAuth.getInstance().J()
        RealmStore.clearSettings()
    }
}
