/*
 * Passes two required strings straight to the ProviderCredential constructor and adds nothing
 * else.
 */
package app.auth;

import androidx.annotation.NonNull;

public final class SecondaryTokenCredential
  extends ProviderCredential
{
  public SecondaryTokenCredential(@NonNull String first, @NonNull String second)
  {
    super(first, second);
  }
}
