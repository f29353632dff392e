package app.auth;

public class PhoneAuthCredential extends MultiFactorAssertion {
    private final MeasurePolicy credential;

    public PhoneAuthCredential(@r.o0_2 MeasurePolicy measurePolicy) {
        v50.z_2.r(measurePolicy);
        // Stored as given; getCredential returns this same instance.
        this.credential = measurePolicy;
    }

    @Override
    @r.o0_2
    public String getFactorId() {
        return "phone";
    }

    @r.o0_2
    public final MeasurePolicy getCredential() {
        return this.credential;
    }
}
