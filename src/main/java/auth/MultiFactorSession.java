/*
 * Manages second factors for one signed-in DefaultUser. Enrolling and unenrolling go through the
 * FirebaseAuth instance for the user's app name, while the enrolled list and the session come from
 * the user itself.
 */
package auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import app.auth.AuthCredentialBase;
import app.auth.MultiFactorAssertion;
import app.auth.MultiFactorInfo;
import app.auth.MultiFactorManager;
import authapi.FirebaseUser;

import java.util.List;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

/** Second-factor operations for a signed-in user. */
public final class MultiFactorSession extends MultiFactorManager {

  private final DefaultUser user;

  public MultiFactorSession(DefaultUser user) {
    Preconditions.checkNotNull(user);
    this.user = user;
  }

  /**
   * Static accessor exposing the wrapped user to classes in the same package.
   */
  static DefaultUser getUser(MultiFactorSession instance) {
    return instance.user;
  }

  @Override
  public Task<Void> enrollFactor(
      MultiFactorAssertion multiFactorAssertion, @Nullable String displayName) {
    Preconditions.checkNotNull(multiFactorAssertion);
    FirebaseUser firebaseUser = this.user;
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(firebaseUser.getAppName());
    return firebaseAuth.W(
        firebaseUser, multiFactorAssertion, displayName);
  }

  @Override
  public List<MultiFactorInfo> getEnrolledFactors() {
    return user.getMultiFactorInfoList();
  }

  @Override
  public Task<AuthCredentialBase> getSessionTask() {
    // Chains on the user's ID token task, fetched without forcing a refresh, and lets
    // ReceiptBuilder turn it into the session task.
    return user.getIdToken(false).continueWithTask(new ReceiptBuilder(this));
  }

  @Override
  public Task<Void> unenrollFactor(MultiFactorInfo multiFactorInfo) {
    Preconditions.checkNotNull(multiFactorInfo);
    // Delegates by the factor's id, so both unenroll paths share the checks in unenrollFactorById.
    return unenrollFactorById(multiFactorInfo.getFactorId());
  }

  @Override
  public Task<Void> unenrollFactorById(String factorUid) {
    // A null or empty id fails here, before any call to the auth instance.
    Preconditions.checkNotEmpty(factorUid);
    FirebaseUser firebaseUser = this.user;
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(firebaseUser.getAppName());
    return firebaseAuth.a0(firebaseUser, factorUid);
  }
}
