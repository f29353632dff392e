/*
 * Parcelable request that carries an account, a session id and an optional GoogleSignInAccount
 * hint, and writes a version number as field 1. The public constructor fixes the version at 2. The
 * package-private constructor takes any version, so ResolveAccountRequestCreator can rebuild an
 * object with the version it read. writeToParcel and the creator must agree on field ids 1 to 4
 * and their types.
 */
package app.signin.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "ResolveAccountRequestCreator")
public final class ResolveAccountRequest extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * The creator returns a plain Object, which is the ResolveAccountRequest it builds.
     */
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ResolveAccountRequestCreator();

    /**
     * Always 2 for requests built by the public constructor. A request read from a parcel keeps
     * the version written there, or 0 when field 1 is missing.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.VersionField(id = 1)
    final int version;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2, getter = "getAccount")
    private final Account account;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3, getter = "getSessionId")
    private final int sessionId;

    /**
     * May be null; in that case writeToParcel leaves field 4 out and the creator reads the hint
     * back as null.
     */
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 4, getter = "getSignInAccountHint")
    private final GoogleSignInAccount signInAccountHint;

    /**
     * Stores all four values unchanged; the creator calls this with whatever it parsed.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    ResolveAccountRequest(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) int version, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) Account account, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) int sessionId, @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) GoogleSignInAccount signInAccountHint) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccountHint = signInAccountHint;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 1, this.version);
        // With false as the last argument, a null account is left out of the parcel, and the
        // creator then passes null for it.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(dest, 2, this.account, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 3, this.sessionId);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(dest, 4, this.signInAccountHint, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }

    public ResolveAccountRequest(Account account, int sessionId, @androidx.annotation.Nullable GoogleSignInAccount signInAccountHint) {
        // Fixes the version at 2 for every request built through this constructor.
        this(2, account, sessionId, signInAccountHint);
    }
}
