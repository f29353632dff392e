package app.availability;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;

import app.result.LaunchHandle;
import app.result.SenderRequest;

/**
 * Launches the resolution for errorCode when the dialog button is clicked.
 */
final class PendingIntentClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final LaunchHandle callback;
    final int errorCode;
    final ConnectMode owner;

    PendingIntentClickListener(ConnectMode owner, Activity activity, int errorCode, LaunchHandle callback) {
        this.owner = owner;
        this.activity = activity;
        this.errorCode = errorCode;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Dismisses first, so the dialog closes even when no resolution is launched.
        dialogInterface.dismiss();
        PendingIntent pendingIntent = this.owner.resolutionIntent(this.activity, this.errorCode, 0);
        // There is no resolution intent for this code, so nothing is launched.
        if (pendingIntent == null) {
            return;
        }
        // The PendingIntent's IntentSender is wrapped in a request that the caller-supplied handle
        // launches.
        SenderRequest request = new SenderRequest.Builder(pendingIntent.getIntentSender()).build();
        this.callback.launch(request);
    }
}
