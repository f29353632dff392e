/*
 * A credential that carries a single token for the github.com provider. The token is checked once
 * in the constructor, written to the parcel under id 1, and copied with the provider id into the
 * request object that toProto builds.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzags;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "GithubAuthCredentialCreator")
public class GithubAuthCredential extends AuthCredential {
    @NonNull
    public static final Parcelable.Creator<GithubAuthCredential> CREATOR = new FacebookCredentialCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getToken", id = 1)
    private String token;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    GithubAuthCredential(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) String token) {
        // checkNotEmpty throws IllegalArgumentException for a null or empty token, so every
        // instance holds a non-empty string.
        this.token = com.google.android.gms.common.internal.Preconditions.checkNotEmpty(token);
    }

    /**
     * checkNotNull fails fast on a null credential before its token is read. Only three slots of
     * the positional constructor are filled: the token second, the provider id third and extra
     * seventh, and all other slots are null.
     */
    public static zzags toProto(@NonNull GithubAuthCredential credential, @Nullable String extra) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(credential);
        return new zzags(null, credential.token, credential.getProviderId(), null, null, null, extra, null, null);
    }

    @Override
    @NonNull
    public String getProviderId() {
        return GithubAuthProvider.PROVIDER_ID;
    }

    @Override
    @NonNull
    public String getSignInMethod() {
        // Returns the provider id, which is the same string as GITHUB_SIGN_IN_METHOD.
        return GithubAuthProvider.PROVIDER_ID;
    }

    @Override
    @NonNull
    public final AuthCredential withoutSensitiveData() {
        return new GithubAuthCredential(token);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 1, token, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

}
