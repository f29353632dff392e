package image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import app.transition.TransitionTarget
import androidx.lifecycle.LifecycleOwner

/**
 * A view target that runs an [Animatable] drawable while the observed lifecycle is started and
 * stops it otherwise.
 */
abstract class AnimatableDrawableTarget<T : View> : ViewTarget<T>, TransitionTarget,
    DefaultLifecycleObserver {

    /**
     * All three load callbacks go through updateDrawable, so the old animation is stopped before
     * replacement.
     */
    override fun onLoadStart(drawable: Drawable) {
        updateDrawable(drawable = drawable)
    }

    override fun onLoadError(drawable: Drawable?) {
        updateDrawable(drawable = drawable)
    }

    override fun onLoadCleared(drawable: Drawable?) {
        updateDrawable(drawable = drawable)
    }

    /**
     * Supplied by the subclass; updates go through updateDrawable so the animation state follows
     * it.
     */
    abstract override var drawable: Drawable?

    /** Whether the observed lifecycle is currently started */
    private var started = false

    /**
     * Stops the current animation, replaces [drawable] and then updates the animation.
     *
     * @param drawable the nullable drawable that is set.
     */
    protected fun updateDrawable(drawable: Drawable?) {

        // Stop the animation before changing the drawable.
        (this.drawable as? Animatable)?.stop()

        // change the drawable.
        this.drawable = drawable

        // update the animation
        updateAnimation()
    }

    /** Starts or stops the animation of the current drawable based on [started]. */
    protected fun updateAnimation() {
        // A null or non-animatable drawable needs no start or stop.
        val animatable = (drawable as? Animatable) ?: return

        if (started) animatable.start() else animatable.stop()
    }

    // ****** LIFECYCLE CALLBACKS ******
    override fun onStart(owner: LifecycleOwner) {
        // Set the flag first, because updateAnimation reads it to choose between start and stop.
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }
}
