package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Field ids 1 and 2 written in writeToParcel must match the ids the creator reads.
 */
@p50.a_2
@x50.d_2.a_2(creator = "TelemetryDataCreator")
public class TelemetryData extends x50.a_2 {
    @r.o0_2
    public static final Parcelable.Creator<TelemetryData> CREATOR = new ResponseListCreator();

    @x50.d_2.c_2(id = 1, getter = "getTelemetryConfigVersion")
    private final int telemetryConfigVersion;
    @gp0.h_2
    @x50.d_2.c_2(id = 2, getter = "getMethodInvocations")
    private List methodInvocations;

    @x50.d_2.b_2
    public TelemetryData(@x50.d_2.e_2(id = 1) int telemetryConfigVersion,
                         @gp0.h_2
                         @x50.d_2.e_2(id = 2) List methodInvocations) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.methodInvocations = methodInvocations;
    }

    @r.q0_2
    public final List getMethodInvocations() {
        // Returns the live list, or null. Later calls to addMethodInvocation show through to
        // callers.
        return methodInvocations;
    }

    public final void addMethodInvocation(@r.o0_2 MethodInvocation methodInvocation) {
        // The constructor may pass null, so the list is created on the first add.
        if (methodInvocations == null)
            methodInvocations = new ArrayList();
        methodInvocations.add(methodInvocation);
    }

    public final int getTelemetryConfigVersion() {
        return telemetryConfigVersion;
    }

    @Override
    public final void writeToParcel(@r.o0_2 Parcel dest, int flags) {
        int beginObjectHeader = x50.c_2.a(dest);
        x50.c_2.F(dest, 1, telemetryConfigVersion);
        x50.c_2.d0(dest, 2, methodInvocations, false);
        x50.c_2.b(dest, beginObjectHeader);
    }
}
