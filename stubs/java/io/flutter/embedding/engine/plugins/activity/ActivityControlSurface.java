// Stand-in for the Flutter embedding's ActivityControlSurface (the engine is not served): the
// engine's hold on the activity that shows it. The real one hands the activity's events on to
// activity-aware plug-ins; none is in the tree, so it keeps the activity and its lifecycle only.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

public class ActivityControlSurface {
    private Activity activity;
    private Lifecycle lifecycle;

    public void attachToActivity(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        this.lifecycle = lifecycle;
    }

    public void detachFromActivity() {
        activity = null;
        lifecycle = null;
    }

    public Activity getActivity() {
        return activity;
    }

    // Activity-aware plug-ins would hear of it here; the tree has none.
    public void onUserLeaveHint() {
    }
}
