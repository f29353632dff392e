package pos.sdk2;

import android.os.Build;

/**
 * Tells whether the app runs on one of the terminals with a built-in reader that the SDK drives
 * directly (UART, LEDs): the models its transports name.
 */
public final class DeviceChecker {

    public static boolean isKnownDevice() {
        String model = Build.MODEL;
        // Calling equalsIgnoreCase on the constants means a null model gives false instead of
        // throwing. Case is ignored, so "d50" matches too.
        return "D50".equalsIgnoreCase(model) || "D60".equalsIgnoreCase(model) || "MP600".equalsIgnoreCase(model);
    }
}
