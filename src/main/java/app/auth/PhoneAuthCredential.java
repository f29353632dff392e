/*
 * A multi-factor assertion with the factor id phone. It wraps one MeasurePolicy, which is set once
 * in the constructor and returned unchanged by getCredential.
 */
package app.auth;

public class PhoneAuthCredential extends MultiFactorAssertion {
    private final MeasurePolicy credential;

    public PhoneAuthCredential(@androidx.annotation.NonNull MeasurePolicy measurePolicy) {
        // Null is rejected here, so getCredential never returns null.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(measurePolicy);
        this.credential = measurePolicy;
    }

    @Override
    @androidx.annotation.NonNull
    public String getFactorId() {
        return "phone";
    }

    @androidx.annotation.NonNull
    public final MeasurePolicy getCredential() {
        return this.credential;
    }
}
