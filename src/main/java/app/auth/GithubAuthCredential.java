package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzags;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds one token under provider id "github.com" and carries only parcel id 1.
 */
@x50.d_2.a_2(creator = "GithubAuthCredentialCreator")
public class GithubAuthCredential extends AuthCredential {
    @NonNull
    public static final Parcelable.Creator<GithubAuthCredential> CREATOR = new GithubAuthCredentialCreator();
    @x50.d_2.c_2(getter = "getToken", id = 1)
    private String token;

    @x50.d_2.b_2
    GithubAuthCredential(@x50.d_2.e_2(id = 1) String token) {
        this.token = v50.z_2.l(token);
    }

    /**
     * Fills only the token, the provider id and extra in the seventh slot. Every other slot is
     * null.
     */
    public static zzags toProto(@NonNull GithubAuthCredential credential, @Nullable String extra) {
        v50.z_2.r(credential);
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
        return GithubAuthProvider.PROVIDER_ID;
    }

    @Override
    @NonNull
    public final AuthCredential withoutSensitiveData() {
        // Returns a new instance built from the same token.
        return new GithubAuthCredential(token);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = x50.c_2.a(parcel);
        x50.c_2.Y(parcel, 1, token, false);
        x50.c_2.b(parcel, headerStart);
    }

}
