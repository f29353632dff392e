/*
 * Declares parcelable extra data about a sign-in: provider id, profile map, username and whether
 * the user is new.
 */
package app.auth;

import java.util.Map;

import androidx.annotation.Nullable;

public abstract interface AdditionalUserInfo
  extends com.google.android.gms.common.internal.safeparcel.SafeParcelable
{
  @Nullable
  public abstract String getProviderId();
  
  @Nullable
  public abstract Map<String, Object> getProfile();
  
  public abstract boolean isNewUser();
  
  @Nullable
  public abstract String getUsername();
}
