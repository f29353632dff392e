package app.transition

import android.graphics.drawable.Drawable
import android.view.View
import image.target.DrawableCallbacks

/**
 * Transitions read the current drawable from here and report results through the inherited
 * callbacks.
 */
interface TransitionTarget : DrawableCallbacks {

    /** The current [Drawable] returned by this target, if any. */
    val drawable: Drawable?

    /** The [View] returned by this target. */
    val view: View

}
