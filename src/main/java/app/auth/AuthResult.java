/*
 * Declares the parcelable result of a sign-in: the credential used, additional user info and the
 * signed-in user, each possibly null.
 */
package app.auth;

import androidx.annotation.Nullable;
import com.google.firebase.auth.FirebaseUser;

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
