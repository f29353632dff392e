/*
 * Defines fixed quality constants, each a value object carrying an int and a label, plus two
 * static lookups. isSupported tests membership in a set of six that leaves out NONE, and
 * getSortedQualities returns the four resolution tiers from highest to lowest.
 */
package app.media.quality;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import com.google.auto.value.AutoValue;

@RequiresApi(21)
public class VideoQuality {
    public static final VideoQuality SD = QualityTier.create(4, "SD");

    public static final VideoQuality HD = QualityTier.create(5, "HD");

    public static final VideoQuality FHD = QualityTier.create(6, "FHD");

    public static final VideoQuality UHD = QualityTier.create(8, "UHD");

    public static final VideoQuality LOWEST = QualityTier.create(0, "LOWEST");

    public static final VideoQuality HIGHEST = QualityTier.create(1, "HIGHEST");

    /**
     * A special quality indicating that no quality is available.
     */
    static final VideoQuality NONE = QualityTier.create(-1, "NONE");

    /**
     * Built from the constants above, so they must stay declared first; otherwise the set would
     * hold nulls.
     */
    private static final Set<VideoQuality> SUPPORTED_QUALITIES = new HashSet<>(Arrays.asList(LOWEST,
            HIGHEST, SD, HD, FHD, UHD));

    // Ordered from higher quality to lower quality.
    private static final List<VideoQuality> ORDERED_QUALITIES =
            Arrays.asList(UHD, FHD, HD, SD);

    static boolean isSupported(@NonNull VideoQuality quality) {
        return SUPPORTED_QUALITIES.contains(quality);
    }

    @NonNull
    static List<VideoQuality> getSortedQualities() {
        // Returns a fresh copy on each call, so callers may sort or change it without touching the
        // shared list.
        return new ArrayList<>(ORDERED_QUALITIES);
    }

    /**
     * Private constructor: only nested classes such as QualityTier can extend it.
     */
    private VideoQuality() {
    }

    @AutoValue
    abstract static class QualityTier extends VideoQuality {

        QualityTier() {
        }

        @NonNull
        static QualityTier create(int value, @NonNull String name) {
            return new EmvConfig(value, name);
        }

        abstract int getValue();

        @NonNull
        abstract String getLabel();
    }
}
