/*
 * Static logging under the tag POS_SDK. debug, info and warn write only when debugEnabled is true,
 * which it is not here, and they skip null or empty messages. error logs every message with no
 * such gate.
 */
package pos.sdk;

import android.text.TextUtils;
import android.util.Log;

public final class PosLog {

    private final static String TAG = "POS_SDK";
    public static final Boolean debugEnabled = false;

    public static void debug(String message) {
        if (debugEnabled && !TextUtils.isEmpty(message)) {
            Log.d(TAG, message);
        }
    }

    public static void info(String message) {
        if (debugEnabled && !TextUtils.isEmpty(message)) {
            Log.i(TAG, message);
        }
    }

    public static void warn(String message) {
        if (debugEnabled && !TextUtils.isEmpty(message)) {
            Log.w(TAG, message);
        }
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
