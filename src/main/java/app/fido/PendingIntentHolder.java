/*
 * Reports whether a pending intent is held and launches it from an Activity under a request code.
 */
package app.fido;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

@Deprecated
public interface PendingIntentHolder {
	boolean hasPendingIntent();

	void launchPendingIntent(@NonNull Activity activity, int requestCode) throws IntentSender.SendIntentException;
}
