/*
 * Runs after a token fetch and calls sendEmailVerification on the user's FirebaseAuth instance
 * with null settings and the fetched token, returning that call's result.
 */
package app.auth;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

final class SendPasswordResetContinuation
  implements Continuation
{
  private final FirebaseUser user;
  
  SendPasswordResetContinuation(FirebaseUser user)
  {
    this.user = user;
  }
  
  @Override
  public final Object then(Task task)
    throws Exception
  {
    GetTokenResult response = (GetTokenResult)task.getResult();
    // The FirebaseAuth instance is looked up from the user's app on each run, so the request goes
    // to the app that owns this user.
    return FirebaseAuth.getInstance(user.getFirebaseApp()).sendEmailVerification(null, com.google.android.gms.common.internal.Preconditions.checkNotNull(response.getToken()));
  }
}
