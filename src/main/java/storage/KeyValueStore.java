package storage;

/**
 * The key-value storage behind app.core.FlagStore and app.core.StringStore: boolean flags by key,
 * string values by key, and the stored token.
 */
public interface KeyValueStore {
    boolean isFlagSet(String flag);

    void setFlag(String key, boolean value);

    /**
     * Takes no key: the store holds a single token.
     */
    String getToken();

    String getValue(String key);

    void setValue(String value);
}
