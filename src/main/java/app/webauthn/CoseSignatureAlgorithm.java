/*
 * Lists six signature algorithms, each tied to its COSE integer, which getValue returns and which
 * forCoseValue checks when no CoseAlgorithm constant matches.
 */
package app.webauthn;

public enum CoseSignatureAlgorithm implements AlgorithmIdProvider {
  @androidx.annotation.NonNull
  ED256(-260),

  @androidx.annotation.NonNull
  ED512(-261),

  @androidx.annotation.NonNull
  ED25519(-8),

  @androidx.annotation.NonNull
  ES256(-7),

  @androidx.annotation.NonNull
  ES384(-35),

  @androidx.annotation.NonNull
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
