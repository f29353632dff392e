package app.auth;

import org.json.JSONObject;

import r.o0_2;
import r.q0_2;

public abstract class MultiFactorInfo
  extends x50.a_2
{
  /**
   * toJson and getDisplayName may return null. The UID and factor id may not.
   */
  @o0_2
  public static final String FACTOR_ID_KEY = "factorIdKey";
  
  public MultiFactorInfo() {}
  
  public abstract long getEnrollmentTimestamp();
  
  @o0_2
  public abstract String getUid();
  
  @q0_2
  public abstract JSONObject toJson();
  
  @q0_2
  public abstract String getDisplayName();
  
  @o0_2
  public abstract String getFactorId();
}
