package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Telemetry settings for a connection. Parcel ids 1 to 6 match the constructor parameters and the
 * write order.
 */
@p50.a_2
@x50.d_2.a_2(creator = "ConnectionTelemetryConfigurationCreator")
public class ConnectionTelemetryConfiguration extends x50.a_2 {
    @p50.a_2
    @r.o0_2
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new SignInConfigCreator();

    @x50.d_2.c_2(id = 1, getter = "getRootTelemetryConfiguration")
    private final ConfigItem rootTelemetryConfiguration;

    @x50.d_2.c_2(id = 2, getter = "getMethodInvocationTelemetryEnabled")
    private final boolean methodInvocationTelemetryEnabled;

    @x50.d_2.c_2(id = 3, getter = "getMethodTimingTelemetryEnabled")
    private final boolean methodTimingTelemetryEnabled;

    @r.q0_2
    @x50.d_2.c_2(id = 4, getter = "getMethodInvocationMethodKeyAllowlist")
    private final int[] methodInvocationMethodKeyAllowlist;

    /**
     * No range check is made, so zero or negative values are kept as given.
     */
    @x50.d_2.c_2(id = 5, getter = "getMaxMethodInvocationsLogged")
    private final int maxMethodInvocationsLogged;

    @r.q0_2
    @x50.d_2.c_2(id = 6, getter = "getMethodInvocationMethodKeyDisallowlist")
    private final int[] methodInvocationMethodKeyDisallowlist;

    @x50.d_2.b_2
    public ConnectionTelemetryConfiguration(@r.o0_2
                                            @x50.d_2.e_2(id = 1) ConfigItem rootTelemetryConfiguration,
                                            @x50.d_2.e_2(id = 2) boolean methodInvocationTelemetryEnabled,
                                            @x50.d_2.e_2(id = 3) boolean methodTimingTelemetryEnabled,
                                            @r.q0_2
                                            @x50.d_2.e_2(id = 4) int[] methodInvocationMethodKeyAllowlist,
                                            @x50.d_2.e_2(id = 5) int maxMethodInvocationsLogged,
                                            @r.q0_2
                                            @x50.d_2.e_2(id = 6) int[] methodInvocationMethodKeyDisallowlist) {

        // Every argument is stored as given, without validation or copying.
        this.rootTelemetryConfiguration = rootTelemetryConfiguration;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.methodInvocationMethodKeyAllowlist = methodInvocationMethodKeyAllowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
        this.methodInvocationMethodKeyDisallowlist = methodInvocationMethodKeyDisallowlist;
    }

    @p50.a_2
    public int getMaxMethodInvocationsLogged() {
        return maxMethodInvocationsLogged;
    }

    @p50.a_2
    @r.q0_2
    public int[] getMethodInvocationMethodKeyAllowlist() {
        return methodInvocationMethodKeyAllowlist;
    }

    @p50.a_2
    @r.q0_2
    public int[] getMethodInvocationMethodKeyDisallowlist() {
        return methodInvocationMethodKeyDisallowlist;
    }

    @p50.a_2
    public boolean isMethodInvocationTelemetryEnabled() {
        return methodInvocationTelemetryEnabled;
    }

    @p50.a_2
    public boolean isMethodTimingTelemetryEnabled() {
        return methodTimingTelemetryEnabled;
    }

    @r.o0_2
    public final ConfigItem getRootTelemetryConfiguration() {
        return rootTelemetryConfiguration;
    }

    @Override
    public final void writeToParcel(@r.o0_2 Parcel out, int flags) {
        int beginObjectHeader = x50.c_2.a(out);
        x50.c_2.S(out, 1, this.rootTelemetryConfiguration, flags, false);
        // Writes go through the public getters, so a subclass overriding them changes what is
        // parcelled.
        x50.c_2.g(out, 2, this.isMethodInvocationTelemetryEnabled());
        x50.c_2.g(out, 3, this.isMethodTimingTelemetryEnabled());
        x50.c_2.G(out, 4, this.getMethodInvocationMethodKeyAllowlist(), false);
        x50.c_2.F(out, 5, this.getMaxMethodInvocationsLogged());
        x50.c_2.G(out, 6, this.getMethodInvocationMethodKeyDisallowlist(), false);
        x50.c_2.b(out, beginObjectHeader);
    }
}
