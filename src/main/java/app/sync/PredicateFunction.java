package app.sync;

import kotlin.jvm.functions.Function1;

/**
 * Function from keys to values with an additional check per key.
 *
 * @param <P> keys.
 * @param <R> values.
 */
public interface PredicateFunction<P, R> extends Function1<P, R> {

    /**
     * Checks the given key.
     *
     * @param entity the key to check
     * @return the result of the check for the key
     */
    boolean test(P entity);
}
