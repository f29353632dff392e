package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzags;

@x50.d_2.a_2(creator = "FacebookAuthCredentialCreator")
public class FacebookAuthCredential extends AuthCredential {
    @androidx.annotation.NonNull
    public static final Parcelable.Creator<FacebookAuthCredential> CREATOR = new FacebookAuthCredentialCreator();
    @x50.d_2.c_2(getter = "getAccessToken", id = 1)
    private final String accessToken;

    @x50.d_2.b_2
    FacebookAuthCredential(@x50.d_2.e_2(id = 1) String str) {
        this.accessToken = v50.z_2.l(str);
    }

    @androidx.annotation.NonNull
    public static zzags toVerifyAssertionRequest(@androidx.annotation.NonNull FacebookAuthCredential facebookAuthCredential, @androidx.annotation.Nullable String str) {
        v50.z_2.r(facebookAuthCredential);
        // The access token goes in the second argument, the provider id in the third and the
        // caller's string in the seventh; the other slots are null.
        return new zzags(null, facebookAuthCredential.accessToken, facebookAuthCredential.getProviderId(), null, null, null, str, null, null);
    }

    @Override
    @androidx.annotation.NonNull
    public String getProviderId() {
        return "facebook.com";
    }

    @Override
    @androidx.annotation.NonNull
    public String getSignInMethod() {
        return "facebook.com";
    }

    @Override
    @androidx.annotation.NonNull
    public final AuthCredential withoutSensitiveData() {
        // Returns a new instance that holds the same access token.
        return new FacebookAuthCredential(this.accessToken);
    }

    @Override
    public void writeToParcel(@androidx.annotation.NonNull Parcel parcel, int i) {
        // Field 1 is written inside an object header that is closed afterwards
        int headerPosition = x50.c_2.a(parcel);
        // Id 1 must match the field annotation and the id the creator reads back.
        x50.c_2.Y(parcel, 1, this.accessToken, false);
        x50.c_2.b(parcel, headerPosition);
    }
}
