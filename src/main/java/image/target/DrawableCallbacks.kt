package image.target

import android.graphics.drawable.Drawable
import r.l0_2

/** Callbacks that receive drawables for a target; each one does nothing by default. */
interface DrawableCallbacks {

    @l0_2
    fun onLoadStart(drawable: Drawable) {}

    /**
     * Error and clear may pass null; load start always gets a drawable.
     */
    @l0_2
    fun onLoadError(drawable: Drawable?) {}

    @l0_2
    fun onLoadCleared(drawable: Drawable?) {}

}
