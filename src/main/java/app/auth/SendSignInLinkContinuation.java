/*
 * Runs after a token fetch and calls sendEmailVerification on the user's FirebaseAuth instance
 * with the captured settings and the fetched token, returning that call's result.
 */
package app.auth;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

final class SendSignInLinkContinuation
  implements Continuation
{
  private final ActionCodeSettings settings;
  private final FirebaseUser user;
  
  SendSignInLinkContinuation(FirebaseUser user, ActionCodeSettings settings)
  {
    this.settings = settings;
    this.user = user;
  }
  
  @Override
  public final Object then(Task task)
    throws Exception
  {
    GetTokenResult response = (GetTokenResult)task.getResult();
    // checkNotNull throws if the token result holds no token, so sendEmailVerification is never
    // reached without one.
    return FirebaseAuth.getInstance(user.getFirebaseApp()).sendEmailVerification(settings, com.google.android.gms.common.internal.Preconditions.checkNotNull(response.getToken()));
  }
}
