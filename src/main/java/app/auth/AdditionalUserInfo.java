package app.auth;

import java.util.Map;

import r.q0_2;

/**
 * Every accessor except isNewUser may return null.
 */
public abstract interface AdditionalUserInfo
  extends x50.d_2
{
  @q0_2
  public abstract String getProviderId();
  
  @q0_2
  public abstract Map<String, Object> getProfile();
  
  public abstract boolean isNewUser();
  
  @q0_2
  public abstract String getUsername();
}
