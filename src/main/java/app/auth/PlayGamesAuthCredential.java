package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzags;

@x50.d_2.a_2(creator = "PlayGamesAuthCredentialCreator")
public class PlayGamesAuthCredential extends AuthCredential {
    @androidx.annotation.NonNull
    public static final Parcelable.Creator<PlayGamesAuthCredential> CREATOR = new PlayGamesAuthCredentialCreator();
    @x50.d_2.c_2(getter = "getServerAuthCode", id = 1)
    private final String serverAuthCode;

    @x50.d_2.b_2
    PlayGamesAuthCredential(@androidx.annotation.NonNull @x50.d_2.e_2(id = 1) String str) {
        this.serverAuthCode = v50.z_2.l(str);
    }

    public static zzags toVerifyAssertionRequest(@androidx.annotation.NonNull PlayGamesAuthCredential playGamesAuthCredential, @androidx.annotation.Nullable String str) {
        v50.z_2.r(playGamesAuthCredential);
        // The server auth code goes in the sixth argument, not the second slot
        // FacebookAuthCredential uses; the caller's string is seventh.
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
        // Returns a new instance that holds the same server auth code.
        return new PlayGamesAuthCredential(this.serverAuthCode);
    }

    @Override
    public void writeToParcel(@androidx.annotation.NonNull Parcel parcel, int i) {
        // Field 1 is written inside an object header that is closed afterwards
        int headerPosition = x50.c_2.a(parcel);
        // Id 1 must match the annotation above and the id PlayGamesAuthCredentialCreator reads.
        x50.c_2.Y(parcel, 1, this.serverAuthCode, false);
        x50.c_2.b(parcel, headerPosition);
    }
}
