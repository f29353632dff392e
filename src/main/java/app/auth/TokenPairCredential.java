/*
 * Passes two required strings straight to ProviderCredential; the class adds no behavior.
 */
package app.auth;

import androidx.annotation.NonNull;

public final class TokenPairCredential
  extends ProviderCredential
{
  public TokenPairCredential(@NonNull String first, @NonNull String second)
  {
    super(first, second);
  }
}
