/*
 * Parcelable group of telemetry settings: a RootTelemetryConfiguration, two boolean switches, two
 * optional int arrays and an int limit. The constructor stores each argument as given and the
 * getters return it unchanged. writeToParcel writes them as SafeParcel fields 1 to 6 in id order,
 * and CREATOR, a SignInConfigCreator, reads them back. No value is checked or adjusted here, so
 * ranges, and any consistency between the two arrays, depend on the code that builds or reads the
 * object.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.annotation.KeepForSdk
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "ConnectionTelemetryConfigurationCreator")
public class ConnectionTelemetryConfiguration extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new SignInConfigCreator();

    /**
     * Marked non-null in the constructor but not checked. writeParcelable is called with false, so
     * a null value would simply be left out of the parcel.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 1, getter = "getRootTelemetryConfiguration")
    private final com.google.android.gms.common.internal.RootTelemetryConfiguration rootTelemetryConfiguration;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2, getter = "getMethodInvocationTelemetryEnabled")
    private final boolean methodInvocationTelemetryEnabled;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3, getter = "getMethodTimingTelemetryEnabled")
    private final boolean methodTimingTelemetryEnabled;

    /**
     * May be null. The array is kept by reference, not copied, so changes made through the
     * constructor argument or the getter show in this object.
     */
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 4, getter = "getMethodInvocationMethodKeyAllowlist")
    private final int[] methodInvocationMethodKeyAllowlist;

    /**
     * Stored and written unchanged; no range is enforced, so zero or negative values pass through
     * as given.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 5, getter = "getMaxMethodInvocationsLogged")
    private final int maxMethodInvocationsLogged;

    /**
     * Follows the same null and sharing rules as the field 4 array and is written as field 6.
     */
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 6, getter = "getMethodInvocationMethodKeyDisallowlist")
    private final int[] methodInvocationMethodKeyDisallowlist;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public ConnectionTelemetryConfiguration(@androidx.annotation.NonNull
                                            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) com.google.android.gms.common.internal.RootTelemetryConfiguration rootTelemetryConfiguration,
                                            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) boolean methodInvocationTelemetryEnabled,
                                            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) boolean methodTimingTelemetryEnabled,
                                            @androidx.annotation.Nullable
                                            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) int[] methodInvocationMethodKeyAllowlist,
                                            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 5) int maxMethodInvocationsLogged,
                                            @androidx.annotation.Nullable
                                            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 6) int[] methodInvocationMethodKeyDisallowlist) {

        // Arrays are assigned directly, so the caller's later changes to them show up in the
        // getters and in later writes.
        this.rootTelemetryConfiguration = rootTelemetryConfiguration;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.methodInvocationMethodKeyAllowlist = methodInvocationMethodKeyAllowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
        this.methodInvocationMethodKeyDisallowlist = methodInvocationMethodKeyDisallowlist;
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    public int getMaxMethodInvocationsLogged() {
        return maxMethodInvocationsLogged;
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.Nullable
    public int[] getMethodInvocationMethodKeyAllowlist() {
        // Returns the stored array itself, not a copy.
        return methodInvocationMethodKeyAllowlist;
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.Nullable
    public int[] getMethodInvocationMethodKeyDisallowlist() {
        return methodInvocationMethodKeyDisallowlist;
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    public boolean isMethodInvocationTelemetryEnabled() {
        return methodInvocationTelemetryEnabled;
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    public boolean isMethodTimingTelemetryEnabled() {
        return methodTimingTelemetryEnabled;
    }

    @androidx.annotation.NonNull
    public final com.google.android.gms.common.internal.RootTelemetryConfiguration getRootTelemetryConfiguration() {
        return rootTelemetryConfiguration;
    }

    @Override
    public final void writeToParcel(@androidx.annotation.NonNull Parcel out, int flags) {
        // beginObjectHeader reserves room for the object's length; the returned position tells
        // finishObjectHeader where to write it.
        int beginObjectHeader = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 1, this.rootTelemetryConfiguration, flags, false);
        // Fields 2 to 6 are read through the getters, so the parcel holds the same values callers
        // see.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(out, 2, this.isMethodInvocationTelemetryEnabled());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(out, 3, this.isMethodTimingTelemetryEnabled());
        // With writeNull false, a null array is left out entirely, so the reader finds field 4
        // missing rather than empty; field 6 below works the same way.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIntArray(out, 4, this.getMethodInvocationMethodKeyAllowlist(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 5, this.getMaxMethodInvocationsLogged());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIntArray(out, 6, this.getMethodInvocationMethodKeyDisallowlist(), false);
        // Writes the total size into the header reserved above, so a reader can skip or bound this
        // object as a whole.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
}
