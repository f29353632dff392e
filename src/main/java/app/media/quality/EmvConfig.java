package app.media.quality;

import androidx.annotation.NonNull;

/**
 * The value class behind {@link VideoQuality.QualityTier} (what AutoValue would generate).
 */
final class EmvConfig extends VideoQuality.QualityTier {
    private final int value;
    private final String label;

    /**
     * A null label fails here, at construction. A missing label never shows up later in equals or
     * hashCode.
     */
    EmvConfig(int value, String label) {
        if (label == null) throw new NullPointerException("Null label");
        this.value = value;
        this.label = label;
    }

    @Override
    int getValue() {
        return value;
    }

    @NonNull
    @Override
    String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "QualityTier{value=" + value + ", label=" + label + "}";
    }

    /**
     * Any QualityTier with the same value and label is equal, not only an EmvConfig.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VideoQuality.QualityTier)) return false;
        VideoQuality.QualityTier that = (VideoQuality.QualityTier) o;
        return value == that.getValue() && label.equals(that.getLabel());
    }

    /**
     * Mixes value first, then label, in int arithmetic that may wrap. For example, value 0 gives
     * -721379959 before the label's hash is XORed in.
     */
    @Override
    public int hashCode() {
        return (value ^ 1000003) * 1000003 ^ label.hashCode();
    }
}
