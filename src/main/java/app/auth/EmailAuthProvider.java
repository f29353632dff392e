package app.auth;

import r.o0_2;

public class EmailAuthProvider
{
  @o0_2
  public static final String EMAIL_LINK_SIGN_IN_METHOD = "emailLink";
  @o0_2
  public static final String PASSWORD_SIGN_IN_METHOD = "password";
  @o0_2
  public static final String PROVIDER_ID = "password";
  
  private EmailAuthProvider() {}
  
  @o0_2
  public static AuthCredential getCredential(@o0_2 String email, @o0_2 String password)
  {
    v50.z_2.l(email);
    v50.z_2.l(password);
    return new EmailAuthCredential(email, password);
  }
  
  /**
   * An invalid link throws IllegalArgumentException before any credential exists. The email gets
   * no check here, unlike in getCredential. The credential is built with a null password and the
   * link.
   */
  @o0_2
  public static AuthCredential getCredentialWithLink(@o0_2 String email, @o0_2 String link)
  {
    if (EmailAuthCredential.isValidEmailLink(link)) {
      return new EmailAuthCredential(email, null, link, null, false);
    }
    throw new IllegalArgumentException("Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function");
  }
}
