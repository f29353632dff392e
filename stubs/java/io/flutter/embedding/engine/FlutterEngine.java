// Stand-in for the Flutter embedding's FlutterEngine (the engine is not served and no Dart code is
// in the tree): holds the Dart executor whose messenger the app's channels use, the system
// channels that carry the app's lifecycle and back presses to the Dart side, the activity
// that shows it, and its plug-ins: as the engine does, its constructor registers the app's
// generated plug-in registrant (io.flutter.plugins.GeneratedPluginRegistrant), found by reflection.
package io.flutter.embedding.engine;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;

public class FlutterEngine {
    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel(dartExecutor);
    private final NavigationChannel navigationChannel = new NavigationChannel(dartExecutor);
    private final ActivityControlSurface activityControlSurface = new ActivityControlSurface();
    private final Set<Class<?>> plugins = new HashSet<>();
    private final PluginRegistry pluginRegistry = new PluginRegistry() {
        @Override
        public void add(FlutterPlugin plugin) {
            if (plugins.add(plugin.getClass())) {
                plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor));
            }
        }
    };

    public FlutterEngine(Context context) {
        this.context = context;
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getDeclaredMethod("registerWith", FlutterEngine.class).invoke(null, this);
        } catch (Exception e) {
            Log.e("GeneratedPluginsRegister", "Could not register the generated plug-ins", e);
        }
    }

    public PluginRegistry getPlugins() {
        return pluginRegistry;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return activityControlSurface;
    }

    /**
     * Empty, so plug-ins get no onDetachedFromEngine call, which Flutter's destroy makes on each
     * one.
     */
    public void destroy() {
    }
}
