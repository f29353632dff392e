package app.webauthn;

/**
 * Signature algorithms keyed by COSE integer. forCoseValue checks these only after CoseAlgorithm.
 */
public enum CoseSignatureAlgorithm implements AlgorithmIdProvider {
  @annotation.NonNull
  ED256(-260),

  @annotation.NonNull
  ED512(-261),

  @annotation.NonNull
  ED25519(-8),

  @annotation.NonNull
  ES256(-7),

  @annotation.NonNull
  ES384(-35),

  @annotation.NonNull
  ES512(-36);

  private final int coseValue;

  CoseSignatureAlgorithm(int coseValue) {
    this.coseValue = coseValue;
  }

  @Override
  public int getValue() {
    return coseValue;
  }
}
