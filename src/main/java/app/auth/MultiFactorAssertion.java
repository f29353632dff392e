/*
 * Abstract base for second-factor assertions, each identified only by a factor id.
 */
package app.auth;

import androidx.annotation.NonNull;

public abstract class MultiFactorAssertion
{
  public MultiFactorAssertion() {}
  
  @NonNull
  public abstract String getFactorId();
}
