package app.auth;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

final class SendPasswordResetContinuation
  implements Continuation
{
  private final FirebaseUser user;
  
  SendPasswordResetContinuation(FirebaseUser user)
  {
    this.user = user;
  }
  
  /**
   * If the earlier task failed, getResult throws and this continuation fails too. The call matches
   * SendSignInLinkContinuation but passes null instead of settings.
   */
  @Override
  public final Object then(Task task)
    throws Exception
  {
    SignInResponse response = (SignInResponse)task.getResult();
    return FirebaseAuth.getInstance(user.getFirebaseApp()).R(null, com.google.android.gms.common.internal.Preconditions.checkNotNull(response.getIdToken()));
  }
}
