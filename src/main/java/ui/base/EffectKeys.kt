package ui.base

/**
 * A collection of constants that serve as unique keys for side effects.
 */
object EffectKeys {
    /**
     * Identifies the LaunchedEffect responsible for listening to effects.
     */
    const val launchListenToEffects = "launch-listen-to-effects"
}
