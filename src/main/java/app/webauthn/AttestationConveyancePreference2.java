/*
 * Groups three string constants, none, indirect and direct, as annotation-type fields.
 */
package app.webauthn;

public @interface AttestationConveyancePreference2 {
  @androidx.annotation.NonNull String NONE = "none";
  @androidx.annotation.NonNull
  String INDIRECT = "indirect";

  @androidx.annotation.NonNull String DIRECT = "direct";
}
