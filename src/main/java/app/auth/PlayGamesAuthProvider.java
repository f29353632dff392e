package app.auth;

public class PlayGamesAuthProvider {
    @r.o0_2
    public static final String PROVIDER_ID = "playgames.google.com";
    @r.o0_2
    public static final String SIGN_IN_METHOD = "playgames.google.com";

    @r.o0_2
    public static AuthCredential getCredential(@r.o0_2 String str) {
        return new PlayGamesAuthCredential(str);
    }

    private PlayGamesAuthProvider() {
    }
}
