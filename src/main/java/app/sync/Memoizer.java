package app.sync;

import lq0.Function0;

/**
 * Interface for storing and retrieving memoized values for keys.
 *
 * @param <K> the type of keys.
 * @param <V> the type of values.
 */
public interface Memoizer<K, V> {
    /**
     * Returns the value for the given key, using {@code compute} to supply it.
     *
     * @param key     the key whose value is to be returned
     * @param compute the supplier of the value
     * @return the value for the key
     */
    @jx0.l_2
    V getOrCompute(K key, @jx0.l_2 Function0<? extends V> compute);
}
