package app.sync;

/**
 * Memoizer type without members of its own.
 *
 * @param <K> the type of keys.
 * @param <V> the type of values.
 */
public interface ReadOnlyMemo<K, V> {
}
