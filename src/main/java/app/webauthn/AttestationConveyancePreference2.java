package app.webauthn;

/**
 * Accepted attestation preference strings, held as their exact lowercase values.
 */
public @interface AttestationConveyancePreference2 {
  @annotation.NonNull String NONE = "none";
  @annotation.NonNull
  String INDIRECT = "indirect";

  @annotation.NonNull String DIRECT = "direct";
}
