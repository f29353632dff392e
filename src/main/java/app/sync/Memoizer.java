package app.sync;

import kotlin.jvm.functions.Function0;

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
    @org.jetbrains.annotations.NotNull
    V getOrCompute(K key, @org.jetbrains.annotations.NotNull Function0<? extends V> compute);
}
