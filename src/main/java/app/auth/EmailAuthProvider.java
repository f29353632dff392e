/*
 * Builds email credentials either from an email and password or from an email and a sign-in link.
 */
package app.auth;

import androidx.annotation.NonNull;

public class EmailAuthProvider
{
  @NonNull
  public static final String EMAIL_LINK_SIGN_IN_METHOD = "emailLink";
  @NonNull
  public static final String PASSWORD_SIGN_IN_METHOD = "password";
  @NonNull
  public static final String PROVIDER_ID = "password";
  
  private EmailAuthProvider() {}
  
  @NonNull
  public static AuthCredential getCredential(@NonNull String email, @NonNull String password)
  {
    // checkNotEmpty throws IllegalArgumentException on null or empty input, so both values are
    // non-empty before the credential is built.
    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(email);
    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(password);
    return new EmailAuthCredential(email, password);
  }
  
  @NonNull
  public static AuthCredential getCredentialWithLink(@NonNull String email, @NonNull String link)
  {
    // Only the link is validated here, through EmailAuthCredential.isValidEmailLink; the email is
    // passed on unchecked and the password slot is null.
    if (EmailAuthCredential.isValidEmailLink(link)) {
      return new EmailAuthCredential(email, null, link, null, false);
    }
    throw new IllegalArgumentException("Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function");
  }
}
