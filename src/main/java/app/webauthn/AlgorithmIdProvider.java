/*
 * Exposes an algorithm identifier as a plain int through a single getter.
 */
package app.webauthn;

public interface AlgorithmIdProvider {
  int getValue();
}
