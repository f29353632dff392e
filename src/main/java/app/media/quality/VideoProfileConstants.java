/*
 * Immutable result holding a state code, an optional error and a numeric value, created only
 * through the package-level create factory. isOk, isFailure and getValue interpret the state:
 * isFailure checks membership in a fixed set, and getValue masks the raw value for disabled
 * profiles.
 */
package app.media.quality;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import com.google.auto.value.AutoValue;

@AutoValue
@RequiresApi(21)
public abstract class VideoProfileConstants {

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public @interface StateMarker {
    }

    public static final int STATE_OK = 0;

    public static final int STATE_DISABLED = 1;

    public static final int STATE_FAILED = 2;

    public static final int STATE_TIMEOUT = 3;

    public static final int STATE_CANCELED = 4;

    public static final int STATE_INVALID = 5;

    /**
     * Only FAILED, TIMEOUT and CANCELED count; OK, DISABLED, INVALID and unknown codes make
     * isFailure return false.
     */
    private static final Set<Integer> FAILURE_STATES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(STATE_FAILED, STATE_TIMEOUT, STATE_CANCELED)));

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static final double DEFAULT_VALUE = 0;

    VideoProfileConstants() {
    }

    @NonNull
    static VideoProfileConstants create(int state, @Nullable Throwable error, double value) {
        // The implementation constructor takes value before error, unlike this method's order;
        // state is not checked against the constants.
        return new VideoProfileConstantsImpl(state, value, error);
    }

    public abstract int getState();

    @Nullable
    public abstract Throwable getError();

    public boolean isOk() {
        return getState() == STATE_OK;
    }

    /**
     * Returns {@link #DEFAULT_VALUE} for a disabled profile, otherwise the raw value.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @OptIn(markerClass = ExperimentalVideoApi.class)
    public double getValue() {
        // Example: state 1 with raw value 3.5 returns 0.0, while state 2 with raw value 3.5
        // returns 3.5.
        if (getState() == STATE_DISABLED) {
            return DEFAULT_VALUE;
        }
        return getRawValue();
    }

    public boolean isFailure() {
        return FAILURE_STATES.contains(getState());
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    abstract double getRawValue();
}
