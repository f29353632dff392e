package image.target

import android.view.View

/** A simple view target */
interface ViewTarget<out T : View> : DrawableCallbacks {

    /** Gets the view */
    val view: T
}
