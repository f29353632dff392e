package app.transition

import coil.drawable.CrossfadeDrawable
import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * A [Transition] that crossfades between the [Drawable]s returned by an image loading request over a given period of time.
 *
 * @param durationMillis The duration of the crossfade animation in milliseconds.
 */
class CrossfadeTransition @JvmOverloads constructor(
    private val target: TransitionTarget,
    private val result: ImageResult,
    val durationMillis: Int = 100,
    val preferExactIntrinsicSize: Boolean = false,
) : Transition {

    /**
     * Rejects zero or negative durations when the object is built, so a crossfade never starts
     * with a non-positive length.
     */
    init {
        require(durationMillis > 0){
            "durationMillis must be > 0."
        }
    }

    override fun transition() {
      // Error results always fade from the start. A success skips the opening fade only when its
      // placeholder was cached.
      val params =  CrossfadeDrawable (
            // The current drawable on the target.
            start = target.drawable,

            // The new drawable to crossfade to the current drawable.
            end = result.drawable,

            // The image view's scale type.
            scale = result.request.scale,

            // The duration of the crossfade animation in milliseconds.
            durationMillis = durationMillis,

            // Fade from the start unless the placeholder was cached.
            fadeStart = result !is SuccessResult || !result.isPlaceholderCached,

            preferExactIntrinsicSize = preferExactIntrinsicSize
        )
        // Results that are neither success nor error never reach the target.
        if (result is SuccessResult) {
            target.onLoadStart(params)
        } else if (result is ErrorResult) {
            target.onLoadError(params)
        }
    }

    class Factory @JvmOverloads constructor(
        val durationMillis: Int = 100,
        val preferExactIntrinsicSize: Boolean = false,
    ) : Transition.Factories {

        init {
            require(durationMillis > 0){
                "durationMillis must be > 0."
            }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            // Only successful results not served from the memory cache get a crossfade. Everything
            // else goes to the default factory, which sets the drawable directly.
            return if (result !is SuccessResult) {
                Transition.Factories.Default.create(target = target, result = result)
            } else if (result.dataSource == DataSource.MEMORY_CACHE) {
                // Don't animate if the request was completed from the memory cache.
                Transition.Factories.Default.create(target = target, result = result)
            } else {
                CrossfadeTransition(
                    target,
                    result,
                    durationMillis = durationMillis,
                    preferExactIntrinsicSize = preferExactIntrinsicSize
                )
            }

        }

        /**
         * Factories with the same duration and size preference behave identically, so they compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Factory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        override fun hashCode(): Int {
            // Example: 100 ms with false gives 100 * 31 + 1237 = 4337.
            return durationMillis * 31 + preferExactIntrinsicSize.hashCode()
        }
    }




}
