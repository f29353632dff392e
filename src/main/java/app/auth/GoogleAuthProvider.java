/*
 * Exposes the google.com identifiers and wraps two nullable tokens into a GoogleAuthCredential in
 * the order given, without checking either token here.
 */
package app.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider
{
  @NonNull
  public static final String GOOGLE_SIGN_IN_METHOD = "google.com";
  @NonNull
  public static final String PROVIDER_ID = "google.com";
  
  private GoogleAuthProvider() {}
  
  @NonNull
  public static AuthCredential getCredential(@Nullable String firstToken, @Nullable String secondToken)
  {
    return new GoogleAuthCredential(firstToken, secondToken);
  }
}
