/*
 * Fluent builder contract: each setter takes a nullable value and returns the builder, and build
 * produces an AuthCredentialInfo.
 */
package auth;

import androidx.annotation.Nullable;

/** Builds an {@link AuthCredentialInfo}. */
public abstract class UserProfileBuilder {

  public abstract UserProfileBuilder setDisplayName(@Nullable String displayName);

  public abstract UserProfileBuilder setPhotoUrl(@Nullable String photoUri);

  public abstract UserProfileBuilder setPhoneNumber(@Nullable String phoneNumber);

  public abstract AuthCredentialInfo build();
}
