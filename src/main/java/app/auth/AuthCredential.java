package app.auth;

import r.o0_2;

public abstract class AuthCredential
  extends x50.a_2
{
  /**
   * This constructor is package-private, so only app.auth classes can subclass it.
   */
  AuthCredential() {}
  
  @o0_2
  public abstract String getProviderId();
  
  @o0_2
  public abstract String getSignInMethod();
  
  @o0_2
  public abstract AuthCredential withoutSensitiveData();
}
