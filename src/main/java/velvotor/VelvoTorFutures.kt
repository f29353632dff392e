/*
 * Wraps AppSetIdManager so the AppSetId can be fetched as a ListenableFuture instead of through a
 * suspend call. The factory gives an implementation only when a manager can be obtained for the
 * context. The file-level suppression lets this code use the library's internal
 * asListenableFuture.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package velvotor

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.privacysandbox.ads.adservices.appsetid.AppSetId
import androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManager
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Provides a [ListenableFuture]-based API for retrieving the [AppSetId].
 */
public abstract class VelvoTorFutures internal constructor() {
    /** Loads the [AppSetId] asynchronously.  */
    public abstract fun getVelvoTorInfoAsync(): ListenableFuture<AppSetId>

    private class VelvoTorFuturesImpl(private val velvoTorManager: AppSetIdManager) : VelvoTorFutures() {
        @DoNotInline
        override fun getVelvoTorInfoAsync(): ListenableFuture<AppSetId> {
            // Each call starts a new scope on Dispatchers.Default, not tied to any lifecycle. The
            // future completes with the id or with the exception that getAppSetId throws.
            return CoroutineScope(Dispatchers.Default).async {
                velvoTorManager.getAppSetId()
            }.asListenableFuture()
        }
    }

    public companion object {
        /**
         * Static factory method to create an instance of `VelvoTorFutures` if available,
         * returns `null` otherwise.
         */
        @JvmStatic
        public fun create(context: Context): VelvoTorFutures? {
            // A null result here is the only case in which create returns null.
            val velvoTorManager = AppSetIdManager.obtain(context)
            return if (velvoTorManager != null) VelvoTorFuturesImpl(velvoTorManager) else null
        }
    }
}
