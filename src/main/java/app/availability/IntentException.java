/*
 * Carries an Intent alongside an error message; getIntent returns a fresh copy, so callers cannot
 * change the stored one.
 */
package app.availability;

import android.content.Intent;

import androidx.annotation.NonNull;

public class IntentException extends Exception {
	private final Intent intent;

	public IntentException(@NonNull String message, @NonNull Intent intent) {
		super(message);
		this.intent = intent;
	}

	@NonNull
	public Intent getIntent() {
		return new Intent(this.intent);
	}
}
