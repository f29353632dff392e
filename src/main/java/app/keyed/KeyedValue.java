package app.keyed;

import hm0.b0_2;

import reactive.core.g_2;

/**
 * A {@code b0_2} that carries a key.
 *
 * @param <K> the type of key
 * @param <T> the type of value
 */
public abstract class KeyedValue<K, T> extends b0_2<T> {
    /**
     * Final and package-private, so it is fixed at construction and read directly inside this
     * package.
     */
    final K key;

    /**
     * @param key key
     */
    protected KeyedValue(@g_2 K key) {
        this.key = key;
    }

    @g_2
    public K getKey() {
        return key;
    }
}
