package app.auth;

import android.os.Parcel;

/**
 * The credential that GoogleAuthProvider builds from a Google ID token and/or access token.
 */
public class GoogleAuthCredential extends AuthCredential {
    private final String idToken;
    private final String accessToken;

    /**
     * Either token may be null. The constructor is package-private, so only code in app.auth
     * builds one.
     */
    GoogleAuthCredential(@androidx.annotation.Nullable String idToken, @androidx.annotation.Nullable String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    @androidx.annotation.NonNull
    public String getProviderId() {
        return GoogleAuthProvider.PROVIDER_ID;
    }

    @Override
    @androidx.annotation.NonNull
    public String getSignInMethod() {
        return GoogleAuthProvider.GOOGLE_SIGN_IN_METHOD;
    }

    @Override
    @androidx.annotation.NonNull
    public AuthCredential withoutSensitiveData() {
        return new GoogleAuthCredential(this.idToken, this.accessToken);
    }

    @Override
    public void writeToParcel(@androidx.annotation.NonNull Parcel parcel, int i) {
        int headerPosition = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        // Id 1 holds the ID token and id 2 the access token. A null token is not written, so it
        // reads back as absent.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 1, this.idToken, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 2, this.accessToken, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
