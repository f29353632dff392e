package image.target

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

/** Callbacks that receive drawables for a target; each one does nothing by default. */
interface DrawableCallbacks {

    @MainThread
    fun onLoadStart(drawable: Drawable) {}

    /**
     * Error and clear may pass null; load start always gets a drawable.
     */
    @MainThread
    fun onLoadError(drawable: Drawable?) {}

    @MainThread
    fun onLoadCleared(drawable: Drawable?) {}

}
