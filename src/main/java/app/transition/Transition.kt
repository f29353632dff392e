package app.transition

import androidx.annotation.MainThread
import coil.request.ImageResult

interface Transition {

    /**
     * Must be called on the main thread.
     */
    @MainThread
    fun transition(): Unit

    /** Creates a [Transition] instance for a given target and result. */
    fun interface Factories {

        fun create(target: TransitionTarget, result: ImageResult): Transition

        companion object {
            /**
             * Static field for Java callers. It sets drawables without animating.
             */
            @JvmField
            val Default: Factories = DirectTransition.Factory()
        }
    }


}
