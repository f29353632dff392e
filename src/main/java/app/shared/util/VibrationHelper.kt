/*
 * Fires one vibration through whichever vibrator API the running Android version offers, and does
 * nothing when the device reports no vibrator. API 31 (S) and newer use VibratorManager's default
 * vibrator, API 26 (O) and newer use the VIBRATOR_SERVICE vibrator, and both play a one-shot
 * effect of durationMs at default amplitude. Older versions play a fixed pattern instead.
 */
package app.shared.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import logging.Logger

object VibrationHelper {

    private const val DEFAULT_VIBRATION_MS = 300L

    /**
     * VIBRATOR_SERVICE and the pattern-based vibrate call are deprecated on newer API levels.
     */
    @Suppress("DEPRECATION")
    fun vibrate(context: Context, durationMs: Long = DEFAULT_VIBRATION_MS) {
        try {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    val vibrator = vibratorManager.defaultVibrator
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE)
                        )
                    }
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE)
                        )
                    }
                }
                else -> {
                    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (vibrator.hasVibrator()) {
                        // The pattern is 0 ms delay then 100 ms on, and -1 means no repeat, so
                        // durationMs is not used on these versions.
                        vibrator.vibrate(longArrayOf(0, 100), -1)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions such as a SecurityException when the VIBRATE permission is absent are
            // logged, and the caller continues without vibration.
            Logger.logException(e)
        }
    }
}
