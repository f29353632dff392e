/*
 * Reads and writes boolean flags by key, passing each call straight to an injected key-value
 * store.
 */
package app.core;

import storage.KeyValueStore;

public class FlagStore {
    private final KeyValueStore store;
    public FlagStore(KeyValueStore store) {
        this.store = store;
    }
    public boolean isFlagSet(String flag){
        return store.isFlagSet(flag);
    }
    public void setFlag(String key, boolean value){
        store.setFlag(key, value);
    }
}
