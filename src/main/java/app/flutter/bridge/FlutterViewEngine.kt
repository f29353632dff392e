package app.flutter.bridge

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine

/**
 * Joins the shared FlutterEngine to one activity and to the FlutterView its screen creates. The
 * engine is attached to each new view at once; start() hooks the activity to the engine and hands
 * on its lifecycle (resumed, inactive, paused), and stopEngine() unhooks both. Added as an
 * observer of the activity's lifecycle; on destroy the engine is let go, not destroyed, since
 * FlutterEngineManager keeps it for the next screen.
 */
class FlutterViewEngine(
    private val activity: Activity,
    private val lifecycle: Lifecycle,
    private val engine: FlutterEngine,
) : DefaultLifecycleObserver {

    private var flutterView: FlutterView? = null
    private var started = false

    fun attachView(view: FlutterView) {
        // Only a different view held before is detached; the same view is simply attached again.
        if (flutterView !== view) {
            flutterView?.detachFromFlutterEngine()
        }
        flutterView = view
        view.attachToFlutterEngine(engine)
    }

    fun attachToView(view: FlutterView) = attachView(view)

    fun start() {
        // A second call does nothing until stopEngine has run.
        if (started) return
        started = true
        engine.activityControlSurface.attachToActivity(activity, lifecycle)
        // A resume that happened before start was skipped by the started checks, so it is sent
        // here.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            engine.lifecycleChannel.appIsResumed()
        }
    }

    fun stopEngine() {
        if (!started) return
        started = false
        // Pause is sent before the view and the activity are detached, while the engine is still
        // attached.
        engine.lifecycleChannel.appIsPaused()
        flutterView?.detachFromFlutterEngine()
        flutterView = null
        engine.activityControlSurface.detachFromActivity()
    }

    fun onBackPressed() {
        engine.navigationChannel.popRoute()
    }

    fun onUserLeaveHint() {
        if (started) engine.activityControlSurface.onUserLeaveHint()
    }

    override fun onResume(owner: LifecycleOwner) {
        if (started) engine.lifecycleChannel.appIsResumed()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (started) engine.lifecycleChannel.appIsInactive()
    }

    override fun onStop(owner: LifecycleOwner) {
        if (started) engine.lifecycleChannel.appIsPaused()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // stopEngine returns early when never started, so the view is detached here as well.
        stopEngine()
        flutterView?.detachFromFlutterEngine()
        flutterView = null
    }
}
