/*
 * Passes token reads and string value reads and writes straight to an injected key-value store.
 */
package app.core;

import storage.KeyValueStore;

public class StringStore {
    private final KeyValueStore store;
    public StringStore(KeyValueStore store){
        this.store = store;
    }
    public String getToken(){
        return store.getToken();
    }
    public String getValue(String key){
        return store.getValue(key);
    }
    public void setValue(String value){
        store.setValue(value);
    }
}
