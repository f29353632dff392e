/*
 * Defines two exposure lock modes, each with a text label that toString returns and fromLabel maps
 * back. fromLabel matches labels exactly and by case, and returns null for any other string.
 */
package camera.exposure;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum ExposureLockMode {
    auto("auto"),
    locked("locked");

    private final String label;

    ExposureLockMode(String label) {
        this.label = label;
    }

    @Nullable
    public static ExposureLockMode fromLabel(@NonNull String label) {
        for (ExposureLockMode exposureLockMode : ExposureLockMode.values())
            if (exposureLockMode.label.equals(label))
                return exposureLockMode;
        return null; // Not found
    }

    @Override
    public String toString() {
        return label;
    }
}
