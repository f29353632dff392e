package app.auth;

public class FacebookAuthProvider {
    @r.o0_2
    public static final String PROVIDER_ID = "facebook.com";
    @r.o0_2
    public static final String SIGN_IN_METHOD = "facebook.com";

    @r.o0_2
    public static AuthCredential getCredential(@r.o0_2 String str) {
        return new FacebookAuthCredential(str);
    }

    private FacebookAuthProvider() {
    }
}
