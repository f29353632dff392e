package app.keyed;

import io.reactivex.Observable;

import io.reactivex.annotations.Nullable;

/**
 * A {@code Observable} that carries a key.
 *
 * @param <K> the type of key
 * @param <T> the type of value
 */
public abstract class KeyedValue<K, T> extends Observable<T> {
    /**
     * Final and package-private, so it is fixed at construction and read directly inside this
     * package.
     */
    final K key;

    /**
     * @param key key
     */
    protected KeyedValue(@Nullable K key) {
        this.key = key;
    }

    @Nullable
    public K getKey() {
        return key;
    }
}
