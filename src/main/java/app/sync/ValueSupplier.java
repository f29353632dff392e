package app.sync;

import kotlin.jvm.functions.Function0;

/**
 * Interface for supplying values without providing mechanism to check if instance is computed.
 *
 * @param <T> type of value.
 */
public interface ValueSupplier<T> extends Function0<T> {
}
