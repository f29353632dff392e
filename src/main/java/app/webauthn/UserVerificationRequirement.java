package app.webauthn;

import androidx.annotation.NonNull;

/**
 * The WebAuthn user-verification requirement of the copies in this package, named by its string form.
 * (play-services-fido's own enum can't be read by javac 17: its class file carries parameter
 * annotations that don't match the constructor.)
 */
public enum UserVerificationRequirement {
  USER_VERIFICATION_REQUIRED("required"),
  USER_VERIFICATION_PREFERRED("preferred"),
  USER_VERIFICATION_DISCOURAGED("discouraged");

  private final String value;

  UserVerificationRequirement(String value) {
    this.value = value;
  }

  @NonNull
  public static UserVerificationRequirement fromString(@NonNull String value) throws UnsupportedUserVerificationException {
    for (UserVerificationRequirement requirement : values()) {
      if (requirement.value.equals(value)) {
        return requirement;
      }
    }
    throw new UnsupportedUserVerificationException(value);
  }

  @Override
  @NonNull
  public String toString() {
    // Returns the string form, so toString and fromString round-trip.
    return this.value;
  }
}
