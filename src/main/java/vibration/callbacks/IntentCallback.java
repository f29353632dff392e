/*
 * Declares callbacks for a stop event and for receiving a nullable Intent.
 */
package vibration.callbacks;

import android.content.Intent;

import androidx.annotation.Nullable;

public interface IntentCallback {

    void onStop();

    void onIntentReceived(@Nullable Intent intent);

}
