/*
 * Abstract read-only view of three nullable credential strings: ID token, access token and secret.
 */
package auth;

import androidx.annotation.Nullable;

public abstract class AuthCredentialInfo {

  @Nullable
  public abstract String getIdToken();

  @Nullable
  public abstract String getAccessToken();

  @Nullable
  public abstract String getSecret();
}
