/*
 * Holds the outcome of an authorization request in six final fields and carries it between
 * processes as a SafeParcelable. The constructor sets each field once. writeToParcel writes the
 * fields under ids 1 to 6 between a header it opens and closes, and the static CREATOR rebuilds
 * instances from such a parcel. equals and hashCode both cover all six fields, so results that
 * compare equal hash alike.
 */
package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

/**
 * The result of an authorization request.
 */
@SafeParcelable.Class(creator = "AuthorizationResultCreator")
public final class AuthorizationResult extends AbstractSafeParcelable {
    /**
     * The Parcelable framework finds this static field by its name to recreate instances, so the
     * creator must read the same ids that writeToParcel writes.
     */
    @NonNull
    public static final Parcelable.Creator<AuthorizationResult> CREATOR = new AuthorizationResultCreator();

    @Nullable
    @SafeParcelable.Field(getter = "getServerAuthCode", id = 1)
    private final String serverAuthCode;
    @Nullable
    @SafeParcelable.Field(getter = "getAccessToken", id = 2)
    private final String accessToken;
    @Nullable
    @SafeParcelable.Field(getter = "getIdToken", id = 3)
    private final String idToken;


    @Nullable
    @SafeParcelable.Field(getter = "toGoogleSignInAccount", id = 5)
    private final GoogleSignInAccount googleSignInAccount;
    /**
     * The SafeParcelable id, not the order of declaration, decides parcel layout, which is why
     * writeToParcel emits this id 4 field before the id 5 account.
     */
    @SafeParcelable.Field(getter = "getGrantedScopes", id = 4)
    private final List grantedScopes;


    @Nullable
    @SafeParcelable.Field(getter = "getPendingIntent", id = 6)
    private final PendingIntent pendingIntent;

    /**
     * Only grantedScopes is required. The three strings, the account and the pending intent may
     * each be null.
     */
    @SafeParcelable.Constructor
    public AuthorizationResult(@Nullable @SafeParcelable.Param(id = 1) String serverAuthCode, @Nullable @SafeParcelable.Param(id = 2) String accessToken, @Nullable @SafeParcelable.Param(id = 3) String idToken, @SafeParcelable.Param(id = 4) @NonNull List<String> grantedScopes, @Nullable @SafeParcelable.Param(id = 5) GoogleSignInAccount googleSignInAccount, @Nullable @SafeParcelable.Param(id = 6) PendingIntent pendingIntent) {
        this.serverAuthCode = serverAuthCode;
        this.accessToken = accessToken;
        this.idToken = idToken;
        // A null list throws here through checkNotNull, which keeps the non-null contract of
        // getGrantedScopes. An empty list is accepted.
        this.grantedScopes = com.google.android.gms.common.internal.Preconditions.checkNotNull(grantedScopes);
        this.pendingIntent = pendingIntent;
        this.googleSignInAccount = googleSignInAccount;
    }

    /**
     * The access token.
     */
    @Nullable
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * The granted scopes.
     */
    @NonNull
    public List<String> getGrantedScopes() {
        // Returns the stored list itself, the same reference equals and hashCode read.
        return grantedScopes;
    }

    /**
     * The pending intent to launch, if any.
     */
    @Nullable
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    /**
     * The server auth code.
     */
    @Nullable
    public String getServerAuthCode() {
        return serverAuthCode;
    }

    /**
     * Whether a pending intent is present.
     */
    public boolean hasPendingIntent() {
        // Same as testing getPendingIntent() for null.
        return pendingIntent != null;
    }

    /**
     * Returns the corresponding {@link GoogleSignInAccount}.
     */
    @Nullable
    public GoogleSignInAccount toGoogleSignInAccount() {
        return googleSignInAccount;
    }


    @Override
    public boolean equals(@Nullable Object obj) {
        // instanceof is false for a null argument, so null needs no separate check.
        if (!(obj instanceof AuthorizationResult)) {
            return false;
        }

        AuthorizationResult that = (AuthorizationResult) obj;
        // Each pair is compared with a null-safe equal, so two null access tokens count as a
        // match. The scope lists match when List.equals finds the same strings in the same order.
        return com.google.android.gms.common.internal.Objects.equal(this.serverAuthCode, that.serverAuthCode) && com.google.android.gms.common.internal.Objects.equal(this.accessToken, that.accessToken) && com.google.android.gms.common.internal.Objects.equal(this.idToken, that.idToken) && com.google.android.gms.common.internal.Objects.equal(this.grantedScopes, that.grantedScopes) && com.google.android.gms.common.internal.Objects.equal(this.pendingIntent, that.pendingIntent) && com.google.android.gms.common.internal.Objects.equal(this.googleSignInAccount, that.googleSignInAccount);
    }

    @Override
    public int hashCode() {
        return com.google.android.gms.common.internal.Objects.hashCode(serverAuthCode, accessToken, idToken, grantedScopes, pendingIntent, googleSignInAccount);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The header returned here is completed by finishObjectHeader below, so every field write
        // must sit between these two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Passing false means a null value is left out of the parcel instead of written as an
        // explicit null, and the reader then keeps its default for that id.
        SafeParcelWriter.writeString(dest, 1, this.getServerAuthCode(), false);
        SafeParcelWriter.writeString(dest, 2, this.getAccessToken(), false);
        SafeParcelWriter.writeString(dest, 3, this.idToken, false);
        SafeParcelWriter.writeStringList(dest, 4, this.getGrantedScopes(), false);
        // flags is passed on to the nested parcelables so they are written with the same write
        // flags.
        SafeParcelWriter.writeParcelable(dest, 5, this.toGoogleSignInAccount(), flags, false);
        SafeParcelWriter.writeParcelable(dest, 6, this.getPendingIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }


}
