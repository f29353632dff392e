package app.auth;

import androidx.annotation.Nullable;

/**
 * All three accessors may return null.
 */
public abstract interface AuthResult
  extends x50.d_2
{
  @Nullable
  public abstract AuthCredential getCredential();
  
  @Nullable
  public abstract AdditionalUserInfo getAdditionalUserInfo();
  
  @Nullable
  public abstract FirebaseUser getUser();
}
