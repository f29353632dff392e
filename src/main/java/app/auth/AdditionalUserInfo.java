package app.auth;

import java.util.Map;

import androidx.annotation.Nullable;

/**
 * Every accessor except isNewUser may return null.
 */
public abstract interface AdditionalUserInfo
  extends x50.d_2
{
  @Nullable
  public abstract String getProviderId();
  
  @Nullable
  public abstract Map<String, Object> getProfile();
  
  public abstract boolean isNewUser();
  
  @Nullable
  public abstract String getUsername();
}
