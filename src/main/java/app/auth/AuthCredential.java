/*
 * Base for provider credentials that exposes provider id, sign-in method and a copy without
 * sensitive data; its package-level constructor keeps subclasses inside this package.
 */
package app.auth;

import androidx.annotation.NonNull;

public abstract class AuthCredential
  extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
{
  AuthCredential() {}
  
  @NonNull
  public abstract String getProviderId();
  
  @NonNull
  public abstract String getSignInMethod();
  
  @NonNull
  public abstract AuthCredential withoutSensitiveData();
}
