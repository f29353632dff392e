/*
 * Immutable SafeParcelable record with nine values: a method key, two status codes, start and end
 * times in milliseconds, an optional calling module id and entry point, a service id, and a
 * latency. writeToParcel writes each value under its own numeric field id inside an object header,
 * and CREATOR rebuilds instances from such parcels. All fields are final and are set only through
 * the nine-argument constructor, which the deprecated one calls.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.errorprone.annotations.InlineMe;

@KeepForSdk
@SafeParcelable.Class(
  creator = "MethodInvocationCreator"
)
public class MethodInvocation extends AbstractSafeParcelable
{

    /**
     * Delegates with a latencyMillis of -1, the same value that field declares as its default when
     * a parcel has no id 9.
     */
    @Deprecated
    @KeepForSdk
    @InlineMe(
      replacement = "this(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, -1)"
    )
    public MethodInvocation(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis, @Nullable String callingModuleId, @Nullable String callingEntryPoint, int serviceId)
    {
        this(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, -1);
    }

    /**
     * Parcels are read back through this creator, so it must use the same ids 1 to 9 that
     * writeToParcel writes.
     */
    @NonNull
    public static final Parcelable.Creator<MethodInvocation> CREATOR = new ErrorLogger();

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags)
    {
        int key = methodKey;
        // beginObjectHeader reserves a header and returns its position. finishObjectHeader later
        // fills in the size written since then, so every field write must sit between these two
        // calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 9 match the Param ids on the constructor and the Field ids below. Renumbering
        // one side breaks parcels exchanged with code that uses the other numbering.
        SafeParcelWriter.writeInt(parcel, 1, key);
        SafeParcelWriter.writeInt(parcel, 2, resultStatusCode);
        SafeParcelWriter.writeInt(parcel, 3, connectionResultStatusCode);
        SafeParcelWriter.writeLong(parcel, 4, startTimeMillis);
        SafeParcelWriter.writeLong(parcel, 5, endTimeMillis);
        // With the last argument false, a null string writes no field at all, so a reader finds id
        // 6 or 7 absent.
        SafeParcelWriter.writeString(parcel, 6, callingModuleId, false);
        SafeParcelWriter.writeString(parcel, 7, callingEntryPoint, false);
        SafeParcelWriter.writeInt(parcel, 8, serviceId);
        SafeParcelWriter.writeInt(parcel, 9, latencyMillis);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    /**
     * Constructor bound to the parcel format: each argument takes the value stored under the id in
     * its Param annotation. Every value is kept exactly as given, with no range checks, and end
     * before start is accepted.
     */
    @SafeParcelable.Constructor
    public MethodInvocation(@SafeParcelable.Param(
      id = 1
    ) int methodKey, @SafeParcelable.Param(
      id = 2
    ) int resultStatusCode, @SafeParcelable.Param(
      id = 3
    ) int connectionResultStatusCode, @SafeParcelable.Param(
      id = 4
    ) long startTimeMillis, @SafeParcelable.Param(
      id = 5
    ) long endTimeMillis, @Nullable @SafeParcelable.Param(
      id = 6
    ) String callingModuleId, @Nullable @SafeParcelable.Param(
      id = 7
    ) String callingEntryPoint, @SafeParcelable.Param(
      id = 8
    ) int serviceId, @SafeParcelable.Param(
      id = 9
    ) int latencyMillis)
    {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }

    @SafeParcelable.Field(
      getter = "getMethodKey",
      id = 1
    )
    private final int methodKey;

    @SafeParcelable.Field(
      getter = "getResultStatusCode",
      id = 2
    )
    private final int resultStatusCode;

    @SafeParcelable.Field(
      getter = "getConnectionResultStatusCode",
      id = 3
    )
    private final int connectionResultStatusCode;

    @SafeParcelable.Field(
      getter = "getStartTimeMillis",
      id = 4
    )
    private final long startTimeMillis;

    @SafeParcelable.Field(
      getter = "getEndTimeMillis",
      id = 5
    )
    private final long endTimeMillis;

    @SafeParcelable.Field(
      getter = "getCallingModuleId",
      id = 6
    )
    @Nullable
    private final String callingModuleId;

    @SafeParcelable.Field(
      getter = "getCallingEntryPoint",
      id = 7
    )
    @Nullable
    private final String callingEntryPoint;

    /**
     * Read as 0 when a parcel carries no id 8.
     */
    @SafeParcelable.Field(
      defaultValue = "0",
      getter = "getServiceId",
      id = 8
    )
    private final int serviceId;

    /**
     * Read as -1 when a parcel carries no id 9; the deprecated constructor also passes -1.
     */
    @SafeParcelable.Field(
      defaultValue = "-1",
      getter = "getLatencyMillis",
      id = 9
    )
    private final int latencyMillis;
}
