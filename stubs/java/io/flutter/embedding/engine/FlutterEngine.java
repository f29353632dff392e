// Stand-in for the Flutter embedding's FlutterEngine (the engine is not served and no Dart code is
// in the tree): holds the Dart executor whose messenger the app's channels use, the system
// channels that carry the app's lifecycle and back presses to the Dart side, and the activity
// that shows it.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;

public class FlutterEngine {
    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel(dartExecutor);
    private final NavigationChannel navigationChannel = new NavigationChannel(dartExecutor);
    private final ActivityControlSurface activityControlSurface = new ActivityControlSurface();

    public FlutterEngine(Context context) {
        this.context = context;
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

    public void destroy() {
    }
}
