package app.auth;

public class PhoneAuthProvider {
    @r.o0_2
    public static final String PHONE_PROVIDER_ID = "phone";

    @r.o0_2
    public static PhoneAuthCredential createCredential(@r.o0_2 MeasurePolicy measurePolicy) {
        v50.z_2.r(measurePolicy);
        return new PhoneAuthCredential(measurePolicy);
    }
}
