/*
 * Handles messages on a looper thread. A message whose what is 1 makes it ask the owning
 * GoogleApiAvailability for the Play services status; if that status is an error the user can
 * resolve, it posts an error notification. Any other message code is logged and dropped.
 */
package app.availability;

import com.google.android.gms.common.GoogleApiAvailability;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.internal.base.zau;

@SuppressLint({"HandlerLeak"})
final class AvailabilityHandler extends zau {
    final GoogleApiAvailability owner;
    private final Context appContext;

    public AvailabilityHandler(GoogleApiAvailability owner, Context context) {
        // Uses the calling thread's looper when it has one and falls back to the main looper, so
        // construction also works on threads without a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.owner = owner;
        // Stores the application context rather than the context passed in, so a queued message
        // does not keep an activity alive.
        this.appContext = context.getApplicationContext();
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        int what = msg.what;
        if (what != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + what);
            return;
        }
        // The status is checked when the message is handled, not when it was sent, so the
        // notification reflects the state at that time.
        int connectionStatusCode = this.owner.isGooglePlayServicesAvailable(this.appContext);
        if (this.owner.isUserResolvableError(connectionStatusCode)) {
            this.owner.showErrorNotification(this.appContext, connectionStatusCode);
        }
    }
}
