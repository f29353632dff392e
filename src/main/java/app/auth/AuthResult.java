package app.auth;

import androidx.annotation.Nullable;

/**
 * All three accessors may return null.
 */
public abstract interface AuthResult
  extends com.google.android.gms.common.internal.safeparcel.SafeParcelable
{
  @Nullable
  public abstract AuthCredential getCredential();
  
  @Nullable
  public abstract AdditionalUserInfo getAdditionalUserInfo();
  
  @Nullable
  public abstract FirebaseUser getUser();
}
