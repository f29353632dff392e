/*
 * Post-processes the outcome of MultiFactorResolver.finalizeEnrollment, attaching the resolver's
 * default OAuth credential to a success or to a multi-factor error.
 */
package auth;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.auth.AuthResult;
import authapi.MultiFactorException;

import androidx.annotation.NonNull;

final class SessionContinuation implements Continuation {

  private final MultiFactorResolver resolver;

  SessionContinuation(MultiFactorResolver multiFactorResolver) {
    this.resolver = multiFactorResolver;
  }

  @Override
  public final Object then(@NonNull Task task) throws Exception {
    // Without a default OAuth credential, the original task passes through unchanged.
    if (MultiFactorResolver.getDefaultOAuthCredential(resolver) == null) {
      return task;
    }
    if (task.isSuccessful()) {
      AuthResult result = (AuthResult) task.getResult();
      // On success, the user and the additional info are cast and wrapped together with the
      // credential in a SetSleepResultTask.
      return Tasks.forResult(
          new SetSleepResultTask(
              (DefaultUser) result.getUser(),
              (AdditionalUserInfo) result.getAdditionalUserInfo(),
              MultiFactorResolver.getDefaultOAuthCredential(resolver)));
    }
    Exception exception = task.getException();

    // Any other exception is re-raised unchanged, and a MultiFactorException first receives the
    // credential.
    if (exception instanceof MultiFactorException) {
      ((MultiFactorException) exception)
          .setDefaultOAuthCredential(MultiFactorResolver.getDefaultOAuthCredential(resolver));
    }
    return Tasks.forException(exception);
  }
}
