/*
 * Holds one access token as a credential whose provider id and sign-in method are both the fixed
 * string facebook.com. The token is checked when the object is built and written to a parcel as
 * field 1 by writeToParcel. The static toVerifyAssertionRequest places the token into a zzags
 * request, together with the provider id and a string the caller supplies.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzags;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "FacebookAuthCredentialCreator")
public class FacebookAuthCredential extends AuthCredential {
    @androidx.annotation.NonNull
    public static final Parcelable.Creator<FacebookAuthCredential> CREATOR = new FacebookAuthCredentialCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getAccessToken", id = 1)
    private final String accessToken;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    FacebookAuthCredential(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) String str) {
        // A null or empty token throws here, and this is the only constructor, so every instance
        // holds a non-empty token.
        this.accessToken = com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str);
    }

    @androidx.annotation.NonNull
    public static zzags toVerifyAssertionRequest(@androidx.annotation.NonNull FacebookAuthCredential facebookAuthCredential, @androidx.annotation.Nullable String str) {
        // A null credential throws before any field is read.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(facebookAuthCredential);
        // The token fills the second constructor slot, the provider id the third and the caller's
        // string, which may be null, the seventh. The remaining six slots are null.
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
        // Builds a new instance from the same token, so the returned copy still carries that
        // token.
        return new FacebookAuthCredential(this.accessToken);
    }

    @Override
    public void writeToParcel(@androidx.annotation.NonNull Parcel parcel, int i) {
        // Field 1 is written inside an object header that is closed afterwards
        int headerPosition = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 1, this.accessToken, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
