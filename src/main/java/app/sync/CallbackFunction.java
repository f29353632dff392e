package app.sync;

import kotlin.jvm.functions.Function1;

/**
 * Function for computing values based on keys.
 *
 * @param <P> the type of keys.
 * @param <R> the type of values.
 */
public interface CallbackFunction<P, R> extends Function1<P, R> {
}
