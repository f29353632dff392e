package app.auth;

import r.o0_2;

public final class TokenPairCredential
  extends ProviderCredential
{
  /**
   * Passes both strings unchanged, in the same order, to ProviderCredential.
   */
  public TokenPairCredential(@o0_2 String first, @o0_2 String second)
  {
    super(first, second);
  }
}
