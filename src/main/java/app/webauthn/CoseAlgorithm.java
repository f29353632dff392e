/*
 * Maps each named algorithm constant to a fixed negative integer identifier, which getValue
 * returns for code that works through the AlgorithmIdProvider interface.
 */
package app.webauthn;

import androidx.annotation.NonNull;

public enum CoseAlgorithm implements AlgorithmIdProvider {
   @NonNull RS256(-257),
   @NonNull RS384(-258),
   @NonNull RS512(-259),
   @Deprecated @NonNull LEGACY_RS1(-262),
   @NonNull PS256(-37),
   @NonNull PS384(-38),
   @NonNull PS512(-39),
   @NonNull RS1(-65535);

   private final int algorithmId;

   CoseAlgorithm(int v) {
      this.algorithmId = v;
   }

   @Override
   public int getValue() {
      return this.algorithmId;
   }
}
