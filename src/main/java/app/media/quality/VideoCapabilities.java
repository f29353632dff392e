/*
 * Immutable value type describing video size limits: width and height ranges, their alignments and
 * a frame rate, created through the builder. builder() presets every property, so callers set only
 * what differs and build() succeeds; toBuilder copies existing values for edits. Also declares
 * integer constants and two source-only marker annotations.
 */
package app.media.quality;

import android.util.Range;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import com.google.auto.value.AutoValue;

@AutoValue
@RestrictTo(RestrictTo.Scope.LIBRARY)
@RequiresApi(21)
public abstract class VideoCapabilities {

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public @interface CapabilityMarker {
    }

    public static final int TYPE_0 = 0;

    public static final int TYPE_1 = 1;

    public static final int TYPE_2_ALT = 2;

    public static final int UNSPECIFIED_COUNT = -1;

    public static final int UNSPECIFIED_LIMIT = -1;

    // the default is [0, int.max]
    @NonNull
    public static final Range<Integer> DEFAULT_WIDTH_RANGE = new Range<>(0, Integer.MAX_VALUE);

    // the default is [0, int.max]
    @NonNull
    public static final Range<Integer> DEFAULT_HEIGHT_RANGE = new Range<>(0, Integer.MAX_VALUE);

    /**
     * UNSPECIFIED (-1) is the builder's default for frame rate and both alignments.
     */
    public static final int UNSPECIFIED = -1;

    public static final int TYPE_2 = 2;

    public static final int MAX_COUNT = 5;

    // Defaults
    public static final VideoCapabilities DEFAULT = builder().widthAlignment(
            0).build();

    /**
     * Package-private constructor limits subclasses to this package.
     */
    VideoCapabilities() {
    }

    /**
     * Reads DEFAULT_WIDTH_RANGE and DEFAULT_HEIGHT_RANGE, so DEFAULT, which calls this during
     * class initialization, must stay declared below those two fields; placed above them it would
     * pass null ranges.
     */
    @NonNull
    public static Builder builder() {
        // Example: DEFAULT overrides only widthAlignment, giving widthAlignment 0, heightAlignment
        // -1, frameRate -1 and both ranges [0, 2147483647].
        return new VideoCapabilitiesImpl.Builder().frameRate(UNSPECIFIED)
                .heightAlignment(UNSPECIFIED)
                .widthAlignment(UNSPECIFIED)
                .widthRange(DEFAULT_WIDTH_RANGE)
                .heightRange(
                        DEFAULT_HEIGHT_RANGE);
    }

    @NonNull
    public abstract Range<Integer> widthRange();

    public abstract int widthAlignment();

    @NonNull
    public abstract Range<Integer> heightRange();

    public abstract int heightAlignment();

    public abstract int frameRate();

    /**
     * Returns a new builder using these capabilities.
     */
    @NonNull
    public abstract Builder toBuilder();

    /**
     * Builder for constructing video capabilities.
     */
    @AutoValue.Builder
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public abstract static class Builder {
        Builder() {
        }

        @NonNull
        public abstract VideoCapabilities build();

        @NonNull
        public abstract Builder widthRange(@NonNull Range<Integer> range);

        @NonNull
        public abstract Builder widthAlignment(int alignment);

        @NonNull
        public abstract Builder heightRange(@NonNull Range<Integer> range);

        @NonNull
        public abstract Builder heightAlignment(int alignment);

        @NonNull
        public abstract Builder frameRate(int frameRate);
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public @interface ProfileMarker {
    }
}
