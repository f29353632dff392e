/*
 * Abstract parcelable multi-factor view that exposes its FirebaseAuth instance, enrolled factors
 * and session, and completes enrollment from an assertion as a Task.
 */
package app.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import androidx.annotation.NonNull;

public abstract class MultiFactorUser
  extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
{
  public MultiFactorUser() {}
  
  @NonNull
  public abstract FirebaseAuth getFirebaseAuth();
  
  @NonNull
  public abstract List<MultiFactorInfo> getEnrolledFactors();
  
  @NonNull
  public abstract AuthCredentialBase getMultiFactorSession();
  
  @NonNull
  public abstract Task<AuthResult> finalizeEnrollment(@NonNull MultiFactorAssertion assertion);
}
