package app.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * A [Transition] that sets the loaded [Drawable] directly on [target].
 */
class DirectTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
) : Transition {
    override fun transition() {
        // Hands the drawable over at once, with no animation. Other result types are ignored.
        if (result is SuccessResult) {
            target.onLoadStart(result.drawable)
        } else if (result is ErrorResult) {
            target.onLoadError(result.drawable)
        }
    }

    /** A [Transition.Factories] implementation that always returns a [DirectTransition]. */
    class Factory : Transition.Factories {
        /**
         * The factory holds no state, so every instance equals every other and they all share one
         * hash.
         */
        override fun equals(other: Any?) = other is Factory
        override fun hashCode() = Factory::class.java.hashCode()
        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            return DirectTransition(target, result)
        }
    }
}
