package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identifies a client by process id and package name.
 */
@p50.a_2
@x50.d_2.a_2(creator = "ClientIdentityCreator")
@x50.d_2.g_2(1000)
public class ClientIdentity extends x50.a_2 {
    @p50.a_2
    @r.o0_2
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new IntStringCreator();

    @p50.a_2
    @x50.d_2.c_2(id = 1, defaultValueUnchecked = "0")
    public final int pid;

    @p50.a_2
    @x50.d_2.c_2(id = 2, defaultValueUnchecked = "null")
    @r.q0_2
    public final String packageName;

    @x50.d_2.b_2
    public ClientIdentity(@x50.d_2.e_2(id = 1) int pid,
                          @r.q0_2
                          @x50.d_2.e_2(id = 2) String packageName) {
        this.pid = pid;
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(@r.q0_2 Object other) {
        if (other == null || !(other instanceof ClientIdentity)) {
            return false;
        } else {
            if (other == this) {
                return true;
            }

            ClientIdentity clientIdentity = (ClientIdentity) other;
            // Both fields must match. packageName may be null on either side.
            return clientIdentity.pid == this.pid && ObjectUtils.equal(clientIdentity.packageName, this.packageName);
        }
    }

    @Override
    public final int hashCode() {
        // Uses only pid, so equal objects always share a hash. Identities that differ only in
        // package name collide.
        return pid;
    }

    @Override
    @r.o0_2
    public final String toString() {
        // Example: pid 1234 with no package name gives "1234:null".
        return pid + ":" + packageName;
    }

    @Override
    public final void writeToParcel(@r.o0_2 Parcel out, int flag) {
        int pid = this.pid;
        int beginObjectHeader = x50.c_2.a(out);
        x50.c_2.F(out, 1, pid);
        x50.c_2.Y(out, 2, packageName, false);
        x50.c_2.b(out, beginObjectHeader);
    }
}
