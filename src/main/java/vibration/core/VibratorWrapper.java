/*
 * Plays one-shot and patterned vibrations on a wrapped android.os.Vibrator and picks the API by
 * platform level. Each vibrate method returns without vibrating when hasVibrator is false. On API
 * 26 and up it builds a VibrationEffect and passes AudioAttributes with alarm usage and
 * sonification content; below that it calls the older overloads that take only durations.
 * Amplitudes are used only when the device reports amplitude control.
 */
package vibration.core;

import android.media.AudioAttributes;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.util.List;

public class VibratorWrapper {

    private final Vibrator vibrator;

    /**
     * This constructor is package-private, so only vibration.core can create instances; the
     * vibrator must be non-null, because every method calls it without a check.
     */
    VibratorWrapper(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    Vibrator getVibrator() {
        return this.vibrator;
    }

    /**
     * len is in milliseconds. With amplitude control, amplitude must be 1 to 255 or
     * VibrationEffect.DEFAULT_AMPLITUDE, or createOneShot throws IllegalArgumentException; without
     * it, and below API 26, the amplitude argument is dropped.
     */
    void vibrate(long len, int amplitude) {
        Vibrator v = getVibrator();
        if (!v.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // void vibrate (VibrationEffect vibe, AudioAttributes attributes)
            if (v.hasAmplitudeControl()) {
                v.vibrate(VibrationEffect.createOneShot(len, amplitude),
                        new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build());
            } else {
                v.vibrate(VibrationEffect.createOneShot(len, VibrationEffect.DEFAULT_AMPLITUDE),
                        new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build());
            }
        } else {
            v.vibrate(len);
        }

    }


    /**
     * Timings alternate off and on in milliseconds, starting with off: [0, 500, 250, 500] vibrates
     * at once for 500 ms, pauses 250 ms, then vibrates 500 ms. A repeatIndex of -1 plays once; any
     * other value loops from that entry.
     */
    void vibrateWaveform(List<Integer> patternList, int repeatIndex) {
        Vibrator v = getVibrator();
        int patternSize = patternList.size();
        long[] pattern = new long[patternSize];
        for (int i = 0; i < patternSize; i++) {
            // Each Integer is unboxed and widened to long, so a null element throws
            // NullPointerException.
            pattern[i] = patternList.get(i);
        }

        if (v.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= 26) {
                v.vibrate(VibrationEffect.createWaveform(pattern, repeatIndex),
                        new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build());
            } else {
                v.vibrate(pattern, repeatIndex);
            }
        }
    }

    void vibrateWaveformWithAmplitudes(List<Integer> patternList, int repeatIndex, List<Integer> amplitudesList) {
        Vibrator v = getVibrator();
        int patternSize = patternList.size();
        long[] pattern = new long[patternSize];
        int amplitudesSize = amplitudesList.size();
        int[] amplitudes = new int[amplitudesSize];
        // The two lists are converted separately and their lengths are never compared here;
        // createWaveform with amplitudes expects one amplitude per timing, for example timings [0,
        // 300, 200, 300] with amplitudes [0, 255, 0, 128].
        for (int i = 0; i < patternSize; i++) {
            pattern[i] = patternList.get(i);
        }
        for (int i = 0; i < amplitudesSize; i++) {
            amplitudes[i] = amplitudesList.get(i);
        }
        if (v.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= 26) {
                if (v.hasAmplitudeControl()) {
                    v.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, repeatIndex),
                            new AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build());
                } else {
                    // Without amplitude control, the amplitudes array is built but ignored.
                    v.vibrate(VibrationEffect.createWaveform(pattern, repeatIndex),
                            new AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build());
                }
            } else {
                v.vibrate(pattern, repeatIndex);
            }
        }
    }

}
