package app.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import r.o0_2;

public abstract class MultiFactorUser
  extends x50.a_2
{
  public MultiFactorUser() {}
  
  @o0_2
  public abstract FirebaseAuth getFirebaseAuth();
  
  @o0_2
  public abstract List<MultiFactorInfo> getEnrolledFactors();
  
  @o0_2
  public abstract AuthCredentialBase getMultiFactorSession();
  
  /**
   * Enrollment completes asynchronously, and the Task yields the AuthResult.
   */
  @o0_2
  public abstract Task<AuthResult> finalizeEnrollment(@o0_2 MultiFactorAssertion assertion);
}
