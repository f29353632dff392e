package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzags;

@x50.d_2.a_2(creator = "PlayGamesAuthCredentialCreator")
public class PlayGamesAuthCredential extends AuthCredential {
    @r.o0_2
    public static final Parcelable.Creator<PlayGamesAuthCredential> CREATOR = new PlayGamesAuthCredentialCreator();
    @x50.d_2.c_2(getter = "getServerAuthCode", id = 1)
    private final String serverAuthCode;

    @x50.d_2.b_2
    PlayGamesAuthCredential(@r.o0_2 @x50.d_2.e_2(id = 1) String str) {
        this.serverAuthCode = v50.z_2.l(str);
    }

    public static zzags toVerifyAssertionRequest(@r.o0_2 PlayGamesAuthCredential playGamesAuthCredential, @r.q0_2 String str) {
        v50.z_2.r(playGamesAuthCredential);
        // The server auth code goes in the sixth argument, not the second slot
        // FacebookAuthCredential uses; the caller's string is seventh.
        return new zzags(null, null, playGamesAuthCredential.getProviderId(), null, null, playGamesAuthCredential.serverAuthCode, str, null, null);
    }

    @Override
    @r.o0_2
    public String getProviderId() {
        return "playgames.google.com";
    }

    @Override
    @r.o0_2
    public String getSignInMethod() {
        return "playgames.google.com";
    }

    @Override
    @r.o0_2
    public final AuthCredential withoutSensitiveData() {
        // Returns a new instance that holds the same server auth code.
        return new PlayGamesAuthCredential(this.serverAuthCode);
    }

    @Override
    public void writeToParcel(@r.o0_2 Parcel parcel, int i) {
        // Field 1 is written inside an object header that is closed afterwards
        int headerPosition = x50.c_2.a(parcel);
        // Id 1 must match the annotation above and the id PlayGamesAuthCredentialCreator reads.
        x50.c_2.Y(parcel, 1, this.serverAuthCode, false);
        x50.c_2.b(parcel, headerPosition);
    }
}
