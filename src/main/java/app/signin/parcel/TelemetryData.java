/*
 * Parcelable record of a telemetry config version and a list of MethodInvocation entries, written
 * as SafeParcel fields 1 and 2 and read back by CREATOR. The list may start as null and is created
 * by the first addMethodInvocation call. It is the only state that can change after construction.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@com.google.android.gms.common.annotation.KeepForSdk
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "TelemetryDataCreator")
public class TelemetryData extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * ResponseListCreator must read fields 1 and 2 with the same types writeToParcel uses.
     */
    @androidx.annotation.NonNull
    public static final Parcelable.Creator<TelemetryData> CREATOR = new ResponseListCreator();

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 1, getter = "getTelemetryConfigVersion")
    private final int telemetryConfigVersion;
    /**
     * Not final, because addMethodInvocation may replace a null with a new list. A list passed to
     * the constructor is kept by reference, so later adds go into the caller's list, and a list
     * that cannot be modified makes add fail.
     */
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2, getter = "getMethodInvocations")
    private List methodInvocations;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public TelemetryData(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) int telemetryConfigVersion,
                         @androidx.annotation.Nullable
                         @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) List methodInvocations) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.methodInvocations = methodInvocations;
    }

    @androidx.annotation.Nullable
    public final List getMethodInvocations() {
        return methodInvocations;
    }

    /**
     * Adds in call order: starting from null, two calls leave an ArrayList holding the two entries
     * in the order they were added.
     */
    public final void addMethodInvocation(@androidx.annotation.NonNull MethodInvocation methodInvocation) {
        if (methodInvocations == null)
            methodInvocations = new ArrayList();
        methodInvocations.add(methodInvocation);
    }

    public final int getTelemetryConfigVersion() {
        return telemetryConfigVersion;
    }

    @Override
    public final void writeToParcel(@androidx.annotation.NonNull Parcel dest, int flags) {
        int beginObjectHeader = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 1, telemetryConfigVersion);
        // A null list is left out of the parcel, while an empty list is still written as field 2.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(dest, 2, methodInvocations, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
