package app.media.quality;

import androidx.annotation.NonNull;

/**
 * The value class behind {@link VideoSizeSelector.SizeKey} (what AutoValue would generate); it is
 * a map key, so equality is by quality and aspect index.
 */
final class SizeKeyImpl extends VideoSizeSelector.SizeKey {
    /**
     * The key is built once and never changes afterwards, which a map key needs.
     */
    private final VideoQuality quality;
    private final int aspectIndex;

    /**
     * A null quality fails here, so equals and hashCode can call it without a check.
     */
    SizeKeyImpl(VideoQuality quality, int aspectIndex) {
        if (quality == null) throw new NullPointerException("Null quality");
        this.quality = quality;
        this.aspectIndex = aspectIndex;
    }

    @NonNull
    @Override
    VideoQuality getQuality() {
        return quality;
    }

    @Override
    int getAspectIndex() {
        return aspectIndex;
    }

    @Override
    public String toString() {
        return "SizeKey{quality=" + quality + ", aspectIndex=" + aspectIndex + "}";
    }

    /**
     * Any SizeKey with an equal quality and the same aspect index matches, so lookups work across
     * implementations.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VideoSizeSelector.SizeKey)) return false;
        VideoSizeSelector.SizeKey that = (VideoSizeSelector.SizeKey) o;
        return quality.equals(that.getQuality()) && aspectIndex == that.getAspectIndex();
    }

    /**
     * The hash follows quality.hashCode(). A quality whose hash changes after insertion would be
     * lost in a map.
     */
    @Override
    public int hashCode() {
        return (quality.hashCode() ^ 1000003) * 1000003 ^ aspectIndex;
    }
}
