package app.signin.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Field ids 1 to 4 must match the cases in ResolveAccountRequestCreator.
 */
@x50.d_2.a_2(creator = "ResolveAccountRequestCreator")
public final class ResolveAccountRequest extends x50.a_2 {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ResolveAccountRequestCreator();

    /**
     * Written as id 1. The public constructor always sets 2.
     */
    @x50.d_2.h_2(id = 1)
    final int version;

    @x50.d_2.c_2(id = 2, getter = "getAccount")
    private final Account account;

    @x50.d_2.c_2(id = 3, getter = "getSessionId")
    private final int sessionId;

    @r.q0_2
    @x50.d_2.c_2(id = 4, getter = "getSignInAccountHint")
    private final GoogleSignInAccount signInAccountHint;

    @x50.d_2.b_2
    ResolveAccountRequest(@x50.d_2.e_2(id = 1) int version, @x50.d_2.e_2(id = 2) Account account, @x50.d_2.e_2(id = 3) int sessionId, @r.q0_2 @x50.d_2.e_2(id = 4) GoogleSignInAccount signInAccountHint) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccountHint = signInAccountHint;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = x50.c_2.a(dest);
        x50.c_2.F(dest, 1, this.version);
        x50.c_2.S(dest, 2, this.account, flags, false);
        x50.c_2.F(dest, 3, this.sessionId);
        x50.c_2.S(dest, 4, this.signInAccountHint, flags, false);
        x50.c_2.b(dest, beginObjectHeader);
    }

    public ResolveAccountRequest(Account account, int sessionId, @r.q0_2 GoogleSignInAccount signInAccountHint) {
        // Requests built in code carry version 2. Parcelled ones keep whatever version was read.
        this(2, account, sessionId, signInAccountHint);
    }
}
