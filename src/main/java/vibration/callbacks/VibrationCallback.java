/*
 * Declares callbacks for a start event and for an error with a nullable code.
 */
package vibration.callbacks;

import androidx.annotation.Nullable;

public interface VibrationCallback {

    void onStart();

    void onError(@Nullable String code);

}
