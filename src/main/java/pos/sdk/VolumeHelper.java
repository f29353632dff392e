/*
 * Sets the music stream volume to a fraction of its maximum, chosen by device brand and model.
 * adjustVolume needs the static context set first. It picks a factor in tenths, computes
 * max*factor/10, and writes the volume only when that differs from the current value. adjustVolume
 * does not read factorTable or enabled.
 */
package pos.sdk;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public final class VolumeHelper {

    public static final byte[][] factorTable = {

        {9, 1, 18, 1, 0, 127, 32, 2, 9, 16},
        {9, 1, 18, 1, 0, 3, 3, 2, 9, 16},
        {9, 1, 18, 1, 1, 127, 127, 2, 9, 16},
        {18, 1, 36, 1, 0, 127, 127, 4, 18, 32}
    };

    public static final String model = android.os.Build.MODEL;
    public static final String brand = android.os.Build.BRAND;
    /**
     * When non-empty, this text is parsed as the factor and the brand and model lookup is skipped.
     */
    public static final String volumeFactorText = "";
    /**
     * Must be set before adjustVolume; while it is null the call does nothing.
     */
    public static Context context = null;
    public static boolean enabled = true;


    public static void adjustVolume() {

        if (context == null) {
            return;
        }

        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int curVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The factor is in tenths of maximum volume, so 8 means 80 percent.
        int factor = 0;

        // Text that is not a whole number makes parseInt throw NumberFormatException.
        if (!"".equals(volumeFactorText) && volumeFactorText != null) {
            factor = Integer.parseInt(volumeFactorText);
        } else {

            // Each brand is matched without regard to case, because the brand string is upper- or
            // lower-cased before comparison.
            if (brand.toUpperCase().equals("MOTO") || brand.toUpperCase().equals("MOTO_RTEU")
                    || brand.toLowerCase().equals("motorola")) {
                factor = 4;
            } else {
                if (brand.toLowerCase().equals("google")) {
                    factor = 8;
                } else if (brand.toLowerCase().equals("samsung")) {
                    if (model.equals("OMAP_SS")) {
                        factor = 6;
                    } else {
                        if (model.equals("GT-N7000")) {
                            factor = 8;
                        } else if (model.equals("GT-N7100") || model.equals("GT-S5570") || model.equals("SM-N9008")) {
                            factor = 10;
                        } else if (model.equals("SM-N9109W")) {
                            factor = 8;
                        } else {
                            factor = 9;
                        }
                    }
                } else if (brand.toUpperCase().equals("ZTE")) {
                    if (model.equals("ZTE U970") || model.equals("ZTE U930")) {
                        factor = 4;
                    } else {
                        factor = 6;
                    }
                } else if (brand.toUpperCase().equals("LENOVO")) {
                    if (model.equals("Lenovo A366t")) {
                        factor = 10;
                    } else if (model.equals("Lenovo A66t")) {
                        factor = 8;
                    } else {
                        factor = 9;
                    }

                } else if (brand.toLowerCase().equals("coolpad")) {
                    if (model.equals("Coolpad W706")) {
                        factor = 8;
                    } else {
                        factor = 10;
                    }
                } else if (brand.toLowerCase().equals("alps")) {
                    factor = 8;
                } else if (brand.toLowerCase().equals("xiaomi")) {
                    if (model.startsWith("MI 1S")) {
                        factor = 8;
                    } else {
                        factor = 8;
                    }
                } else if (brand.toLowerCase().equals("lge")) {
                    factor = 10;
                } else if (brand.toLowerCase().equals("huawei")) {
                    if (model.equals("PE-TL20")) {
                        factor = 9;
                    } else {
                        factor = 10;
                    }
                } else if (brand.toLowerCase().equals("honor")) {
                    if (model.equals("Che1-CL20")) {
                        factor = 8;
                    } else {
                        factor = 10;
                    }
                } else {
                    // Brands not listed get factor 10, which is full volume.
                    factor = 10;

                }
            }

            // These model checks run after the brand lookup and override its factor; for example,
            // "LG-P970" gets 10 whatever its brand gave.
            if (model.equals("U9200") || model.equals("U9200")) {
                factor = 8;
            } else if (model.equals("LG-P970")) {
                factor = 10;
            } else if (model.equals("HUAWEI T8600") || model.equals("HUAWEI T8600")) {
                factor = 4;
            } else if (model.equals("C8500")) {
                factor = 8;
            } else if (model.equals("MT887")) {
                factor = 4;
            }
        }

        // Integer division truncates: with a maximum of 15 and factor 8 this gives 120/10 = 12,
        // and with factor 9 it gives 135/10 = 13.
        int adjustVolume = maxVolume * factor / 10;
        PosLog.info("max volume = " + maxVolume + ",current = " + curVolume + " ,need set volume = " + adjustVolume + ",factor = " + factor);
        // Reads the current volume again instead of using curVolume; skipping equal values avoids
        // the sound that FLAG_PLAY_SOUND plays on each change.
        if (adjustVolume != mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, adjustVolume, AudioManager.FLAG_PLAY_SOUND);
        }
    }
}
