package util

import android.content.res.Configuration

/**
 * The part of a configuration that changes how a resource looks: its night mode bits.
 */
fun configurationKey(configuration: Configuration): Int =
    configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
