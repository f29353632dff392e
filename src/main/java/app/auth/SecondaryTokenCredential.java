package app.auth;

import r.o0_2;

public final class SecondaryTokenCredential
  extends ProviderCredential
{
  /**
   * Passes both strings unchanged, in order, to ProviderCredential, just as TokenPairCredential
   * does.
   */
  public SecondaryTokenCredential(@o0_2 String first, @o0_2 String second)
  {
    super(first, second);
  }
}
