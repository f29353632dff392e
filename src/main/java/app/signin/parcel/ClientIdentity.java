/*
 * Parcelable pair of a process id and an optional package name, written by SafeParcelWriter as
 * fields 1 and 2 and read back through CREATOR. Equality compares both fields, but the hash uses
 * only the pid. Identities that differ only in package name therefore share a hash value while
 * staying unequal.
 */
package app.signin.parcel;

import com.google.android.gms.common.internal.Objects;
import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.annotation.KeepForSdk
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "ClientIdentityCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1000)
public class ClientIdentity extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * CREATOR is an IntStringCreator; it must read fields 1 and 2 with the same types that
     * writeToParcel writes.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new IntStringCreator();

    @com.google.android.gms.common.annotation.KeepForSdk
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 1, defaultValueUnchecked = "0")
    public final int pid;

    @com.google.android.gms.common.annotation.KeepForSdk
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2, defaultValueUnchecked = "null")
    @androidx.annotation.Nullable
    public final String packageName;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public ClientIdentity(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) int pid,
                          @androidx.annotation.Nullable
                          @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) String packageName) {
        this.pid = pid;
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object other) {
        if (other == null || !(other instanceof ClientIdentity)) {
            return false;
        } else {
            if (other == this) {
                return true;
            }

            ClientIdentity clientIdentity = (ClientIdentity) other;
            return clientIdentity.pid == this.pid && Objects.equal(clientIdentity.packageName, this.packageName);
        }
    }

    @Override
    public final int hashCode() {
        // Hashing only the pid stays consistent with equals, because equal objects always have
        // equal pids.
        return pid;
    }

    @Override
    @androidx.annotation.NonNull
    public final String toString() {
        // For example, pid 1234 with a null package name prints "1234:null".
        return pid + ":" + packageName;
    }

    @Override
    public final void writeToParcel(@androidx.annotation.NonNull Parcel out, int flag) {
        int pid = this.pid;
        // The position returned here must be passed to finishObjectHeader, which writes the
        // object's total length once the fields are written.
        int beginObjectHeader = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 1, pid);
        // With false as the last argument, a null packageName is left out of the parcel, so field
        // 2 is absent rather than written as null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 2, packageName, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
}
