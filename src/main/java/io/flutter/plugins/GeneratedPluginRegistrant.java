package io.flutter.plugins;

import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The app's plug-in registrant: the engine calls it by reflection when it is built, and each of
 * the app's plug-ins is attached to that engine.
 */
@Keep
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new audioplay.AudioPlayPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin audio_play_plugin, audioplay.AudioPlayPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new flutter.connectivity.ConnectivityPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin connectivity, flutter.connectivity.ConnectivityPlugin", e);
        }
    }
}
