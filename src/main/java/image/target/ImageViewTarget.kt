/*
 * Binds the animatable target to an ImageView: the drawable property reads and writes the view's
 * image, and equality and hashing depend only on the wrapped view.
 */
package image.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

/** A simple view target */
open class ImageViewTarget(override val view: ImageView) : AnimatableDrawableTarget<ImageView>() {

    override var drawable: Drawable?
        get() = view.drawable
        set(value) { view.setImageDrawable(value) }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Subclasses of ImageViewTarget also compare equal when they wrap the same view.
        other !is ImageViewTarget || view != other.view -> false
        else -> true
    }

    override fun hashCode(): Int = view.hashCode()
}
