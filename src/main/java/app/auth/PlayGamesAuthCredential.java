/*
 * Holds one server auth code as a credential whose provider id and sign-in method are both
 * playgames.google.com. The code is checked when the object is built and written to a parcel as
 * field 1. The static toVerifyAssertionRequest copies the code into a zzags request along with the
 * provider id and a string the caller supplies.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzags;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "PlayGamesAuthCredentialCreator")
public class PlayGamesAuthCredential extends AuthCredential {
    @androidx.annotation.NonNull
    public static final Parcelable.Creator<PlayGamesAuthCredential> CREATOR = new PlayGamesAuthCredentialCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getServerAuthCode", id = 1)
    private final String serverAuthCode;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    PlayGamesAuthCredential(@androidx.annotation.NonNull @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) String str) {
        // Null or empty codes throw here, and this is the only constructor, so the final field
        // always holds a non-empty string.
        this.serverAuthCode = com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str);
    }

    public static zzags toVerifyAssertionRequest(@androidx.annotation.NonNull PlayGamesAuthCredential playGamesAuthCredential, @androidx.annotation.Nullable String str) {
        // A null credential throws before any field is read.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(playGamesAuthCredential);
        // The provider id goes in the third slot, the server auth code in the sixth and the caller
        // string, which may be null, in the seventh. The other six slots are null.
        return new zzags(null, null, playGamesAuthCredential.getProviderId(), null, null, playGamesAuthCredential.serverAuthCode, str, null, null);
    }

    @Override
    @androidx.annotation.NonNull
    public String getProviderId() {
        return "playgames.google.com";
    }

    @Override
    @androidx.annotation.NonNull
    public String getSignInMethod() {
        return "playgames.google.com";
    }

    @Override
    @androidx.annotation.NonNull
    public final AuthCredential withoutSensitiveData() {
        // The copy is built from the same code, so it still holds that code.
        return new PlayGamesAuthCredential(this.serverAuthCode);
    }

    @Override
    public void writeToParcel(@androidx.annotation.NonNull Parcel parcel, int i) {
        // Field 1 is written inside an object header that is closed afterwards
        int headerPosition = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 1, this.serverAuthCode, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
