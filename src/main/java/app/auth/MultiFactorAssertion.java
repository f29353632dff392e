package app.auth;

import r.o0_2;

/**
 * Subclasses supply the factor id. enrollFactor accepts instances of this type.
 */
public abstract class MultiFactorAssertion
{
  public MultiFactorAssertion() {}
  
  @o0_2
  public abstract String getFactorId();
}
