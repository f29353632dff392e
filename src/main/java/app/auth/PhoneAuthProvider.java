/*
 * A static factory that wraps a MeasurePolicy in a PhoneAuthCredential, and its provider id
 * constant is phone.
 */
package app.auth;

public class PhoneAuthProvider {
    @androidx.annotation.NonNull
    public static final String PHONE_PROVIDER_ID = "phone";

    @androidx.annotation.NonNull
    public static PhoneAuthCredential createCredential(@androidx.annotation.NonNull MeasurePolicy measurePolicy) {
        // A null argument fails here, before the constructor repeats the same check.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(measurePolicy);
        return new PhoneAuthCredential(measurePolicy);
    }
}
