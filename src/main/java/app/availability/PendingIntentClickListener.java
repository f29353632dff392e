/*
 * Listens for dialog button clicks. On a click it dismisses the dialog, then asks the owning
 * GoogleApiAvailability for a pending intent that resolves the stored error code. It launches that
 * intent through the activity-result launcher as an IntentSenderRequest, so the outcome comes back
 * through the launcher's callback.
 */
package app.availability;

import com.google.android.gms.common.GoogleApiAvailability;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

final class PendingIntentClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final ActivityResultLauncher callback;
    final int errorCode;
    final GoogleApiAvailability owner;

    PendingIntentClickListener(GoogleApiAvailability owner, Activity activity, int errorCode, ActivityResultLauncher callback) {
        this.owner = owner;
        this.activity = activity;
        this.errorCode = errorCode;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Dismisses first, so the dialog closes even when no resolution can be launched.
        dialogInterface.dismiss();
        // The last argument, 0, is the request code for the pending intent.
        PendingIntent pendingIntent = this.owner.getErrorResolutionPendingIntent(this.activity, this.errorCode, 0);
        // A null result means this error code has no resolution intent, so nothing is launched.
        if (pendingIntent == null) {
            return;
        }
        // The launcher accepts an IntentSenderRequest rather than a PendingIntent, so the intent's
        // IntentSender is wrapped.
        IntentSenderRequest request = new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build();
        this.callback.launch(request);
    }
}
