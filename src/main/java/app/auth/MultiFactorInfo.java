/*
 * Abstract parcelable description of one enrolled second factor: its uid, factor id, optional
 * display name, enrollment timestamp and an optional JSON form.
 */
package app.auth;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MultiFactorInfo
  extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
{
  @NonNull
  public static final String FACTOR_ID_KEY = "factorIdKey";
  
  public MultiFactorInfo() {}
  
  public abstract long getEnrollmentTimestamp();
  
  @NonNull
  public abstract String getUid();
  
  @Nullable
  public abstract JSONObject toJson();
  
  @Nullable
  public abstract String getDisplayName();
  
  @NonNull
  public abstract String getFactorId();
}
