package app.media.quality;

import android.util.Range;

import androidx.annotation.NonNull;

/**
 * The value class behind {@link VideoCapabilities} and its builder (what AutoValue would
 * generate). build() refuses a builder with a property left unset.
 */
final class VideoCapabilitiesImpl extends VideoCapabilities {
    /**
     * The fields are final and set only through Builder.build(), which checks that each one was
     * set.
     */
    private final Range<Integer> widthRange;
    private final int widthAlignment;
    private final Range<Integer> heightRange;
    private final int heightAlignment;
    private final int frameRate;

    private VideoCapabilitiesImpl(Range<Integer> widthRange, int widthAlignment, Range<Integer> heightRange,
                                  int heightAlignment, int frameRate) {
        this.widthRange = widthRange;
        this.widthAlignment = widthAlignment;
        this.heightRange = heightRange;
        this.heightAlignment = heightAlignment;
        this.frameRate = frameRate;
    }

    @NonNull
    @Override
    public Range<Integer> widthRange() {
        return widthRange;
    }

    @Override
    public int widthAlignment() {
        return widthAlignment;
    }

    @NonNull
    @Override
    public Range<Integer> heightRange() {
        return heightRange;
    }

    @Override
    public int heightAlignment() {
        return heightAlignment;
    }

    @Override
    public int frameRate() {
        return frameRate;
    }

    @NonNull
    @Override
    public VideoCapabilities.Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "VideoCapabilities{widthRange=" + widthRange + ", widthAlignment=" + widthAlignment
                + ", heightRange=" + heightRange + ", heightAlignment=" + heightAlignment
                + ", frameRate=" + frameRate + "}";
    }

    /**
     * Ranges are compared with Range.equals, which compares their bounds. The ints are compared
     * directly. Any VideoCapabilities with the same five values is equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VideoCapabilities)) return false;
        VideoCapabilities that = (VideoCapabilities) o;
        return widthRange.equals(that.widthRange()) && widthAlignment == that.widthAlignment()
                && heightRange.equals(that.heightRange()) && heightAlignment == that.heightAlignment()
                && frameRate == that.frameRate();
    }

    /**
     * Folds the fields in declaration order. Reordering them changes every hash but keeps it
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        int h = widthRange.hashCode();
        h = h * 1000003 ^ widthAlignment;
        h = h * 1000003 ^ heightRange.hashCode();
        h = h * 1000003 ^ heightAlignment;
        return h * 1000003 ^ frameRate;
    }

    /**
     * The int properties are held as Integer so that an unset one stays null and build() can
     * detect it.
     */
    static final class Builder extends VideoCapabilities.Builder {
        private Range<Integer> widthRange;
        private Integer widthAlignment;
        private Range<Integer> heightRange;
        private Integer heightAlignment;
        private Integer frameRate;

        Builder() {
        }

        /**
         * Used by toBuilder(). It starts with every property set, so build() succeeds unless one
         * is changed.
         */
        private Builder(VideoCapabilities source) {
            widthRange = source.widthRange();
            widthAlignment = source.widthAlignment();
            heightRange = source.heightRange();
            heightAlignment = source.heightAlignment();
            frameRate = source.frameRate();
        }

        @NonNull
        @Override
        public VideoCapabilities.Builder widthRange(@NonNull Range<Integer> range) {
            // A null range is rejected at once instead of surfacing as "missing" in build().
            if (range == null) throw new NullPointerException("Null widthRange");
            widthRange = range;
            return this;
        }

        @NonNull
        @Override
        public VideoCapabilities.Builder widthAlignment(int alignment) {
            widthAlignment = alignment;
            return this;
        }

        @NonNull
        @Override
        public VideoCapabilities.Builder heightRange(@NonNull Range<Integer> range) {
            if (range == null) throw new NullPointerException("Null heightRange");
            heightRange = range;
            return this;
        }

        @NonNull
        @Override
        public VideoCapabilities.Builder heightAlignment(int alignment) {
            heightAlignment = alignment;
            return this;
        }

        @NonNull
        @Override
        public VideoCapabilities.Builder frameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        @NonNull
        @Override
        public VideoCapabilities build() {
            // All five properties must be set. An empty Builder() with any of them skipped throws
            // here without naming which one.
            if (widthRange == null || widthAlignment == null || heightRange == null
                    || heightAlignment == null || frameRate == null) {
                throw new IllegalStateException("Missing required properties of VideoCapabilities");
            }
            return new VideoCapabilitiesImpl(widthRange, widthAlignment, heightRange, heightAlignment, frameRate);
        }
    }
}
