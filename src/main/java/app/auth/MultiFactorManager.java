/*
 * Declares operations on second factors: enrolling with an assertion and an optional display name,
 * listing enrolled factors, getting a session task, and unenrolling either by info object or by
 * factor id.
 */
package app.auth;

import com.google.android.gms.tasks.Task;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MultiFactorManager
{
  public MultiFactorManager() {}
  
  @NonNull
  public abstract Task<Void> enrollFactor(@NonNull MultiFactorAssertion assertion, @Nullable String displayName);
  
  @NonNull
  public abstract List<MultiFactorInfo> getEnrolledFactors();
  
  @NonNull
  public abstract Task<AuthCredentialBase> getSessionTask();
  
  @NonNull
  public abstract Task<Void> unenrollFactor(@NonNull MultiFactorInfo factorInfo);
  
  @NonNull
  public abstract Task<Void> unenrollFactorById(@NonNull String factorId);
}
