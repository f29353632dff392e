/*
 * Runs after a token fetch and asks the user's FirebaseAuth instance to verify a new email before
 * updating it, passing the fetched token, the target email and the settings captured at
 * construction.
 */
package app.auth;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

final class VerifyBeforeUpdateContinuation
  implements Continuation
{
  private final String email;
  private final ActionCodeSettings settings;
  private final FirebaseUser user;
  
  VerifyBeforeUpdateContinuation(FirebaseUser user, String email, ActionCodeSettings settings)
  {
    this.email = email;
    this.settings = settings;
    this.user = user;
  }
  
  @Override
  public final Object then(Task task)
    throws Exception
  {
    // getResult throws if the token task failed, so verifyBeforeUpdateEmail runs only after a
    // successful fetch, and checkNotNull rejects a missing token.
    GetTokenResult response = (GetTokenResult)task.getResult();
    return FirebaseAuth.getInstance(user.getFirebaseApp()).verifyBeforeUpdateEmail(com.google.android.gms.common.internal.Preconditions.checkNotNull(response.getToken()), email, settings);
  }
}
