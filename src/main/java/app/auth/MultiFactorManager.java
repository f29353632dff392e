package app.auth;

import com.google.android.gms.tasks.Task;

import java.util.List;

import r.o0_2;
import r.q0_2;

/**
 * Enrolling and unenrolling finish asynchronously through Task, but the factor list returns at
 * once.
 */
public abstract class MultiFactorManager
{
  public MultiFactorManager() {}
  
  @o0_2
  public abstract Task<Void> enrollFactor(@o0_2 MultiFactorAssertion assertion, @q0_2 String displayName);
  
  @o0_2
  public abstract List<MultiFactorInfo> getEnrolledFactors();
  
  @o0_2
  public abstract Task<AuthCredentialBase> getSessionTask();
  
  /**
   * A factor can be removed either by its info object or by its id string.
   */
  @o0_2
  public abstract Task<Void> unenrollFactor(@o0_2 MultiFactorInfo factorInfo);
  
  @o0_2
  public abstract Task<Void> unenrollFactorById(@o0_2 String factorId);
}
