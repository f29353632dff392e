package app.auth;

import r.q0_2;

/**
 * All three accessors may return null.
 */
public abstract interface AuthResult
  extends x50.d_2
{
  @q0_2
  public abstract AuthCredential getCredential();
  
  @q0_2
  public abstract AdditionalUserInfo getAdditionalUserInfo();
  
  @q0_2
  public abstract FirebaseUser getUser();
}
