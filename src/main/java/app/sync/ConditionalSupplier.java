package app.sync;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that also reports whether it is ready, next to {@link Function0#invoke}.
 *
 * @param <T> value type.
 */
public interface ConditionalSupplier<T> extends Function0<T> {

  /**
   * Returns whether this supplier is ready.
   *
   * @return true if ready, false otherwise.
   */
  boolean isReady();
}
