package app.auth;

import r.o0_2;
import r.q0_2;

public class GoogleAuthProvider
{
  @o0_2
  public static final String GOOGLE_SIGN_IN_METHOD = "google.com";
  @o0_2
  public static final String PROVIDER_ID = "google.com";
  
  private GoogleAuthProvider() {}
  
  /**
   * Both tokens are optional, and no check runs here before the credential is created.
   */
  @o0_2
  public static AuthCredential getCredential(@q0_2 String firstToken, @q0_2 String secondToken)
  {
    return new GoogleAuthCredential(firstToken, secondToken);
  }
}
