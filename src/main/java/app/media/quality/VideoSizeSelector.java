package app.media.quality;

import android.util.Range;
import android.util.Rational;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.google.auto.value.AutoValue;
import androidx.camera.core.impl.utils.AspectRatioUtil;
import androidx.camera.core.internal.utils.SizeUtil;

/**
 * Buckets sizes by quality and aspect ratio index. Each bucket is ordered by closeness to that
 * quality's default area.
 */
@RequiresApi(21)
class VideoSizeSelector {
    private static final Map<VideoQuality, Range<Integer>> HEIGHT_RANGES = new HashMap<>();

    static {
        // Ranges are inclusive and disjoint, so HashMap order cannot change findQuality's answer.
        // Heights 1440 to 2159, up to 240, and from 4320 match no quality. For example, 1920x1080
        // is FHD and 2560x1440 is none.
        HEIGHT_RANGES.put(VideoQuality.UHD, Range.create(2160, 4319));
        HEIGHT_RANGES.put(VideoQuality.FHD, Range.create(1080, 1439));
        HEIGHT_RANGES.put(VideoQuality.HD, Range.create(720, 1079));
        HEIGHT_RANGES.put(VideoQuality.SD, Range.create(241, 719));
    }

    private static final Map<Integer, Rational> ASPECT_RATIOS = new HashMap<>();

    static {
        ASPECT_RATIOS.put(0, AspectRatioUtil.ASPECT_RATIO_4_3);
        ASPECT_RATIOS.put(1, AspectRatioUtil.ASPECT_RATIO_16_9);
    }

    /**
     * Negative when lhs is nearer the target. Target 100, lhs area 90 and rhs area 130 give 10 -
     * 30 = -20, so lhs sorts first.
     */
    private static int compareByArea(int target, @NonNull Size lhs, @NonNull Size rhs) {
        int lhsArea = SizeUtil.getArea(lhs);
        int rhsArea = SizeUtil.getArea(rhs);

        return Math.abs(lhsArea - target) - Math.abs(rhsArea - target);
    }

    // Map that separates the provided sizes into buckets by resolution and aspect ratio.
    private final Map<SizeKey, List<Size>> sizesByKey = new HashMap<>();

    VideoSizeSelector(@NonNull List<Size> sizes, @NonNull Map<VideoQuality, Size> defaults) {
        // Add keys for each quality, in case we get a quality but have no sizes that map to it.
        // The implementation can expect that if it asks for a quality, it will get a non-null list
        // for that quality.
        for (VideoQuality videoQuality : HEIGHT_RANGES.keySet()) {
            // 4 qualities times (UNSPECIFIED plus 2 ratios) gives 12 preset lists, so the
            // requireNonNull calls below hold for these qualities.
            sizesByKey.put(SizeKey.create(videoQuality, VideoCapabilities.UNSPECIFIED), new ArrayList<>());
            for (Integer aspectRatio : ASPECT_RATIOS.keySet()) {
                sizesByKey.put(SizeKey.create(videoQuality, aspectRatio), new ArrayList<>());
            }
        }

        // Defaults fill only the UNSPECIFIED buckets and sizes fill only the ratio buckets.
        // Sorting runs last so it covers both.
        addDefaultSizes(defaults);
        addSizes(sizes);

        sortSizesByDefault(defaults);
    }

    private void addDefaultSizes(@NonNull Map<VideoQuality, Size> defaults) {
        for (Map.Entry<VideoQuality, Size> entry : defaults.entrySet()) {
            // Throws NullPointerException for a key outside UHD, FHD, HD and SD, such as LOWEST.
            // The default's height is not checked against its range.
            Objects.requireNonNull(findSizes(entry.getKey(), VideoCapabilities.UNSPECIFIED)).add(entry.getValue());
        }
    }

    private void addSizes(@NonNull List<Size> sizes) {
        for (Size size : sizes) {
            VideoQuality videoQuality = findQuality(size);
            if (videoQuality == null) {
                continue; // failed to find a quality for the size
            }

            Integer aspectRatio = findAspectIndex(size);
            if (aspectRatio == null) {
                continue; // failed to find an aspect ratio for the size
            }

            Objects.requireNonNull(findSizes(videoQuality, aspectRatio)).add(size);
        }
    }

    @Nullable
    private static Integer findAspectIndex(@NonNull Size size) {
        for (Map.Entry<Integer, Rational> entry : ASPECT_RATIOS.entrySet()) {
            // If a size matched both ratios, HashMap iteration order would pick the index.
            if (AspectRatioUtil.hasMatchingAspectRatio(size, entry.getValue(), SizeUtil.RESOLUTION_VGA)) {
                return entry.getKey();
            }
        }

        return null;
    }


    @Nullable
    private static VideoQuality findQuality(@NonNull Size size) {
        for (Map.Entry<VideoQuality, Range<Integer>> entry : HEIGHT_RANGES.entrySet()) {
            if (entry.getValue().contains(size.getHeight())) {
                return entry.getKey();
            }
        }

        return null;
    }

    @Nullable
    private List<Size> findSizes(@NonNull VideoQuality videoQuality, int aspectRatio) {
        return sizesByKey.get(SizeKey.create(videoQuality, aspectRatio));
    }

    private void sortSizesByDefault(@NonNull Map<VideoQuality, Size> defaults) {
        for (Map.Entry<SizeKey, List<Size>> entry : sizesByKey.entrySet()) {
            Size defaultSize = defaults.get(entry.getKey().getQuality());
            if (defaultSize == null) {
                continue;
            }

            // Sort the sizes by distance to the default size
            int defaultSizeArea = SizeUtil.getArea(defaultSize);
            // Collections.sort is stable, so equally distant sizes keep insertion order. Buckets
            // without a default are skipped and stay unsorted.
            Collections.sort(entry.getValue(), (size, t1) -> compareByArea(defaultSizeArea, size, t1));
        }
    }

    @NonNull
    List<Size> getSizes(@NonNull VideoQuality videoQuality, int aspectRatio) {
        List<Size> sizes = findSizes(videoQuality, aspectRatio);
        // Returns a copy. An unknown key such as LOWEST yields an empty list, never null.
        return sizes != null ? new ArrayList<>(sizes) : new ArrayList<>(0);
    }

    @AutoValue
    abstract static class SizeKey {
        static SizeKey create(@NonNull VideoQuality videoQuality, int aspectRatio) {
            return new SizeKeyImpl(videoQuality, aspectRatio);
        }

        /**
         * The quality the size should be paired with.
         */
        @NonNull
        abstract VideoQuality getQuality();

        /**
         * The aspect ratio index the size should have, as keyed in ASPECT_RATIOS.
         */
        abstract int getAspectIndex();
    }
}
