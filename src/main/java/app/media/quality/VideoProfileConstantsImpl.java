package app.media.quality;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * The value class behind {@link VideoProfileConstants} (what AutoValue would generate).
 */
final class VideoProfileConstantsImpl extends VideoProfileConstants {
    /**
     * The fields are set once in the constructor. The error may be null.
     */
    private final int state;
    private final double rawValue;
    @Nullable private final Throwable error;

    VideoProfileConstantsImpl(int state, double rawValue, @Nullable Throwable error) {
        this.state = state;
        this.rawValue = rawValue;
        this.error = error;
    }

    @Override
    public int getState() {
        return state;
    }

    @Nullable
    @Override
    public Throwable getError() {
        return error;
    }

    @Override
    double getRawValue() {
        return rawValue;
    }

    @Override
    public String toString() {
        return "VideoProfileConstants{state=" + state + ", rawValue=" + rawValue + ", error=" + error + "}";
    }

    /**
     * Comparing the rawValue bit patterns makes NaN equal to NaN while 0.0 and -0.0 differ.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VideoProfileConstants)) return false;
        VideoProfileConstants that = (VideoProfileConstants) o;
        return state == that.getState()
                && Double.doubleToLongBits(rawValue) == Double.doubleToLongBits(that.getRawValue())
                && Objects.equals(error, that.getError());
    }

    /**
     * Objects.hash boxes rawValue, and Double.hashCode also works from the bit pattern. That keeps
     * the hash consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(state, rawValue, error);
    }
}
